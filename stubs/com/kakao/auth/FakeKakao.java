// Stand-in for Kakao's account service, used by the Kakao SDK stand-in: the account a login gets, or none
// (then a login is cancelled). A run or a test sets it up.
package com.kakao.auth;

public final class FakeKakao {

    public static final class Account {
        public final long id;
        public final String email;
        public final String nickname;

        Account(long id, String email, String nickname) {
            this.id = id;
            this.email = email;
            this.nickname = nickname;
        }
    }

    private static Account account;

    private FakeKakao() {
    }

    /** The account the next login opens a session for; email or nickname may be null. */
    public static void setAccount(long id, String email, String nickname) {
        account = new Account(id, email, nickname);
    }

    /** No account: the next login is cancelled. */
    public static void clear() {
        account = null;
    }

    static Account account() {
        return account;
    }
}
