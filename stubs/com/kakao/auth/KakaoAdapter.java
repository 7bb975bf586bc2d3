// Stand-in for the Kakao SDK v1 (not served here): the app's session and application settings.
package com.kakao.auth;

public abstract class KakaoAdapter {

    public abstract ISessionConfig getSessionConfig();

    public abstract IApplicationConfig getApplicationConfig();
}
