/*
 * Verifies a phone number with Firebase, collects a name and registers the user with the backend.
 * initViews saves the number under "mobile" and starts verification; the callbacks either store
 * the verificationId for a typed code or complete sign-in on their own. Both buttons lead through
 * verifyCode and signInWithCode to signInWithCredential, whose success opens the name dialog.
 * submitName stores the Firebase uid, device token and a new random "atoken" in "MyApps", and
 * registerUser then stores the backend "userid" and "username" that UserAllPosts reads.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Sends a verification SMS to the "phonenumber" extra, signs in with the code and asks for a name.
 * It then registers the user with the backend and opens DashboardActivity as a fresh task.
 */
public class VerifyPhoneActivity extends AppCompatActivity{
    SharedPreferences prefs;
    private FirebaseAuth auth;
    private ProgressBar progressBar;
    /**
     * Null until onCodeSent runs, and signInWithCode refuses to build a credential while it is
     * null.
     */
    private String verificationId;
    private EditText codeEdit;
    ProgressDialog progressDialog;
    String phoneNumber;
/**
 * Created in showNameDialog; submitName is reached only from that dialog's button, so it is set
 * whenever submitName runs.
 */
private Dialog nameDialog;
    /**
     * onCodeSent stores the verificationId that signInWithCode needs. onVerificationCompleted fills
     * in and submits the code when the credential carries one, and signs in with the credential
     * itself when it carries none. onVerificationFailed shows the error message.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(verificationId, forceResendingToken);
            // The parameter has the same name as the field, so the outer instance is named to
            // store it in the field.
            VerifyPhoneActivity.this.verificationId = verificationId;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            String code = phoneAuthCredential.getSmsCode();

            // An instantly verified number gets a credential with no code, which signs in as it is.
            if (code != null) {
                // Putting the received code in the field shows the user which code was used before
                // sign-in proceeds.
                codeEdit.setText(code);
                signInWithCode(code);
            } else {
                signInWithCredential(phoneAuthCredential);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Toast.makeText(VerifyPhoneActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * An empty name only shows a toast and keeps the dialog open. A name closes it and registers.
     */
    private void submitName(TextInputEditText nameField) {

        progressBar.setVisibility(View.GONE);
        String name = nameField.getText().toString();
        // Only an empty string is refused; a name made of spaces passes and is registered as
        // typed.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(VerifyPhoneActivity.this, "Name is required" , Toast.LENGTH_LONG).show();

        } else {
                // The dialog cannot be cancelled, so entering a non-empty name is the only way it
                // closes.
                nameDialog.dismiss();

                SharedPreferences.Editor editor = prefs.edit();

                String uid = FirebaseAuth.getInstance().getUid();
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                // A fresh random value is made on each registration; UserAllPosts later sends it
                // as the "atoken" on its requests.
                String atoken = UUID.randomUUID().toString();

                editor.putString("firebase", uid);
                editor.putString("dtoken", refreshedToken);
                editor.putString("atoken", atoken);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the values are readable right away.
                editor.apply();
                registerUser(name, phoneNumber, uid, refreshedToken, atoken);

        }
    }

    /**
     * The views and auth must be set before startPhoneVerification, because it shows progressBar
     * and builds its options from auth.
     */
    private void initViews() {

        auth = FirebaseAuth.getInstance();
        progressBar = findViewById(R.id.progressbar);
        codeEdit = findViewById(R.id.editTextCode);
        progressDialog = new ProgressDialog(this);

        phoneNumber = getIntent().getStringExtra("phonenumber");

        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mobile",phoneNumber);
        editor.apply();



        startPhoneVerification(phoneNumber);

        // Both buttons run the same check and sign-in.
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
        // send the verification SMS, timing out after 60 seconds
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(VerifyPhoneActivity.this)
                .setCallbacks(callbacks)
                .build());
    }
    private void showNameDialog() {
        // Inflating with no parent because the view becomes the dialog's whole content.
        View v = LayoutInflater.from(this).inflate(R.layout.alert_add_name, null);
        nameDialog = new Dialog(this, R.style.MyAlertDialogStyle1);
        nameDialog.setCancelable(false);
        nameDialog.setContentView(v);

        final TextInputEditText nameField = v.findViewById(R.id.stepCountNumber);

        Button addBtn = v.findViewById(R.id.okBtnStepCount);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitName(nameField);


        }
    });

        nameDialog.show();
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // Both outcomes hide the progress bar shown by startPhoneVerification; success asks for a
        // name and failure toasts the exception's message.
        auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);

                    showNameDialog();
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(VerifyPhoneActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void verifyCode() {
        String code = codeEdit.getText().toString().trim();
        // The code is trimmed first, so " 123456 " passes; "12345" is rejected, while "123456" and
        // "1234567" go on to sign-in. The isEmpty test is already covered by the length test.
        if (code.isEmpty() || code.length() < 6) {
            codeEdit.setError("Enter code...");
            codeEdit.requestFocus();
            return;
        }
        signInWithCode(code);
    }

    private void signInWithCode(String code) {
        // verificationId is set only after callbacks.onCodeSent has run; until then there is no
        // code to check against.
        if (verificationId == null) {
            Toast.makeText(this, "Code not sent yet", Toast.LENGTH_LONG).show();
            return;
        }
        // The credential is only assembled here; whether the code is right is decided by
        // signInWithCredential.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        initViews();
    }

    /**
     * On success the body's "id" is read as an int, so a body without a numeric "id" throws.
     * "username" and "userid" are saved before navigating, and UserAllPosts sends "userid" when
     * deleting a post.
     */
    public void registerUser(String name, String phoneNumber, String uid, String refreshedToken, String atoken){

        if (isNetworkAvailable()) {
            ApiService apiService =
                    ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            showProgress();
            apiService.createUser(
                    "YOUR_API_KEY",
                    name,
                    phoneNumber,
                    uid,
                    refreshedToken,
                    "1",
                    atoken).enqueue(new Callback<JsonObject>() {


                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.isSuccessful()) {

                        hideProgress();
                        if (response.body()!=null){
                        int userId = response.body().get("id").getAsInt();
                        System.out.println(userId);
                        Log.d("Constraints", "onResponse: " + userId);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("username", name);
                        editor.putInt("userid", userId);
                        editor.apply();

                            Intent intent = new Intent(VerifyPhoneActivity.this, DashboardActivity.class);
                            // NEW_TASK with CLEAR_TASK removes this activity and all others in the
                            // task, so back from DashboardActivity does not return to
                            // verification.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                        } else {
                            // A successful call with no body leaves the user on this screen with
                            // the HTTP message and no saved user id.
                            Toast.makeText(VerifyPhoneActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                   } else {
                        hideProgress();
                        Toast.makeText(VerifyPhoneActivity.this, response.message(), Toast.LENGTH_LONG).show();
                   }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Failure hides the progress dialog and shows why.
                    hideProgress();
                    Toast.makeText(VerifyPhoneActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    call.cancel();
                }

            });
        } else {
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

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



    /**
     * Skips showing a dialog that is already on screen, so repeated calls do not stack it.
     */
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }

    /**
     * onDestroy, onPause and onStop each close a dialog that is still showing, so it does not
     * outlive the screen it belongs to.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
