// Stand-in for Firebase Auth, a sign-in service that is not served here: it holds the signed-in
// user for the life of the process and checks nothing. Nobody is signed in until signIn is called.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user, or null while nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user with this uid; null signs out. */
    public void signIn(String uid) {
        currentUser = uid == null ? null : new FirebaseUser(uid);
    }
}
