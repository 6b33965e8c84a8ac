/*
 * Tests phone sign-in in VerifyPhoneActivity against the test backend. A screen gets the phone
 * number as an extra, takes a typed code, signs in through FirebaseAuth and then shows a dialog
 * that asks for a name. Confirming a name registers the user with the backend, saves the user's
 * id, name and API token in preferences, and starts the dashboard in a cleared task. Other tests
 * cover a short code, an empty name, a code typed too early, verification that completes with no
 * code, a refused registration, and the login screen being skipped for a user who is already
 * signed in.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** Verification, registration and the signed-in start. */
public class SignInTest extends BackendTestBase {

    /**
     * setup takes the activity through create, start and resume.
     */
    private VerifyPhoneActivity open() {
        Intent intent = new Intent().putExtra("phonenumber", "+919876543210");
        return Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
    }

    private void typeCode(VerifyPhoneActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.editTextCode)).setText(code);
        activity.findViewById(R.id.buttonSignIn).performClick();
    }

    /**
     * Types a valid six-digit code and returns the dialog once it is showing. Tests use that
     * dialog as the name prompt.
     */
    private Dialog signIn(VerifyPhoneActivity activity) {
        waitFor(() -> true);
        typeCode(activity, "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void codeSignsInAndRegistrationOpensDashboard() {
        VerifyPhoneActivity activity = open();
        Dialog nameDialog = signIn(activity);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        ((EditText) nameDialog.findViewById(R.id.stepCountNumber)).setText("Asha");
        nameDialog.findViewById(R.id.okBtnStepCount).performClick();
        waitFor(() -> prefs().contains("userid"));

        assertEquals(1, backend.users.size());
        // The backend keys users by id, and the first user registered gets id 1, the same value
        // saved as "userid".
        Map<String, String> user = backend.users.get(1);
        assertEquals("Asha", user.get("name"));
        assertEquals("+919876543210", user.get("mobile"));
        assertEquals(FirebaseAuth.getInstance().getUid(), user.get("firebase_token"));
        assertEquals(1, prefs().getInt("userid", 0));
        assertEquals("Asha", prefs().getString("username", ""));
        assertEquals(user.get("api_token"), prefs().getString("atoken", ""));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flags value means no other flag may be set besides NEW_TASK
        // and CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void shortCodeAndEmptyNameAreRefused() {
        VerifyPhoneActivity activity = open();
        waitFor(() -> true);
        // A three-digit code is refused with an error on the field itself, before any sign-in.
        typeCode(activity, "123");
        assertEquals("Enter code...",
                ((EditText) activity.findViewById(R.id.editTextCode)).getError().toString());

        Dialog nameDialog = signIn(activity);
        nameDialog.findViewById(R.id.okBtnStepCount).performClick();
        assertEquals("Name is required", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.users.isEmpty());
        // The dialog stays for the name to be typed.
        assertTrue(nameDialog.isShowing());
    }

    @Test
    public void codeTypedBeforeItIsSentIsHeldBack() {
        // The activity is only created, not started, so the code has not been sent when it is
        // typed.
        VerifyPhoneActivity activity = Robolectric.buildActivity(VerifyPhoneActivity.class,
                new Intent().putExtra("phonenumber", "+919876543210")).create().get();
        typeCode(activity, "123456");
        assertEquals("Code not sent yet", ShadowToast.getTextOfLatestToast());
        // After the early refusal, the same screen can still sign in with the usual helper.
        signIn(activity);
    }

    @Test
    public void instantVerificationWithoutCodeSignsIn() throws Exception {
        VerifyPhoneActivity activity = open();
        waitFor(() -> true);
        ((PhoneAuthProvider.OnVerificationStateChangedCallbacks) field(activity, "callbacks")).onVerificationCompleted(
                PhoneAuthProvider.getCredential((String) field(activity, "verificationId"), null));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the activity's own class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void refusedRegistrationSaysSoAndHidesTheProgress() throws Exception {
        VerifyPhoneActivity activity = open();
        Dialog nameDialog = signIn(activity);
        // Server errors are switched on after sign-in and before the name is sent, so only the
        // registration request fails.
        answerWithServerErrors();
        ((EditText) nameDialog.findViewById(R.id.stepCountNumber)).setText("Asha");
        nameDialog.findViewById(R.id.okBtnStepCount).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedInUserWithNameSkipsLogin() {
        signIn(open());
        // The user is already signed in from the line above; this adds the saved name, and with
        // both the login screen goes straight to the dashboard.
        prefs().edit().putString("username", "Asha").commit();
        Authentication login = Robolectric.buildActivity(Authentication.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
