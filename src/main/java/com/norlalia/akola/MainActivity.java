/*
 * Shows a paged list of posts fetched through Retrofit for one category, and lets the user search,
 * open a single post named by an intent, delete a post, open the upload screen and see an
 * interstitial ad. onCreate builds the views and adapter, loads SharedPreferences ("MyApps"),
 * attaches listeners and only then reads the intent, because handleIntent uses both prefs and the
 * adapter. Every loader writes into the one ads list that backs PostAdapter: loadAds appends a
 * page, while search, single-post loading and deletion clear the list first. pageNo, isLoading,
 * isLastPage and isRefreshing decide when a bottom scroll may ask for the next page.
 */
package com.norlalia.akola;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brinovia.simplepulltorefresh.PullToRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    /**
     * Non-null only between onAdLoaded and the moment the ad is dismissed, fails to show or fails
     * to load, or onDestroy runs; showInterstitialAd relies on this to choose between showing the
     * ad and a toast.
     */
    private InterstitialAd interstitialAd;
    RecyclerView adsRecyclerView;
    /**
     * The same list object is handed to PostAdapter in initViews, so every loader changes it in
     * place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    ArrayList<Post> ads;
    ProgressDialog progressDialog;
    PostAdapter adapter;
    TextView noDataText;
    SharedPreferences prefs;
    String categoryId;
    ImageView paidAdImage;
    LinearLayout messageLayout;
    EditText messageInput;
    ImageButton sendButton;
    PullToRefreshLayout refreshLayout;
    /**
     * While true, loadAds always requests page 1 and clears the list when the answer arrives, so
     * the refreshed page replaces the old items instead of following them.
     */
    Boolean isRefreshing =false;
    /** A page request is on its way, or the last page came back empty: no scroll load then. */
    Boolean isLoading = false, isLastPage = false;
    /**
     * Page last requested: 1 after a category load, 0 after a single post is opened, so that the
     * next bottom scroll increments it to 1 and loads the first page of the stored category.
     */
    int pageNo;

    /**
     * Reads the launch intent. With "CategoryID", the id is stored under that key so onResume and
     * later launches reuse it, and page 1 is loaded. With "id", that one post is loaded and pageNo
     * is set to 0; a non-numeric id makes parseInt throw. If both extras are present, both
     * requests go out and their results land in the same list.
     */
    private void handleIntent(){
        pageNo = 1;
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("CategoryID")) {
                categoryId = intent.getStringExtra("CategoryID");
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("CategoryID", categoryId);
                editor.apply();
                loadAds(pageNo,categoryId);
            }

            if (intent.hasExtra("id")) {
                pageNo=0;
                SharedPreferences.Editor editor = prefs.edit();

                // The stored "ID" value is reset to an empty string each time a post is opened by
                // id.
                editor.putString("ID", "");
                editor.apply();
                loadAdById(Integer.parseInt(intent.getStringExtra("id")));
            }

        }
    }

    /**
     * Tapping the send button, the message row or the message field itself all open the upload
     * screen, so no text is ever typed or sent from this activity.
     */
    private void setClickListeners(){
        sendButton.setOnClickListener(view -> {
            openUploadActivity();
        });

        messageLayout.setOnClickListener(view -> {
            openUploadActivity();
        });

        messageInput.setOnClickListener(view -> {
            openUploadActivity();
        });
    }

    /**
     * Must run before handleIntent and any loader, which all read prefs. A missing category falls
     * back to "1", so categoryId is non-null after this call. The theme must supply an action bar,
     * or setDisplayHomeAsUpEnabled is called on null.
     */
    private void loadPreferences(){
        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        categoryId = prefs.getString("CategoryID", "1");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Attaches an empty list to the adapter so the loaders can fill it later; this has to run
     * before setupScrollListener and handleIntent, which use adsRecyclerView and adapter.
     */
    private void initViews(){
        noDataText = findViewById(R.id.txt_no_data);
        adsRecyclerView = findViewById(R.id.rv_adds);
        paidAdImage = findViewById(R.id.paidAd);
        sendButton = findViewById(R.id.btn_send);
        paidAdImage.setVisibility(View.GONE);
        adsRecyclerView.setNestedScrollingEnabled(false);
        adsRecyclerView.setHasFixedSize(true);
        messageLayout = findViewById(R.id.lyt_message);
        messageInput = findViewById(R.id.edt_message);
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adsRecyclerView.setLayoutManager(layoutManager);
        ads = new ArrayList<>();
        noDataText.setVisibility(View.GONE);
        adapter = new PostAdapter(this, ads);
        adsRecyclerView.setAdapter(adapter);
    }

    /**
     * Starts the Mobile Ads SDK; the completion callback is left empty, and loadInterstitialAd is
     * called right after in onCreate without waiting for it.
     */
    private void initAds(){
        MobileAds.initialize(this, initializationStatus -> {
        });
    }

    /**
     * Compares the fully qualified class name against every running service the system reports and
     * logs the outcome; the first match returns true.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i ("isMyServiceRunning?", "true");

                return true;
            }
        }
        Log.i ("isMyServiceRunning?", "false");

        return false;
    }

    /**
     * The page number is advanced before the request, and it is advanced even when categoryId is
     * null and nothing is loaded. Example: pageNo 3 leads to a request for page 4.
     */
    private void loadNextPage(){
        pageNo++;
        Log.i ("pageNo?", pageNo+"");
        if(categoryId!=null)
            loadAds(pageNo,categoryId);
    }

    private void setupScrollListener(){
        // Paging starts from the scroll position alone, so only a list tall enough to scroll can
        // trigger the next page.
        adsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive direction checks downward scrolling, so false means the bottom has
                // been reached. A scroll callback at the bottom starts the next page load unless one
                // is on its way or the posts have ended.
                if (!recyclerView.canScrollVertically(10) && !isLoading && !isLastPage
                ) {
                    // we have reached the end of the list, load the next page
                    if(categoryId!=null)
                        loadNextPage();
                }
            }
        });
    }

    /**
     * Shows the cached ad if one is loaded; otherwise a toast appears and no new load is started.
     */
    private void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

    private void openUploadActivity(){
        Intent i = new Intent(this, UploadActivity.class);
        startActivity(i);
    }

    /**
     * The check keeps a second startService call from reaching a ServiceNoDelay that is already
     * running each time the activity is created again.
     */
    private void startNotificationService(){
        Context context = getApplicationContext();
        Intent alarmIntent = new Intent(context, ServiceNoDelay.class);
        if (!isServiceRunning(ServiceNoDelay.class)) {
            startService(alarmIntent);
        }
    }

    /**
     * Sends a delete for the given post id with the stored token and user id (0 if none is
     * stored); a non-numeric id makes parseInt throw before the request. On success the list is
     * emptied and page 1 is reloaded; on an error status the server message is shown as a toast.
     */
    public void deleteAd(String id) {

        if (isNetworkAvailable()) {

            showProgress();

            // An empty map, so the client is built with no extra headers; the token travels as a
            // call parameter instead.
            HashMap<String, String> headerMap = new HashMap<>();
            ApiService service = ApiClient.getClient(headerMap).create(ApiService.class);

            String atoken = prefs.getString("atoken", "");
            int userid = prefs.getInt("userid", 0);


            Call<JsonObject> call = service.deletePost(Integer.parseInt(id), atoken, userid);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        hideProgress();

                        // The list has to be cleared before loadAds because loadAds appends;
                        // otherwise page 1 would show up again after the items already present.
                        pageNo = 1;
                        ads.clear();
                        adapter.notifyDataSetChanged();
                        loadAds(pageNo,categoryId);
                        Log.d("Constraints", "onResponseSuc: " + response.body());
                        noDataText.setVisibility(View.GONE);
                    } else {
                        hideProgress();
                        Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("Constraints", "onResponseFail: " + t.getLocalizedMessage());

                    hideProgress();
                    // A failed delete only hides the dialog and logs the error; the list stays as
                    // it was.
                    call.cancel();
                }
            });

        } else {

            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    // Loads a page of ads for the given category
    public void loadAds(Integer pageNo,String catId) {

        // Without a connected network nothing is sent and isLoading stays unchanged, so a later
        // scroll can try again.
        if(isNetworkAvailable()) {
            HashMap<String, String> headerMap = new HashMap<>();

            ApiService service = ApiClient.getClient(headerMap).create(ApiService.class);
            // A refresh ignores the page argument. Example: loadAds(5, "2") while refreshing asks
            // for page 1 of category "2".
            if(isRefreshing)
                pageNo = 1;
            String atoken = prefs.getString("atoken", "");
            // catId has to be a numeric string, or parseInt throws here before any request is
            // made.
            int cid = Integer.parseInt(catId);
            String id = "1";
            Call<JsonObject> call = service.getAllPosts(pageNo, atoken, id, catId);
            // Set before the call is queued so that scroll callbacks arriving during the request
            // don't start a second load of the same page; both callbacks clear it.
            isLoading = true;
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Cleared first, so even an unsuccessful status lets the next bottom scroll
                    // try again.
                    isLoading = false;
                    if (response.isSuccessful()) {
                        // On a refresh the old items stay visible until the answer arrives and are
                        // then swapped out; in a normal load the progress dialog is hidden
                        // instead.
                        if(isRefreshing)
                        {
                            refreshLayout.stopRefreshing();
                            isRefreshing = false;
                            ads.clear();
                        }
                        else
                            hideProgress();

                        noDataText.setVisibility(View.GONE);
                        if(response.body()!=null){
                            JsonArray jsonArray = response.body().getAsJsonArray("data");
                            // An empty page stops scroll loading and any non-empty page allows it
                            // again. Example: page 4 returns [] and isLastPage becomes true while
                            // pageNo stays 4.
                            isLastPage = jsonArray.size() == 0;
                            System.out.println(jsonArray);
                            Log.d("Constraints", "onResponse: " + jsonArray);

                            for (int i = 0; i < jsonArray.size(); i++) {

                                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

                                // title, image, id and category_id must be present in each
                                // element; link, created_at, user and website are optional, and
                                // when absent or JSON null they stay as empty strings.
                                String title="",	website ="",	link ="",	catid ="";

                                title = jsonObject.get("title").getAsString();
                                String imageUrl = jsonObject.get("image").getAsString();

                                String nid = jsonObject.get("id").getAsString();
                                catid = jsonObject.get("category_id").getAsString();
                                if(jsonObject.has("link")){
                                    if(! jsonObject.get("link").isJsonNull())
                                        link = jsonObject.get("link").getAsString();
                                }


                                String createdA = "";
                                if( jsonObject.has("created_at"))
                                    createdA  = jsonObject.get("created_at").getAsString();

                                String user ="";
                                String uID ="";

                                // Name and id are read only when "user" is present and not JSON
                                // null, so a post without a user gets empty strings for both.
                                if( jsonObject.has("user") ){

                                    if(!jsonObject.get("user").isJsonNull()) {
                                        user = jsonObject.get("user").getAsJsonObject().get("name").getAsString();
                                        uID = jsonObject.get("user").getAsJsonObject().get("id").getAsString();
                                    }
                                }

                                if(jsonObject.has("website")){

                                    if(!jsonObject.get("website").isJsonNull()) {
                                        website = jsonObject.get("website").getAsString();
                                    }
                                }

                                // Arguments follow the Post constructor order; the same order is
                                // used in searchAds and loadAdById.
                                ads.add(new Post(title, imageUrl,
                                        nid, link, createdA, user, website,
                                        catid,uID));

                            }

                            // The whole data set is redrawn, even though only the new page was
                            // added at the end.
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            Log.d("Constraints", "onResponse: " + ads.size());

                        }
                        else {
                            // When response.body() is null, the existing items stay in the list but
                            // the no-data text is shown as well.
                            noDataText.setVisibility(View.VISIBLE);
                            Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failed refresh also resets the refresh state and empties the list, so the
                    // screen ends up blank rather than showing stale items.
                    isLoading = false;
                    if(isRefreshing)
                    {
                        refreshLayout.stopRefreshing();
                        isRefreshing = false;
                        ads.clear();
                    }
                    else
                        hideProgress();

                    // Cancels the call that just failed; no retry follows.
                    call.cancel();
                }
            });
        }
        else
        {
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Replaces the list with the search results for the current category. The list is cleared
     * before the request, so it stays empty while waiting and after a failure. pageNo, isLoading
     * and isLastPage are left unchanged, so a later bottom scroll can still append category pages
     * after the results.
     */
    public void searchAds(String query) {
        if (isNetworkAvailable()) {
            ads.clear();
            adapter.notifyDataSetChanged();

            HashMap<String, String> headerMap = new HashMap<>();
            ApiService service = ApiClient.getClient(headerMap).create(ApiService.class);

            String atoken = prefs.getString("atoken", "");
            String id = "1";
            String cid = categoryId;


            Call<JsonObject> call = service.searchPosts(atoken, id, cid, query);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        Log.d("Constraints", "onResponse: " + response.body());

                        noDataText.setVisibility(View.GONE);

                        if (response.body() != null) {
                            JsonArray jsonArray = response.body().getAsJsonArray("data");
                            System.out.println(jsonArray);
                            Log.d("Constraints", "onResponse: " + jsonArray);

                            // Each element is read with the same field rules as in loadAds.
                            for (int i = 0; i < jsonArray.size(); i++) {

                                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

                                String title = "", website = "", link = "", catid = "", uID = "";

                                title = jsonObject.get("title").getAsString();
                                String imageUrl = jsonObject.get("image").getAsString();

                                String nid = jsonObject.get("id").getAsString();
                                catid = jsonObject.get("category_id").getAsString();
                                if (jsonObject.has("link")) {
                                    if (!jsonObject.get("link").isJsonNull())
                                        link = jsonObject.get("link").getAsString();
                                }


                                String createdA = "";
                                if (jsonObject.has("created_at"))
                                    createdA = jsonObject.get("created_at").getAsString();

                                String user = "";
                                if (jsonObject.has("user")) {

                                    if (!jsonObject.get("user").isJsonNull()) {
                                        user = jsonObject.get("user").getAsJsonObject().get("name").getAsString();
                                        uID = jsonObject.get("user").getAsJsonObject().get("id").getAsString();
                                    }
                                }

                                if (jsonObject.has("website")) {

                                    if (!jsonObject.get("website").isJsonNull()) {
                                        website = jsonObject.get("website").getAsString();
                                    }
                                }

                                ads.add(new Post(title, imageUrl,
                                        nid, link, createdA, user, website,
                                        catid,uID));

                            }

                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            Log.d("Constraints", "onResponse: " + ads.size());

                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                            Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("Constraints", "onResponse: " + t.getLocalizedMessage());

                    call.cancel();
                }
            });

        } else {

            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows only the posts in the "data" array returned for this id, after clearing the list. The
     * paging flags are left unchanged, so a bottom scroll afterwards loads category pages from
     * pageNo + 1 onward.
     */
    public void loadAdById(Integer id) {

        if (isNetworkAvailable()) {
            ads.clear();
            adapter.notifyDataSetChanged();

            HashMap<String, String> headerMap = new HashMap<>();
            ApiService service = ApiClient.getClient(headerMap).create(ApiService.class);

            String atoken = prefs.getString("atoken", "");


            Call<JsonObject> call = service.getPost(id, atoken);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        noDataText.setVisibility(View.GONE);
                        if(response.body()!=null){
                            JsonArray jsonArray = response.body().getAsJsonArray("data");
                            System.out.println(jsonArray);
                            Log.d("Constraints", "onResponse: " + jsonArray);

                            for (int i = 0; i < jsonArray.size(); i++) {

                                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();

                                // Same required and optional fields as in loadAds.
                                String title = "", website = "", link = "", catid = "";

                                title = jsonObject.get("title").getAsString();
                                String imageUrl = jsonObject.get("image").getAsString();

                                String nid = jsonObject.get("id").getAsString();
                                catid = jsonObject.get("category_id").getAsString();
                                String uID = "";
                                if (jsonObject.has("link")) {
                                    if (!jsonObject.get("link").isJsonNull())
                                        link = jsonObject.get("link").getAsString();
                                }


                                String createdA = "";
                                if (jsonObject.has("created_at"))
                                    createdA = jsonObject.get("created_at").getAsString();

                                String user = "";
                                if (jsonObject.has("user")) {

                                    if (!jsonObject.get("user").isJsonNull()) {
                                        user = jsonObject.get("user").getAsJsonObject().get("name").getAsString();
                                        uID = jsonObject.get("user").getAsJsonObject().get("id").getAsString();
                                    }
                                }

                                if (jsonObject.has("website")) {

                                    if (!jsonObject.get("website").isJsonNull()) {
                                        website = jsonObject.get("website").getAsString();
                                    }
                                }

                                ads.add(new Post(title, imageUrl,
                                        nid, link, createdA, user, website,
                                        catid,uID));

                            }

                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            Log.d("Constraints", "onResponse: " + ads.size());

                        }
                        else {
                            noDataText.setVisibility(View.VISIBLE);
                            Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    // Failure is handled silently: the list, already cleared, stays empty and no
                    // message is shown.
                    call.cancel();
                }
            });

        } else {

            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * hide() keeps the dialog object so showProgress can show it again; dismiss() is used in the
     * lifecycle methods instead.
     */
    public void hideProgress() {
        progressDialog.hide();
    }

    /**
     * Returns true as soon as any network the system reports is in the CONNECTED state, and false
     * when there is no ConnectivityManager or no such network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;

        }
        return false;
    }

    /**
     * Loads one interstitial ad. Ten seconds after it loads, it is shown only if the "showid"
     * preference is true, and the flag is then cleared, so each time the flag is set at most one
     * ad is shown.
     */
    public void loadInterstitialAd(){

        InterstitialAd.load(MainActivity.this, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Constraints", loadAdError.getMessage());
                        // Setting the field to null on failure makes a later showInterstitialAd
                        // show the "did not load" toast instead.
                        interstitialAd = null;
                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                        Toast.makeText(MainActivity.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("Constraints", "onAdLoaded");
                        // The Runnable fires after 10000 ms, that is 10 s; if the ad was cleared
                        // in the meantime, showInterstitialAd shows a toast instead of the ad.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is read when the timer fires, not when the ad loads, so
                                // a value written during those 10 s still counts.
                                Boolean showid = prefs.getBoolean("showid", false);

                                if (showid) {
                                    showInterstitialAd();
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putBoolean("showid", false);
                                    editor.apply();
                                }

                            }
                        }, 10000);

                        // The callbacks clear the field so a used or broken ad isn't shown a
                        // second time.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });

    }

    // Show the progress dialog with a loading message
    public void showProgress() {
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order matters: views and adapter first, then prefs, then listeners that use them, then
     * handleIntent, which may start loads that need all of these; the service and ads come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
        loadPreferences();
        setClickListeners();
        setupScrollListener();
        handleIntent();
        startNotificationService();
        initAds();
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Only a submitted query triggers searchAds; typing alone does nothing, since
        // onQueryTextChange returns false without acting.
        SearchView searchView = (SearchView) menu.findItem(R.id.actionSearch).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves SearchView's default submit handling in place after the
                // search starts.
                searchAds(s);
                return false;
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNewIntent(Intent i) {
        // setIntent makes getIntent return the new intent. Only "id" is handled here; a
        // "CategoryID" extra in a new intent is ignored, unlike in handleIntent.
        setIntent(i);

        if (i != null) {
            if (i.hasExtra("id")) {
                String id = i.getStringExtra("id");

                // Reset to 0 for the same reason as in handleIntent: the next bottom scroll starts
                // again at page 1.
                pageNo=0;
                loadAdById(Integer.parseInt(id));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only the action bar's up arrow is handled here, and it behaves like the back button.
        if (i != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on pause so the dialog doesn't outlive the visible activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // prefs is loaded again here, so the "isback" and "CategoryID" values read below reflect
        // what other screens wrote while this one was paused.
        prefs = getSharedPreferences("MyApps", android.content.Context.MODE_PRIVATE);
        Boolean isback = prefs.getBoolean("isback", false);

        // When "isback" is set, the list is rebuilt from page 1 of the stored category, and the
        // flag is then cleared so the reload happens only once per flag.
        if (isback) {

            ads.clear();
            adapter.notifyDataSetChanged();
            String catid = prefs.getString("CategoryID", "1");
            // This is the page number passed to loadAds, not a post id; it matches the pageNo
            // reset below.
            int id = 1;

            pageNo=1;
            loadAds(id, catid);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isback", false);
            editor.apply();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same dismissal as in onPause, repeated for the case where the activity stops.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
