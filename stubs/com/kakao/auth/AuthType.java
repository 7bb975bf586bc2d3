// Stand-in for the Kakao SDK v1 (not served here): which login ways are offered.
package com.kakao.auth;

public enum AuthType {
    KAKAO_LOGIN_ALL
}
