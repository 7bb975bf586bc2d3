// Stand-in for the Kakao SDK v1 (not served here): session settings the app supplies.
package com.kakao.auth;

public interface ISessionConfig {

    AuthType[] getAuthTypes();

    boolean isUsingWebviewTimer();

    ApprovalType getApprovalType();

    boolean isSaveFormData();

    boolean isSecureMode();
}
