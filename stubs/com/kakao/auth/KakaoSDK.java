// Stand-in for the Kakao SDK v1 (not served here): holds the app's adapter; Session needs it first. An init
// (once per process, from the Application) starts with a closed Session that has no callbacks.
package com.kakao.auth;

public final class KakaoSDK {

    private static KakaoAdapter adapter;

    private KakaoSDK() {
    }

    public static void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
        Session.current.reset();
    }

    public static KakaoAdapter getAdapter() {
        return adapter;
    }
}
