/*
 * Drives the login activity through Robolectric: a click on the login button with a given number
 * either starts no activity or starts phone verification. The tests cover empty and too-short
 * numbers, the "+91" prefix being added exactly once, and the privacy link that stores a URL
 * before opening TermsOfService.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuthenticationTest extends BackendTestBase {

    private Authentication open() {
        return Robolectric.buildActivity(Authentication.class).setup().get();
    }

    private Intent submit(Authentication activity, String number) {
        EditText phone = activity.findViewById(R.id.editTextPhone);
        phone.setText(number);
        activity.findViewById(R.id.login).performClick();
        // Null when the click started no activity, which is how a refused number is detected.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensAndRefusesAnEmptyOrShortNumber() {
        Authentication activity = open();
        assertNull(submit(activity, ""));
        assertEquals("Valid number is required",
                ((EditText) activity.findViewById(R.id.editTextPhone)).getError().toString());
        // A five-digit number is refused too; only the empty case checks the error text.
        assertNull(submit(activity, "98765"));
    }

    @Test
    public void validNumberOpensVerificationWithCountryCode() {
        Intent next = submit(open(), "9876543210");
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+919876543210", next.getStringExtra("phonenumber"));
    }

    @Test
    public void numberTypedWithCountryCodeKeepsOnePrefix() {
        // A typed prefix, with or without a space after it, is reduced to a single "+91" in the
        // extra.
        assertEquals("+919876543210", submit(open(), "+91 9876543210").getStringExtra("phonenumber"));
        assertEquals("+919876543210", submit(open(), "+919876543210").getStringExtra("phonenumber"));
    }

    @Test
    public void privacyLinkOpensTermsWithPolicyUrl() {
        Authentication activity = open();
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(TermsOfService.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The policy URL is handed over through the "URL" preference, which TermsOfService loads.
        assertEquals("http://portal.example/cities/privacy_policy/1", prefs().getString("URL", ""));
    }
}
