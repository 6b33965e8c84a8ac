/*
 * Screen for creating a post or editing an existing one. The category saved in "MyApps"
 * preferences chooses the mode: categories 1 and 10 take a single URL, and any other category
 * takes a title plus an image. The image comes from the camera or the gallery, after Dexter
 * permission checks, and arrives in onActivityResult, which compresses it into imageFile and
 * previews it. On save, submitPost validates the input. It then either writes the title to a text
 * file and uploads it, with the image on create or alone on edit, or posts the URL through
 * Retrofit. A successful call stores isback = true and leaves the screen.
 */
package com.norlalia.akola;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One activity holds all state for the upload: the views, the session values read from
 * preferences, the chosen image file and the edit-mode data taken from the launching intent.
 */
public class UploadActivity extends AppCompatActivity {
    EditText titleField;
    ImageView previewImage;
    Button saveButton;
    ImageCompressor imageCompressor;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    /**
     * Access token read from "atoken" in bindViews, or an empty string when it is missing, and
     * sent with the create and update calls.
     */
    String authToken;
    /**
     * Category id kept as a string because it is sent as is. It is parsed with Integer.parseInt to
     * pick the mode, so a value that is not numeric throws NumberFormatException.
     */
    String categoryId;
    int userId;
    /**
     * Image to upload on create. captureImage sets it before the camera opens, and
     * onActivityResult replaces it with the compressed file.
     */
    File imageFile;
    EditText urlField;
    LinearLayout backgroundLayout;
    /**
     * Set to true in populateFields only when the intent carries "postid". It sends
     * saveTextAndSubmit to updatePostTitle instead of createPostWithImage.
     */
    Boolean isEditMode = false;
    /**
     * Post id from the "postid" extra, parsed with Integer.parseInt in updatePostTitle. It stays
     * empty outside edit mode.
     */
    String postId = "";
    String postImageUrl;

    /**
     * Creates an empty JPEG in the app's Pictures directory. The name prefix is JPEG_ plus a
     * yyyyMMddHHmmss timestamp and an underscore, and File.createTempFile adds random digits, so
     * two captures in the same second still get separate files.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void openGallery() {
        // Open gallery
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 2 routes the result to the gallery branch of onActivityResult, which reads
        // the picked URI from the intent data.
        startActivityForResult(galleryIntent, 2);
    }

    /**
     * The camera returns no image data in its result, so the target file is created and stored in
     * imageFile first. Case 1 of onActivityResult then reads the photo from that same field.
     */
    private void captureImage() {
        // Open camera
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed app can handle ACTION_IMAGE_CAPTURE. If file creation
        // fails, the stack trace is printed and the camera is not opened.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
                // names a declared provider whose paths cover the Pictures directory.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.norlalia.akola.provider",
                        photoFile);
                imageFile = photoFile;
                Log.d("Constraints", "uploaded_image_response: " + imageFile.getAbsolutePath());
                // EXTRA_OUTPUT makes the camera app write the full-size photo to the content URI
                // instead of returning a thumbnail, and request code 1 selects the camera branch.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, 1);
            }
        }
    }

    /**
     * The category decides which input is validated. For example, categoryId "3" needs a title and
     * an image and goes through saveTextAndSubmit, while "1" or "10" needs a URL and goes through
     * submitUrlPost.
     */
    private void submitPost() {
        String error = null;
        if (Integer.parseInt(categoryId) != 10 && Integer.parseInt(categoryId) != 1) {
            String title = titleField.getText().toString();
            if (TextUtils.isEmpty(title)) {
                error = "Title is required";
            } else if(previewImage.getDrawable() == null){
                error = "Image is required";
            } else {
                Log.d("Constraints", "OHHHHHHHHH: ");
                saveTextAndSubmit(title);
                return;

            }
        } else {
            String url = urlField.getText().toString();
            if (TextUtils.isEmpty(url)) {
                error = "Url is required";
            } else if(!Patterns.WEB_URL.matcher(url).matches()){
                error = "Url is not Valid";
            } else {
                submitUrlPost();
                return;
            }
        }

        // Reached only after a validation failure, because both submit branches return early.
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same category rule as submitPost to show either the URL field or the title field
     * with its image area. The two checks have to stay in step.
     */
    private void populateFields() {
        if (Integer.parseInt(categoryId) != 10 && Integer.parseInt(categoryId) != 1) {
            urlField.setVisibility(View.GONE);
            titleField.setVisibility(View.VISIBLE);
            backgroundLayout.setVisibility(View.VISIBLE);
        } else {
            urlField.setVisibility(View.VISIBLE);
            titleField.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
        }

        //Check Edit Mode
        Intent mIntent = getIntent();
        // Edit mode takes the id, title and image URL from the intent. Disabling the preview stops
        // clicks on it, so the existing image cannot be replaced.
        if (mIntent != null && mIntent.hasExtra("postid")) {
            postId = mIntent.getStringExtra("postid");
            String placeTitle = mIntent.getStringExtra("posttitle");
            postImageUrl = mIntent.getStringExtra("postimg");

            titleField.setText(placeTitle);
            Glide.with(this).load(postImageUrl)
                    .into(previewImage);
            previewImage.setEnabled(false);
            isEditMode = true;
        }
    }

    /**
     * Must run before populateFields, which reads categoryId and the views set here.
     */
    private void bindViews() {
        titleField = findViewById(R.id.title);
        previewImage = findViewById(R.id.image);
        saveButton = findViewById(R.id.save);
        progressDialog = new ProgressDialog(UploadActivity.this);

        // Defaults when keys are missing: an empty token, category "1" (which means URL mode) and
        // user id 0.
        prefs = getSharedPreferences("MyApps", MODE_PRIVATE);
        authToken = prefs.getString("atoken", "");
        categoryId = prefs.getString("CategoryID", "1");
        userId = prefs.getInt("userid", 0);
        imageCompressor = new ImageCompressor(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        urlField = findViewById(R.id.url);
        backgroundLayout = findViewById(R.id.bcg);
    }

    private void onPermissionError(DexterError error) {
        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Items are matched by their label text, so these strings must equal the labels built in
     * showImageSourceDialog.
     */
    private void onImageSourceSelected(CharSequence[] items, DialogInterface dialogInterface, int i) {
        if (items[i].equals("Take Photo")) {
            // Both calls pass selection = false. With open_camera = false, a full grant opens the
            // gallery.
            checkMediaPermissions(true, false);
        } else if (items[i].equals("Choose from Library")) {
            checkMediaPermissions(false, false);
        } else if (items[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }

    private void onGoToSettingsClicked(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
    }

    /**
     * Opens this app's system settings page so permanently denied permissions can be granted by
     * hand. onActivityResult has no case for 101, so returning from settings changes nothing on
     * this screen.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Asks for storage and camera permissions together whichever source was picked. The camera or
     * the gallery opens only when all three are granted, and selection = true with open_camera =
     * false makes a full grant do nothing.
     */
    private void checkMediaPermissions(boolean open_camera, boolean selection) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    // open_camera takes priority over selection.
                    if (open_camera) {
                        captureImage();
                    } else if (!selection) {
                        // get image
                        openGallery();
                    }
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // permission is denied permanently, navigate user to app settings
                    showPermissionRationale();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Skips any custom explanation and lets Dexter show the system prompt again.
                token.continuePermissionRequest();
            }
        })
                .withErrorListener(error -> {
                    onPermissionError(error);
                })
                .onSameThread()
                .check();
    }

    /**
     * The dialog lists only two items and is closed by tapping outside it.
     */
    private void showImageSourceDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Library"};
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);
        builder.setItems(items, (dialogInterface, i) -> onImageSourceSelected(items, dialogInterface, i));
        builder.show();
    }

    private void showPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadActivity.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialogInterface, i) -> onGoToSettingsClicked(dialogInterface, i));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Sends only the title text file for the post in postId, together with the token, the literal
     * "1", the category and the user id. No image part is sent.
     */
    private void updatePostTitle(File titleFile) {
        if (isNetworkAvailable()) {
            showSavingProgress();
            Log.d("Constraints", "OHHHHHHHHH: API Called");
            ApiService apiService = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), titleFile);
            // String.valueOf(titleFile) is the file's path, so the part's file name is that whole
            // path and not just "test.txt".
            MultipartBody.Part titlePart = MultipartBody.Part.createFormData("file", String.valueOf(titleFile), requestFile);
            Call<ResponseBody> call = apiService.updatePost(Integer.parseInt(postId),authToken, "1", categoryId,userId, titlePart);

            // FLAG_NOT_TOUCHABLE is set only after the call is built and is cleared in every
            // callback path. Any new exit path needs its own clearFlags.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Log.d("Constraints", "OHHHHHHHHH: API Response");
            // Only a success writes isback = true and goes back. A refusal or a failure leaves the
            // user on this screen.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The progress dialog and the touch block are cleared before the response is
                    // checked, so they end on both success and refusal.
                    dismissProgress();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Log.d("Constraints", "OHHHHHHHHH Err: " + response.message());
                    if (response.isSuccessful()) {
                        Log.d("Constraints", "uploaded_image_response: " + response.body());
                        prefs = getSharedPreferences("MyApps",                 MODE_PRIVATE);
                        SharedPreferences.Editor ed = prefs.edit();       //set values
                        ed.putBoolean("isback",true);
                        ed.apply();
                        onBackPressed();
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Log.d("Constraints", "OHHHHHHHHH Err: " + response.message());
                        // A refusal shows the HTTP reason phrase from response.message(), not the
                        // response body.
                        Toast.makeText(UploadActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only logged. The progress dialog closes and the user is
                    // not shown a message.
                    dismissProgress();
                    Log.d("Constraints", "OHHHHHHHHH Err: " + t.getLocalizedMessage());
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Log.d("Constraints", "onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            // The touch flag was never set on this branch, so clearing it changes nothing and only
            // the toast matters.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Toast.makeText(UploadActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends two multipart parts, the compressed image under "image" as image/jpeg and the title
     * file under "file". The other fields are the same as in updatePostTitle.
     */
    private void createPostWithImage(File compressedImage, File titleFile) {
        if (isNetworkAvailable()) {
            showSavingProgress();
            Log.d("Constraints", "OHHHHHHHHH: API Called");
            ApiService apiService = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            RequestBody requestImage = RequestBody.create(MediaType.parse("image/jpeg"), compressedImage);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", String.valueOf(compressedImage), requestImage);

            RequestBody requestTitle = RequestBody.create(MediaType.parse("multipart/form-data"), titleFile);
            MultipartBody.Part titlePart = MultipartBody.Part.createFormData("file", String.valueOf(titleFile), requestTitle);

            Call<ResponseBody> call = apiService.createPost(authToken, imagePart, "1", categoryId,userId, titlePart);
            // Input is blocked only while the request runs. Each callback below clears the flag,
            // as in updatePostTitle.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Log.d("Constraints", "OHHHHHHHHH: API Response");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissProgress();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Log.d("Constraints", "OHHHHHHHHH Err: " + response.message());
                    if (response.isSuccessful()) {
                        Log.d("Constraints", "uploaded_image_response: " + response.body());
                        prefs = getSharedPreferences("MyApps",                 MODE_PRIVATE);
                        SharedPreferences.Editor ed = prefs.edit();       //set values
                        ed.putBoolean("isback",true);
                        ed.apply();
                        // onBackPressed only calls the superclass, which finishes this activity
                        // and returns to the previous screen.
                        onBackPressed();
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Log.d("Constraints", "OHHHHHHHHH Err: " + response.message());
                        Toast.makeText(UploadActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dismissProgress();
                    Log.d("Constraints", "OHHHHHHHHH Err: " + t.getLocalizedMessage());
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Log.d("Constraints", "onFailure: " + t.getLocalizedMessage());
                }
            });
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Toast.makeText(UploadActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row, or null when there is no row or no path.
     * The cursor is closed in finally on every path, including when getColumnIndexOrThrow throws.
     */
    public String getPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // moveToFirst returns false on an empty cursor, and the resulting null becomes a
            // FileNotFoundException in onActivityResult.
            return cursor.moveToFirst() ? cursor.getString(column_index) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * hide() keeps the dialog object so showSavingProgress can show it again. onPause and
     * onDestroy dismiss it instead.
     */
    public void dismissProgress() {
        progressDialog.hide();
    }

    /**
     * Returns true as soon as any network reports CONNECTED, whatever its type. It returns false
     * when the service or the list is unavailable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the file uploads, this path never sets FLAG_NOT_TOUCHABLE, so the screen stays
     * touchable while the request runs.
     */
    public void submitUrlPost() {
        if (isNetworkAvailable()) {
            ApiService apiService = ApiClient.getClient(new HashMap<>()).create(ApiService.class);
            showSavingProgress();
            // Reads the token again from preferences under the same "atoken" key that filled
            // authToken.
            String accessToken = prefs.getString("atoken", "");
            Integer.parseInt(categoryId);
            Call<JsonObject> call = apiService.createLinkPost(accessToken, urlField.getText().toString(), "1", categoryId,userId);
            call.enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Leaving the screen needs both a 2xx status and a parsed JSON body. A 2xx
                    // with no body shows the reason phrase and stays here.
                    if (response.isSuccessful()) {
                        dismissProgress();
                        if (response.body() != null) {
                            prefs = getSharedPreferences("MyApps",                 MODE_PRIVATE);
                            SharedPreferences.Editor ed = prefs.edit();       //set values
                            ed.putBoolean("isback",true);
                            ed.apply();
                            onBackPressed();
                        } else {
                            Toast.makeText(UploadActivity.this, response.message(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        dismissProgress();
                        Toast.makeText(UploadActivity.this, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A failure only closes the progress dialog, with no message to the user.
                    dismissProgress();
                    call.cancel();
                }
            });

        } else {
            Toast.makeText(UploadActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void showSavingProgress() {
        progressDialog.setMessage("Saving...");
        progressDialog.show();
    }

    /**
     * Writes the title as UTF-8 to test.txt and uploads that file. The directory is a relative
     * path, so it resolves against the process working directory and not against the app's data
     * directory.
     */
    public void saveTextAndSubmit(String txt){
        Log.d("Constraints", "OHHHHHHHHH: " + txt);
        File sdcard = new File("data/data/com.norlalia.akola/");

        //Get the text file
        File file = new File(sdcard, "test.txt");
        // Both branches overwrite the file with the new title and then upload. The only difference
        // is the createNewFile call, so each save replaces the previous title text.
        if (!file.exists()) {
            try {
                file.createNewFile();
                // append = false truncates the file, so a shorter title leaves no leftover
                // characters from a longer one.
                OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file, false),"UTF-8");
                out.write(txt);
                out.flush();
                out.close();
                Log.d("Constraints", "OHHHHHHHHH: ");
                // Edit mode sends only the text file through updatePostTitle, and imageFile is not
                // used. Create mode sends both the image and the text file.
                if(!isEditMode) {
                    createPostWithImage(imageFile, file);
                } else {
                    updatePostTitle(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("Constraints", "ERROR: " + e.getLocalizedMessage());
                Toast.makeText(UploadActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                OutputStreamWriter out =
                        new OutputStreamWriter(new FileOutputStream(file, false),"UTF-8");
                out.write(txt);
                out.flush();
                out.close();
                Log.d("Constraints", "OHHHHHHHHH: ");
                if(!isEditMode) {
                    createPostWithImage(imageFile, file);
                } else {
                    updatePostTitle(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(UploadActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the previous preview and imageFile stay as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // The camera has already written to imageFile. The file returned by the
                        // compressor replaces it, so the upload sends that result.
                        imageFile = imageCompressor.compress(imageFile);
                        // Clears the placeholder background so only the loaded photo shows.
                        previewImage.setBackground(null);
                        Glide.with(this)
                                .load(imageFile)
                                .centerCrop()
                                .into(previewImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // A gallery pick returns a content URI, which has to be turned into a file
                    // path before the compressor can read it.
                    Uri uri = data.getData();
                    try {
                        String path = getPathFromUri(uri);
                        if (path == null) {
                            // A missing path is raised as FileNotFoundException, a subclass of
                            // IOException, so it shares the same toast as a failed compression.
                            throw new FileNotFoundException("No file for " + uri);
                        }
                        imageFile = imageCompressor.compress(new File(path));
                        previewImage.setBackground(null);
                        Glide.with(this)
                                .load(imageFile)
                                .centerCrop()
                                .into(previewImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
                    }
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
        setContentView(R.layout.upload);
        bindViews();
        populateFields();
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageSourceDialog();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPost();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar Up arrow, enabled in bindViews, behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
