// Stand-in for Firebase Auth: signs in a credential whose verification id PhoneAuthProvider sent,
// giving the phone number's user a uid; any other credential fails with a FirebaseException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<FirebaseUser> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = credential.verificationId == null
                ? null : PhoneAuthProvider.sentIds.get(credential.verificationId);
        if (phoneNumber == null) {
            return Task.forException(new FirebaseException("The verification id is not valid."));
        }
        currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(phoneNumber.getBytes()).toString());
        return Task.forResult(currentUser);
    }
}
