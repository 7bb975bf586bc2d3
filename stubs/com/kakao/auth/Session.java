// Stand-in for the Kakao SDK v1 (not served here): the login session, opened for FakeKakao's account.
package com.kakao.auth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {

    static final Session current = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();
    private FakeKakao.Account account;

    public static Session getCurrentSession() {
        if (KakaoSDK.getAdapter() == null) {
            throw new IllegalStateException("Session is not initialized. Call KakaoSDK.init first.");
        }
        return current;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** No login activity is started by this stand-in, so no result is ever its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean isOpened() {
        return account != null;
    }

    /** The account the open session belongs to, or null. */
    public FakeKakao.Account getAccount() {
        return account;
    }

    /** A login: later on the main looper, opens the session for FakeKakao's account or fails as cancelled. */
    public void open() {
        new Handler(Looper.getMainLooper()).post(() -> {
            account = FakeKakao.account();
            for (ISessionCallback callback : new ArrayList<>(callbacks)) {
                if (account != null) {
                    callback.onSessionOpened();
                } else {
                    callback.onSessionOpenFailed(new KakaoException(true, "the user cancelled the login"));
                }
            }
        });
    }

    public void close() {
        account = null;
    }

    void reset() {
        account = null;
        callbacks.clear();
    }
}
