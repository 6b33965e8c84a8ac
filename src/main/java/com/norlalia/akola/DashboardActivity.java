/*
 * Dashboard screen that greets the stored user, fetches the category list from the server into a
 * RecyclerView, and reloads it on pull-to-refresh. Every category response, successful or not, is
 * followed by a server version check that may show a store-link dialog. Play's in-app update flow
 * runs separately with request code 124. One ProgressDialog is shared by both requests and
 * dismissed when the activity pauses, stops or is destroyed.
 */
package com.norlalia.akola;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brinovia.simplepulltorefresh.PullToRefreshLayout;
import com.brinovia.simplepulltorefresh.PullToRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardActivity extends AppCompatActivity {

    /**
     * The same list is cleared and refilled on each successful load; a fresh adapter over it is
     * set only when it ends up non-empty.
     */
    ArrayList<Category> items;
    RecyclerView categoryList;
    TextView noDataText, welcomeText;

    SharedPreferences prefs;
    PullToRefreshLayout pullToRefresh;
    ProgressDialog loadingDialog;

    private CoordinatorLayout coordinatorLayout;

    private AppUpdateManager updateManager;

    private void checkForUpdate() {
        // The lookup is asynchronous and only a success listener is attached, so a failed lookup
        // does nothing.
        updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // && binds tighter than ||, so this reads as (update available and immediate type
            // allowed) or a developer-triggered update already in progress. The second case
            // resumes an immediate update that was interrupted.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo);
            }
        });
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // 124 is the request code that onActivityResult matches.
            updateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    DashboardActivity.this,
                    124);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void loadCategories(String atoken, String cityId) {
        if (isNetworkAvailable()) {
            showLoading();
            ApiService apiService = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            showLoading();

            Call<JsonArray> call = apiService.getCategories(atoken, cityId);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> responsePojo) {
                    // The refresh spinner is stopped on every response, including the first load,
                    // where no pull happened.
                    pullToRefresh.stopRefreshing();

                    // On an unsuccessful status the dialog is not hidden here; the version check
                    // below is called regardless and hides it when its own callback runs.
                    if (responsePojo.isSuccessful()) {
                        hideLoading();
                        noDataText.setVisibility(View.GONE);

                        if (responsePojo.body() != null) {
                            JsonArray categories = responsePojo.body();
                            System.out.println(categories);
                            Log.d("Constraints", "onResponse: " + categories);
                            // Clearing before refilling keeps repeated refreshes from duplicating
                            // entries.
                            items.clear();
                            for (int i = 0; i < categories.size(); i++) {
                                JsonObject object = categories.get(i).getAsJsonObject();
                                // Each element needs "name", "id" and "color". Gson returns null
                                // for a missing key, so the getAs call then throws a
                                // NullPointerException.
                                String name = object.get("name").getAsString();
                                int categoryId = object.get("id").getAsInt();
                                String color = object.get("color").getAsString();

                                items.add(new Category(categoryId, name, color));
                            }
                            // An empty array shows the no-data text and sets no new adapter.
                            if (items.size() > 0) {
                                CategoryAdapter adapter = new CategoryAdapter(DashboardActivity.this, items);
                                categoryList.setAdapter(adapter);
                            } else noDataText.setVisibility(View.VISIBLE);
                            Log.d("Constraints", "onResponse: " + items.size());

                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                            Toast.makeText(DashboardActivity.this, responsePojo.message(), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Called with version id "1" after any response, including unsuccessful ones.
                    checkAppVersion(atoken, "1");
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    pullToRefresh.stopRefreshing();

                    hideLoading();
                    call.cancel();
                }
            });
        } else {


            // Offline, no request is made and the loading dialog is not shown; only a toast
            // appears.
            Toast.makeText(DashboardActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();


        }
    }

    public void checkAppVersion(String atoken, String id) {
        if (isNetworkAvailable()) {
            showLoading();
            ApiService apiService = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            showLoading();

            Call<JsonObject> call = apiService.checkAppUpdate(atoken, id);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> responsePojo) {
                    pullToRefresh.stopRefreshing();
                    hideLoading();

                    if (responsePojo.isSuccessful()) {

                        if (responsePojo.body() != null) {

                            JsonObject object = responsePojo.body();

                            // "update" must be present and numeric; 1 shows the dialog, and any
                            // other value does nothing.
                            int update = object.get("update").getAsInt();
                            if (update == 1) {
                                showUpdateDialog();
                            }


                        } else {
                            // A successful status with an empty body shows the no-data text and
                            // toasts the HTTP message.
                            noDataText.setVisibility(View.VISIBLE);
                            Toast.makeText(DashboardActivity.this, responsePojo.message(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    pullToRefresh.stopRefreshing();

                    hideLoading();
                    call.cancel();
                }
            });
        } else {


            Toast.makeText(DashboardActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    public void hideLoading() {
        // hide keeps the dialog for the next showLoading; the lifecycle methods below dismiss it
        // instead.
        loadingDialog.hide();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device counts as offline; otherwise any network
        // reporting CONNECTED is enough.
        if (connectivityManager == null) return false;
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null) {
            for (int i = 0; i < networkInfos.length; ++i) {
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showLoading() {
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();
    }

    public void showUpdateDialog() {
        // Any exception while building or showing the dialog is caught and ignored, and then no
        // dialog appears.
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_popup);
            // Touches outside do not close the dialog, but setCancelable(true) still lets back
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false);

            Button update = dialog.findViewById(R.id.update);
            Button cancel = dialog.findViewById(R.id.cancel);
            dialog.setCancelable(true);

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    // The store listing is opened as a browsable view intent.
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norlalia.akola"));
                    startActivity(i);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        } catch (Exception e) {
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 124 matches startUpdateFlow. RESULT_OK and RESULT_CANCELED only show a toast. Any other
        // code toasts a failure and runs checkForUpdate again, which restarts the flow if the
        // update is still eligible.
        if (requestCode == 124) {
            switch (resultCode) {
                case RESULT_OK:

                    Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    checkForUpdate();
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        noDataText = findViewById(R.id.txt_no_data);
        categoryList = findViewById(R.id.rv_adds);
        welcomeText = findViewById(R.id.name);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        // The token is read once and captured by the refresh listener, so a token stored later is
        // not used until the activity is recreated.
        final String token = prefs.getString("atoken", "");
        String username = prefs.getString("username", "");
        SharedPreferences.Editor editor = prefs.edit();
        // These two flags are reset each time the dashboard is created.
        editor.putBoolean("showid", true);
        editor.putBoolean("isback", false);
        editor.apply();
        welcomeText.setText("    Welcome " + username + "!");

        categoryList.setNestedScrollingEnabled(false);
        categoryList.setHasFixedSize(true);

        // The dialog and the item list must exist before loadCategories: it shows the dialog
        // and its callback fills the list.
        loadingDialog = new ProgressDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(layoutManager);
        items = new ArrayList<>();

        // Retrofit delivers callbacks on the main thread after onCreate returns, so pullToRefresh,
        // assigned below, is set before these callbacks call stopRefreshing.
        loadCategories(token, "1");

        // updateManager has to exist before checkForUpdate, which uses it at once.
        updateManager = AppUpdateManagerFactory.create(getApplicationContext());
        checkForUpdate();


        pullToRefresh = findViewById(R.id.pulltorefresh);
        pullToRefresh.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh(View view) {
                // A pull reloads with the same token and city id "1".
                loadCategories(token, "1");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from staying attached to a window that is going
        // away; a later showLoading shows it again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
