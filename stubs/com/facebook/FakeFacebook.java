// Stand-in for Facebook's account service, used by the Facebook SDK stand-in: the account a login gets,
// or none (then a login is cancelled). A run or a test sets it up.
package com.facebook;

public final class FakeFacebook {

    public static final class Account {
        public final String id;
        public final String email;
        public final String name;

        Account(String id, String email, String name) {
            this.id = id;
            this.email = email;
            this.name = name;
        }
    }

    private static Account account;

    private FakeFacebook() {
    }

    /** The account the next login gets; a null email leaves "email" out of the Graph answer. */
    public static void setAccount(String id, String email, String name) {
        account = new Account(id, email, name);
    }

    /** No account: the next login is cancelled. */
    public static void clear() {
        account = null;
    }

    public static Account getAccount() {
        return account;
    }
}
