// Stand-in for Firebase Authentication: no server; signed out until a sign-in through this stand-in,
// which accepts any email address and password and keeps the user in memory for the process.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
