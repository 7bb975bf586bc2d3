// Stand-in for the Kakao SDK v1 (not served here): its logger, writing through android.util.Log.
package com.kakao.util.helper.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "KakaoSDK";

    private Logger() {
    }

    public static int d(String msg) {
        return Log.d(TAG, msg);
    }

    public static int e(String msg) {
        return Log.e(TAG, msg);
    }

    public static int e(Throwable t) {
        return Log.e(TAG, String.valueOf(t), t);
    }
}
