// Stand-in for the Kakao SDK v1 (not served here): the user API, answering for the open Session's account.
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;

public class UserManagement {

    private static final UserManagement INSTANCE = new UserManagement();

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    public void requestLogout(final LogoutResponseCallback callback) {
        post(() -> {
            Session.getCurrentSession().close();
            callback.onCompleteLogout();
        });
    }

    /**
     * onFailure is never called here: a closed session gets onSessionClosed, and an open one
     * always succeeds. The real request goes over the network and can fail.
     */
    public void me(final MeV2ResponseCallback callback) {
        post(() -> {
            Session session = Session.getCurrentSession();
            if (session.isOpened()) {
                callback.onSuccess(new MeV2Response(session.getAccount()));
            } else {
                callback.onSessionClosed(new ErrorResult(-401, "session is closed"));
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
