/*
 * Supplies the Kakao SDK with its session and application settings by returning anonymous
 * implementations of the two config interfaces. The session settings allow all Kakao login types,
 * use the webview timer, choose individual approval, do not save form data and turn on secure
 * mode. The application settings give the SDK the app's global context.
 */
package com.app.bloomengine.util.login

import com.app.bloomengine.application.BloomEngineApp
import com.kakao.auth.ApprovalType
import com.kakao.auth.AuthType
import com.kakao.auth.IApplicationConfig
import com.kakao.auth.ISessionConfig
import com.kakao.auth.KakaoAdapter

/**
 * Kakao SDK의 세션 설정과 Application 설정을 제공하는 Adapter 클래스.
 */
class KakaoSDKAdapter : KakaoAdapter() {
    /**
     * @return 설정 값들을 담은 ISessionConfig 객체를 리턴.
     */
    override fun getSessionConfig(): ISessionConfig {
        // A new config object is built on each call. It keeps no state, so every call returns the
        // same fixed settings.
        return object : ISessionConfig {
            override fun getAuthTypes(): Array<AuthType> {
                return arrayOf(AuthType.KAKAO_LOGIN_ALL)
            }
            override fun isUsingWebviewTimer(): Boolean {
                return true
            }
            override fun getApprovalType(): ApprovalType? {
                return ApprovalType.INDIVIDUAL
            }
            override fun isSaveFormData(): Boolean {
                return false
            }

            override fun isSecureMode(): Boolean {
                return true
            }
        }
    }

    override fun getApplicationConfig(): IApplicationConfig {
        return object : IApplicationConfig {
            override fun getApplicationContext(): BloomEngineApp {
                return BloomEngineApp.globalContext
            }
        }
    }

    companion object {
        private val TAG = KakaoSDKAdapter::class.java.simpleName
    }
}
