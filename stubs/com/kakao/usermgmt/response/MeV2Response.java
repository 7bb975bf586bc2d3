// Stand-in for the Kakao SDK v1 (not served here): the signed-in user's id, nickname and account.
package com.kakao.usermgmt.response;

import com.kakao.auth.FakeKakao;
import com.kakao.usermgmt.response.model.UserAccount;

public class MeV2Response {

    private final FakeKakao.Account account;

    public MeV2Response(FakeKakao.Account account) {
        this.account = account;
    }

    public long getId() {
        return account.id;
    }

    public String getNickname() {
        return account.nickname;
    }

    public UserAccount getKakaoAccount() {
        return new UserAccount(account.email);
    }
}
