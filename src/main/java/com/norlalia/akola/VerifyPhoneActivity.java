package com.norlalia.akola;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.e_2;

import c.b.b.c.i.c_2;
import c.b.d.o;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.a0;
import com.google.firebase.auth.b0;
import com.google.firebase.auth.c0;
import com.google.firebase.iid.FirebaseInstanceId;

import j.d_2;
import j.r;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Sends a verification SMS to the "phonenumber" extra, signs in with the code and asks for a name.
 * It then registers the user with the backend and opens DrawerActivity as a fresh task.
 */
public class VerifyPhoneActivity extends e_2{
    SharedPreferences prefs;
    private FirebaseAuth auth;
    private ProgressBar progressBar;
    private String verificationId;
    private EditText codeEdit;
    ProgressDialog progressDialog;
    String phoneNumber;
private Dialog nameDialog;
    /**
     * b stores the verificationId that signInWithCode needs. c fills in and submits the code when
     * the credential carries one. d shows the error message.
     */
    private c0.b_2 callbacks = new c0.b_2() {
        @Override
        public void b(String verificationId, c0.a_2 forceResendingToken) {
            super.b(verificationId, forceResendingToken);
            VerifyPhoneActivity.this.verificationId = verificationId;
        }

        @Override
        public void c(a0 phoneAuthCredential) {
            String code = phoneAuthCredential.L0();

            // When the credential carries no code, nothing happens here and the user must enter
            // the code manually.
            if (code != null) {
                codeEdit.setText(code);
                signInWithCode(code);
            }
        }

        @Override
        public void d(com.google.firebase.i_2 e) {
            Toast.makeText(VerifyPhoneActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * An empty name only shows a toast. The dialog's button handler dismisses the dialog
     * afterwards either way.
     */
    private void submitName(TextInputEditText stepCountText) {

        progressBar.setVisibility(View.GONE);
        String name = stepCountText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(VerifyPhoneActivity.this, "Name is required" , Toast.LENGTH_LONG).show();

        } else {

                SharedPreferences.Editor editor = prefs.edit();

                String uid = FirebaseAuth.getInstance().g();
                String refreshedToken = FirebaseInstanceId.b().c();
                // A fresh random access token is made on every registration. UserAllPosts sends it
                // with its requests.
                String atoken = UUID.randomUUID().toString();

                // The preferences are written before the request, so they persist even if
                // registration fails.
                editor.putString("firebase", uid);
                editor.putString("dtoken", refreshedToken);
                editor.putString("atoken", atoken);
                editor.apply();
                registerUser(name, phoneNumber, uid, refreshedToken, atoken);

        }
    }

    private void initViews() {

        auth = FirebaseAuth.getInstance();
        progressBar = findViewById(R.id.progressbar);
        codeEdit = findViewById(R.id.editTextCode);
        progressDialog = new ProgressDialog(this);

        // The phone number is also kept in preferences as "mobile".
        phoneNumber = getIntent().getStringExtra("phonenumber");

        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mobile",phoneNumber);
        editor.apply();



        // Verification starts as soon as the screen is created. Progress is hidden again after
        // sign-in completes or a name is submitted.
        startPhoneVerification(phoneNumber);

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        });

        findViewById(R.id.buttonSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        });
    }

    private void startPhoneVerification(String phoneNumber) {
        progressBar.setVisibility(View.VISIBLE);
        FirebaseAuth.getInstance();
        // send the verification SMS, timing out after 60 seconds
        c0.b(b0.a(auth)
                .d(phoneNumber)
                .e(60L, TimeUnit.SECONDS)
                .b(VerifyPhoneActivity.this)
                .c(callbacks)
                .a());
    }
    private void showNameDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.alert_add_name, null);
        nameDialog = new Dialog(this, R.style.MyAlertDialogStyle1);
        // The dialog cannot be cancelled, so it closes only through the add button.
        nameDialog.setCancelable(false);
        nameDialog.setContentView(v);

        final TextInputEditText nameField = v.findViewById(R.id.stepCountNumber);

        Button addBtn = v.findViewById(R.id.okBtnStepCount);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitName(nameField);
                nameDialog.dismiss();


        }
    });

        nameDialog.show();
    }

    private void signInWithCredential(a0 credential) {
        auth.i(credential).b(new c_2() {
            @Override
            public void a(c.b.b.c.i.h_2 task) {
                if (task.o()) {
                    progressBar.setVisibility(View.GONE);

                    showNameDialog();
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(VerifyPhoneActivity.this, task.j().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void verifyCode() {
        String code = codeEdit.getText().toString().trim();
        // Codes shorter than six characters are rejected before any sign-in attempt.
        if (code.isEmpty() || code.length() < 6) {
            codeEdit.setError("Enter code...");
            codeEdit.requestFocus();
            return;
        }
        signInWithCode(code);
    }

    private void signInWithCode(String code) {
        // verificationId is set only after callbacks.b has run, so until then it is still null
        // here.
        a0 credential = c0.a(verificationId, code);
        signInWithCredential(credential);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        initViews();
    }

    public void registerUser(String name, String phoneNumber, String uid, String refreshedToken, String atoken){

        if (isNetworkAvailable()) {
            ApiInterface apiService =
                    ApiClient.getClient(new HashMap<>()).b(ApiInterface.class);
            // showProgress does nothing if the dialog is already visible.
            showProgress();
            apiService.registerUser(
                    "YOUR_API_KEY",
                    name,
                    phoneNumber,
                    uid,
                    refreshedToken,
                    "1",
                    atoken).w0(new d_2<o>() {


                @Override
                public void a(j.b_2<o> call, r<o> response) {

                    if (response.e()) {

                        hideProgress();
                        if (response.a()!=null){
                        // The response body is expected to hold an integer "id". It is stored as
                        // "userid" next to "username".
                        int userId = response.a().u("id").i();
                        System.out.println(userId);
                        Log.d("Constraints", "onResponse: " + userId);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("username", name);
                        editor.putInt("userid", userId);
                        editor.apply();

                            Intent intent = new Intent(VerifyPhoneActivity.this, DrawerActivity.class);
                            // Clearing the task keeps back navigation from returning to
                            // verification after registration.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                        } else {
                            Toast.makeText(VerifyPhoneActivity.this, response.f(), Toast.LENGTH_LONG).show();
                        }
                   }

                }

                @Override
                public void b(j.b_2<o> call, Throwable t) {
                    // Failure only hides the progress dialog. No message is shown.
                    hideProgress();
                    call.cancel();
                }

            });
        } else {
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * hide keeps the dialog so showProgress can show it again. The lifecycle methods dismiss it
     * instead.
     */
    public void hideProgress() {
        progressDialog.hide();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null) {
            for (int i = 0; i < networkInfos.length; i++) {
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }



    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed on pause, stop and destroy, so it never outlives the visible
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
