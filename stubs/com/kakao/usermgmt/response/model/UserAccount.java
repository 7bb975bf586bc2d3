// Stand-in for the Kakao SDK v1 (not served here): the Kakao account part of a user (its e-mail).
package com.kakao.usermgmt.response.model;

public class UserAccount {

    private final String email;

    public UserAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
