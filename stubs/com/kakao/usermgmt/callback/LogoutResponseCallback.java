// Stand-in for the Kakao SDK v1 (not served here): told when a logout has finished.
package com.kakao.usermgmt.callback;

public abstract class LogoutResponseCallback {

    public abstract void onCompleteLogout();
}
