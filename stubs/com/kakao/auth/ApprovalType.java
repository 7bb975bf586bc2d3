// Stand-in for the Kakao SDK v1 (not served here): the app's approval type.
package com.kakao.auth;

public enum ApprovalType {
    INDIVIDUAL
}
