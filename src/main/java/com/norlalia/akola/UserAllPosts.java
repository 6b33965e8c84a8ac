/*
 * Loads the posts of the user whose id arrives as the "uid" intent extra and lists them through
 * PostAdapter over the shared posts list. onCreate reads the "MyApps" preferences, calls
 * readUidAndLoad and attaches the adapter. loadPosts sends the stored "atoken" to getUserPosts,
 * turns each entry of the response's "data" array into a Post, appends it to posts and notifies
 * the adapter. The refreshing flag, set by pull-to-refresh, decides whether a response clears the
 * list and stops the refresh animation or only hides the progress dialog. deleteAd removes a post
 * on the server and then reloads the same way.
 */
package com.norlalia.akola;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.brinovia.simplepulltorefresh.PullToRefreshLayout;
import com.brinovia.simplepulltorefresh.PullToRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class UserAllPosts extends AppCompatActivity {

    /**
     * Built in onCreate around the posts list; loadPosts and deleteAd only change that list and
     * call notifyDataSetChanged.
     */
    PostAdapter adapter;
    ArrayList<Post> posts;
    RecyclerView recyclerView;
    LinearLayout messageLayout;
    EditText messageEdit;
    ProgressDialog progressDialog;

    ImageView paidAdImage;
    /**
     * TRUE only between a pull-to-refresh and the next response or failure of loadPosts; it picks
     * the clear-and-stop-animation branch in both callbacks.
     */
    Boolean refreshing = Boolean.FALSE;
    PullToRefreshLayout pullToRefresh;
    SharedPreferences prefs;
    int pageNo;
    private InterstitialAd adHolder;

    TextView emptyText;

    /**
     * Without a "uid" extra no request is made and pageNo stays 1; with one, pageNo becomes 0
     * before the load.
     */
    private void readUidAndLoad() {
        pageNo = 1;
                Intent i = getIntent();
                 if (i != null && i.hasExtra("uid")) {
                    pageNo = 0;
                    String uid = i.getStringExtra("uid");
                    loadPosts(pageNo, uid);
                }
    }

    /**
     * The request always sends the string "1" as its second argument, so pno only reaches the log
     * line and the empty branch below. A uid that is not a decimal integer makes Integer.parseInt
     * throw before anything is sent.
     */
    public void loadPosts(Integer pno, String uid) {
        Log.i("pageNo?", pno + "");
        if (isNetworkAvailable()) {
            ApiService apiService =
                    ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            if (!refreshing) {
                if (pno == 1) {

                } else {
                }
            }

            apiService.getUserPosts(
                    prefs.getString("atoken", ""),
                    "1",
            Integer.parseInt(uid)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        if (refreshing) {
                            // end the pull-to-refresh animation
                            pullToRefresh.stopRefreshing();
                            refreshing = Boolean.FALSE;
                            // Clearing before the loop makes a refresh replace the list, while a
                            // load that is not a refresh appends to whatever posts already holds.
                            posts.clear();
                        } else {
                            hideProgress();
                        }

                        emptyText.setVisibility(View.GONE);
                        if (response.body() != null) {

                            JsonArray jsonArray = response.body().getAsJsonArray("data");
                            System.out.println(jsonArray);
                            Log.d("Constraints", "onResponse: " + jsonArray);


                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject newPost = jsonArray.get(i).getAsJsonObject();

                                // title, id, image and category_id are read without checks, so a
                                // missing or JSON-null value throws here. Numbers come back as
                                // text; for example
                                // {"title":"A","id":7,"image":"x.png","category_id":3,"user":null}
                                // gives postId "7", categoryId "3" and empty link, time, author
                                // and website.
                                String title = newPost.get("title").getAsString();
                                String postId = newPost.get("id").getAsString();
                                String image = newPost.get("image").getAsString();
                                String categoryId = newPost.get("category_id").getAsString();

                                String link = "";
                                if (newPost.has("link") && !newPost.get("link").isJsonNull())
                                    link = newPost.get("link").getAsString();
                                String time = "";
                                // Only presence is checked for created_at, unlike link, user and
                                // website, which also skip JSON null.
                                if (newPost.has("created_at")) {
                                    time = newPost.get("created_at").getAsString();
                                }
                                String author = "";
                                if (newPost.has("user") && !newPost.get("user").isJsonNull())
                                    author = newPost.get("user").getAsJsonObject().get("name").getAsString();
                                String website = "";
                                if (newPost.has("website") && !newPost.get("website").isJsonNull())
                                    website = newPost.get("website").getAsString();
                                Post post = new Post(title, image, postId, link, time, author, website, categoryId, uid);
                                posts.add(post);
                            }

                            // refresh the list
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            Log.d("Constraints", "onResponse: " + posts.size());

                        } else {
                            // A successful call with no body is treated as no data: the
                            // empty-state text shows and the HTTP message is toasted.
                            emptyText.setVisibility(View.VISIBLE);
                            Toast.makeText(UserAllPosts.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // An unsuccessful status resets both the refresh state and the progress
                        // dialog, since either may be active here.
                        pullToRefresh.stopRefreshing();
                        refreshing = Boolean.FALSE;
                        hideProgress();
                        emptyText.setVisibility(View.VISIBLE);
                        Toast.makeText(UserAllPosts.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failed call shows no message; it only ends the refresh or progress state
                    // and leaves the empty-state text as it was.
                    if (refreshing) {
                        pullToRefresh.stopRefreshing();
                        refreshing = Boolean.FALSE;
                        posts.clear();
                    } else {
                        hideProgress();
                    }
                    call.cancel();
                }
            });
        } else {
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }




    /** Deletes the post as MainActivity.deleteAd does, then reloads this user's posts. */
    public void deleteAd(String id) {
        if (isNetworkAvailable()) {
            progressDialog.show();
            // The stored "userid" defaults to 0 when none was saved; it and "atoken" are written
            // by VerifyPhoneActivity after registration. The id must parse as an integer or
            // parseInt throws before the call.
            ApiService service = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            service.deletePost(Integer.parseInt(id), prefs.getString("atoken", ""), prefs.getInt("userid", 0))
                    .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        // The list is emptied and redrawn before the reload so the deleted post
                        // disappears at once; the reload is not marked as refreshing, so it later
                        // hides the progress dialog instead of clearing again.
                        posts.clear();
                        adapter.notifyDataSetChanged();
                        readUidAndLoad();
                    } else {
                        Toast.makeText(UserAllPosts.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideProgress();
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

    /**
     * Returns true as soon as any network reports CONNECTED; with no ConnectivityManager or no
     * network info it returns false.
     */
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.user_allposts);

        int pos = 1;
        Log.d("Durvas", String.valueOf(pos));

        emptyText = findViewById(R.id.txt_no_data);

        recyclerView = findViewById(R.id.rv_adds);
        paidAdImage = findViewById(R.id.paidAd);
        paidAdImage.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // it skips re-measuring itself on notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        messageLayout = findViewById(R.id.lyt_message);
        messageEdit = findViewById(R.id.edt_message);
        progressDialog = new ProgressDialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        posts = new ArrayList<>();

        // "dtoken", "firebase", "atoken" and "userid" in this file are the same keys that
        // VerifyPhoneActivity writes into "MyApps".
        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        String refreshedToken = prefs.getString("dtoken", "");
        String fuid = prefs.getString("firebase", "");
        Log.d("Constraints", "token: " + (refreshedToken.isEmpty() ? "" : "[redacted]"));
        Log.d("Constraints", "fuid: " + fuid);


        // show the up button in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The first load is started before the adapter exists; the response arrives through an
        // asynchronous callback and fills the same posts object the adapter is given below.
        readUidAndLoad();

        // Both the message row and its text field lead to UploadActivity.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserAllPosts.this, UploadActivity.class);
                startActivity(intent);
            }
        });
        messageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserAllPosts.this, UploadActivity.class);
                startActivity(intent);
            }
        });
        pullToRefresh = findViewById(R.id.pulltorefresh);
        pullToRefresh.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh(View view) {
                // The flag is set before the reload so the response clears the list instead of
                // appending duplicates.
                refreshing = Boolean.TRUE;
                readUidAndLoad();
            }
        });


            emptyText.setVisibility(View.GONE);
            adapter = new PostAdapter(this, posts);
            recyclerView.setAdapter(adapter);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adHolder = null;
        // onPause, onStop and onDestroy each close a progress dialog that is still showing, so it
        // does not stay on screen over an activity that is going away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent makes the next pull-to-refresh read the new "uid"; an "id"
        // extra only resets pageNo and starts no load.
        setIntent(intent);
        if (intent != null) {
            Log.d("Constraints", "IN");
            if (intent.hasExtra("id")) {
                Log.d("Constraints", "IN1");
                Log.d("IN", intent.getStringExtra("id"));
                pageNo = 0;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button enabled in onCreate arrives here as android.R.id.home and is handled
            // like a back press.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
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
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
