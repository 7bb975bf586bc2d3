// Stand-in for the Kakao SDK v1 (not served here): a login failure, possibly a cancelled one.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {

    private final boolean cancelled;

    public KakaoException(boolean cancelled, String message) {
        super(message);
        this.cancelled = cancelled;
    }

    /** Spelled as in the Kakao SDK. */
    public boolean isCancledOperation() {
        return cancelled;
    }
}
