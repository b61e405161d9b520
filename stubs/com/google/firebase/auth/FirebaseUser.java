// Stand-in for Firebase Authentication: no server; signed out until a sign-in through this stand-in,
// which accepts any email address and password and keeps the user in memory for the process.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The account's name: the part of its address before the @. */
    public String getDisplayName() {
        return email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
    }

    /** Nobody confirms the address here. */
    public boolean isEmailVerified() {
        return false;
    }
}
