/*
 * Login screen that reads a phone number, normalizes it to a "+91" number and opens
 * VerifyPhoneActivity with it. Both buttons run the same validation. On start, a signed-in
 * Firebase user with a stored username is sent straight to the dashboard instead. It shares the
 * "MyApps" preferences file with DashboardActivity.
 */
package com.norlalia.akola;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Pattern;

public class Authentication extends AppCompatActivity {
    private EditText phoneInput;
    private Spinner countrySpinner;
    SharedPreferences prefs;
    MaterialButton loginButton;
    ImageButton nextButton;

    private void initViews() {
        // prefs is assigned here and read by onStart and onPrivacyClick, so initViews has to run
        // in onCreate, which the lifecycle calls before onStart.
        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        countrySpinner = findViewById(R.id.spinnerCountries);
        countrySpinner.setAdapter(new ArrayAdapter<>(Authentication.this, android.R.layout.simple_spinner_dropdown_item, CountryData.countries));

        phoneInput = findViewById(R.id.editTextPhone);
        loginButton = findViewById(R.id.login);
        nextButton = findViewById(R.id.button1);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSubmit();
            }
        });
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });

    }

    private void validateAndSubmit() {
        String phoneNumber = phoneInput.getText().toString().trim();
        // Any trimmed input under 10 characters, empty included, is rejected before the prefix is
        // looked at.
        if (phoneNumber.isEmpty() || phoneNumber.length() < 10) {
            phoneInput.setError("Valid number is required");
            phoneInput.requestFocus();
            return;
        }
        String countryCode = "+91";

            // A typed "+91" prefix is stripped along with the spaces after it, and the rest is
            // checked again. For example, "+91 9876543" passes the first test at 11 characters but
            // leaves "9876543", only 7.
            if (phoneNumber.startsWith(countryCode)) {
                String number = extractNumber(phoneNumber);
                if (number.isEmpty() || number.length() < 10) {
                    phoneInput.setError("Valid number is required");
                    phoneInput.requestFocus();
                    return;
                }
                phoneNumber = number;
            }


        // "+91" is prepended to the number without its prefix, so "9876543210" and "+91 9876543210"
        // are both sent as "+919876543210".
        String number = countryCode + phoneNumber;





        Intent intent = new Intent(Authentication.this, VerifyPhoneActivity.class);
        intent.putExtra("phonenumber", number);
        startActivity(intent);

    }

    public String extractNumber(String name) {
        // The anchored pattern matches "+91" plus any spaces at the start. Splitting "+91
        // 9876543210" therefore gives an empty first element and "9876543210" second; the caller
        // checks that the prefix is present first.
        Pattern pattern = Pattern.compile("^\\+91 *");
        String[] words = pattern.split(name);
        Log.e("number is", words[1]);
        return words[1];
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        initViews();
    }

    public void onPrivacyClick(View view) {
        // The policy address is stored under "URL" in the shared preferences rather than put in
        // the intent. apply writes in the background, but the in-memory value is visible at once.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(
                "URL",
                "http://portal.example/cities/privacy_policy/1");
        editor.apply();
        startActivity(new Intent(Authentication.this, TermsOfService.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        String str = prefs.getString("username", "");
        // Both a Firebase user and a non-empty stored username are needed; the flags clear the
        // task so that back does not return to this screen.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && !str.isEmpty()) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }
    }
}
