/*
 * Lets the user report a post: submitReport checks that a reason was typed and that some network
 * is connected, shows a progress dialog and sends the report with the stored token and user id. On
 * a successful response the screen toasts and closes; any other response or a failure only toasts
 * and leaves the form for another try. The dialog is dismissed if the activity pauses while it is
 * still showing.
 */
package com.norlalia.akola;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

/**
 * Reports the post of the "id" extra with the user's reason and comment
 * (ApiService.reportPost), then goes back.
 */
public class ReportActivity extends AppCompatActivity {

    EditText reportField, commentField;
    Button submitButton;
    ProgressDialog progressDialog;
    /**
     * The app's "MyApps" preferences, where the login token and user id are read from.
     */
    SharedPreferences prefs;
    String postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        reportField = findViewById(R.id.report);
        commentField = findViewById(R.id.comment);
        submitButton = findViewById(R.id.submit);
        progressDialog = new ProgressDialog(this);
        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        // Null when the caller gave no "id" extra; it is sent as it is.
        postId = getIntent().getStringExtra("id");

        submitButton.setOnClickListener(v -> submitReport());
    }

    private void submitReport() {
        // Trimmed first, so a reason of only spaces counts as empty and is refused.
        String report = reportField.getText().toString().trim();
        if (TextUtils.isEmpty(report)) {
            reportField.setError("Report is required");
            reportField.requestFocus();
            return;
        }
        // Checked before the dialog is shown, so no request and no dialog happen while offline.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // Built with an empty header map; authentication travels as the first argument of
        // reportPost instead.
        ApiService apiService = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
        // The reporting user's id goes with the report.
        apiService.reportPost(prefs.getString("atoken", ""),
                String.valueOf(prefs.getInt("userid", 0)),
                report,
                commentField.getText().toString().trim(),
                postId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Hidden on every outcome, before any toast or finish.
                hideProgress();
                if (response.isSuccessful()) {
                    Toast.makeText(ReportActivity.this, "Post reported", Toast.LENGTH_LONG).show();
                    // Only a successful HTTP status closes the screen; the server's body is not
                    // inspected.
                    finish();
                } else {
                    // The HTTP status message, e.g. the reason text of a 4xx or 5xx reply.
                    Toast.makeText(ReportActivity.this, response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgress();
                // Reached when no response arrives at all, such as a dropped connection; the form
                // stays filled.
                Toast.makeText(ReportActivity.this, "Report failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showProgress() {
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    public void hideProgress() {
        // hide keeps the dialog attached so showProgress can reuse it; onPause dismisses it for
        // good.
        progressDialog.hide();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // True as soon as any listed network is CONNECTED; a null or empty list, or a missing
        // connectivity service, means offline.
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null) {
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed so a dialog still showing does not outlive the paused activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
