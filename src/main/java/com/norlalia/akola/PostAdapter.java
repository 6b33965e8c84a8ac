/*
 * Binds a list of posts into RecyclerView rows and wires every action a row offers. Each bind
 * fills in the text, date and image, shows a native ad on rows 1, 4, 7 and so on, and sizes the
 * image by category. Taps on the image, title or website save the post's URL under "URL" in the
 * "MyApps" preferences and open TermsOfService. The options menu shares through a Branch short
 * link, opens reporting, or allows edit and delete only when the saved userid matches the post's
 * owner; delete goes back to the host activity's deleteAd.
 */
package com.norlalia.akola;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kr.co.prnd.readmore.ReadMoreTextView;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    private ArrayList<Post> posts;
    private Activity activity;

    /**
     * Shared "MyApps" preferences: userid is read from them and URL is written to them.
     */
    SharedPreferences prefs;

    String branchDomain = "links.example";

    PostAdapter(Activity a, ArrayList<Post> postItem) {
        posts = postItem;
        activity = a;
        prefs = activity.getSharedPreferences("MyApps", Context.MODE_PRIVATE);
    }

    /**
     * Initialises the ads SDK and starts an asynchronous load on every call; the ad is styled and
     * placed into the given template only once loading succeeds, and a failed load leaves the
     * template without an ad.
     */
    private void loadNativeAd(TemplateView template) {

        MobileAds.initialize(activity);
        AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(activity.getResources().getColor(R.color.gnt_test_background_color))).build();
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, which contains the ad template; onBindViewHolder shows
        // or hides it per position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapters_adds, parent, false);
        PostViewHolder pvh = new PostViewHolder(view);
        return pvh;
    }

    /**
     * Asks before deleting: only the Yes button triggers a delete, and because the dialog is not
     * cancelable, back or an outside tap cannot dismiss it.
     */
    void confirmDelete(final String postId) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setCancelable(false);
        alertDialog.setMessage("Are you sure you want to delete?");

        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Any host that is not UserAllPosts is cast to MainActivity, so the host activity
                // must be one of these two or Yes throws ClassCastException.
                if (activity instanceof UserAllPosts) {
                    ((UserAllPosts) activity).deleteAd(postId);
                } else {
                    ((MainActivity) activity).deleteAd(postId);
                }
                dialog.dismiss();
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();

        // getButton returns the buttons only after show(), so the colours are set once the dialog
        // is displayed.
        Button nbutton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        nbutton.setTextColor(ContextCompat.getColor(activity, android.R.color.black));

        Button pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        pbutton.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Holds the row views; description and title show the same post title in different widgets,
     * with one visible at a time depending on category.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        ReadMoreTextView description;
        TextView website;
        TextView title;
        TextView postedBy;
        TextView date;
        ImageView whatsappIcon;
        ImageView facebookIcon;
        ImageView image;
        ImageView reportIcon;
        public TextView optionsButton;

        TemplateView template;

        PostViewHolder(View itemView) {
            super(itemView);

            description = itemView.findViewById(R.id.txt_title);
            website = itemView.findViewById(R.id.website);
            title = itemView.findViewById(R.id.title);
            postedBy = itemView.findViewById(R.id.txt_adds_details);
            date = itemView.findViewById(R.id.txt_date);
            whatsappIcon = itemView.findViewById(R.id.img_whatsapp);
            facebookIcon = itemView.findViewById(R.id.img_facebook);
            image = itemView.findViewById(R.id.img);
            reportIcon = itemView.findViewById(R.id.report);
            template = itemView.findViewById(R.id.my_template);
            optionsButton = itemView.findViewById(R.id.textViewOptions);
        }
    }

    /**
     * Builds a Branch content object for the post and asks for a short link asynchronously; when
     * it arrives, the link is sent as plain text to the app with the given package. The method
     * returns the image argument at once, before the link exists, and a link error is only logged.
     */
    public String shareViaWhatsApp(String postId, String title, String image, String metaDescription, String packageName) {

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier(postId)
                .setTitle(title)
                .setContentDescription(metaDescription)
                .setContentImageUrl(image)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        // The $desktop_url control parameter sets where the link sends visitors on desktop.
        LinkProperties lp = new LinkProperties()
                .setChannel("whatsapp")
                .addControlParameter("$desktop_url", "http://www.portal.example");

        buo.generateShortUrl(activity, lp, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error == null) {
                    Log.i("MyApp", "got my Branch link to share: " + url);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    // setFlags replaces the whole flag set, so the read-permission flag has to be
                    // added after it with addFlags.
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setPackage limits the share to one app; if that app is not installed,
                    // startActivity throws ActivityNotFoundException and a toast is shown instead.
                    shareIntent.setPackage(packageName);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        activity.startActivity(shareIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(activity, "app have not been installed.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Log.e("error", error.toString());
                }
            }
        });

        return image;
    }

    /**
     * Same flow as shareViaWhatsApp, except that the link's channel is "facebook" and a successful
     * link is not logged.
     */
    public String shareViaFacebook(String postId, String title, String image, String metaDescription, String packageName) {

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier(postId)
                .setTitle(title)
                .setContentDescription(metaDescription)
                .setContentImageUrl(image)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        LinkProperties lp = new LinkProperties()
                .setChannel("facebook")
                .addControlParameter("$desktop_url", "http://www.portal.example");

        buo.generateShortUrl(activity, lp, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error == null) {

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setPackage(packageName);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        activity.startActivity(shareIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(activity, "app have not been installed.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Log.e("error", error.toString());
                }
            }
        });

        return image;
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {

        // Each bind resets every view that varies by post, because recycled rows keep the previous
        // post's state.
        final Post post = posts.get(position);

        // Both text views get the post title parsed as HTML; the category check below decides
        // which one is visible.
        holder.description.setText(Html.fromHtml(post.getTitle()));
        holder.title.setText(Html.fromHtml(post.getTitle()));

        holder.postedBy.setText("Posted By - " + post.userName);

        holder.website.setText(post.getWebsite());

        // Positions 1, 4, 7 and so on show a native ad: position 0 gives 0 % 3 = 0 and hides it,
        // while position 4 gives 1 and loads one.
        if (position % 3 == 1) {
            loadNativeAd(holder.template);
            holder.template.setVisibility(View.VISIBLE);
        } else {
            holder.template.setVisibility(View.GONE);
        }

        // created_at is expected in ISO-8601 form with milliseconds and a literal Z; the parser is
        // set to UTC so the Z time is read as UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            System.out.println(posts.get(position).getCreatedAt());
            Date date = sdf.parse(posts.get(position).getCreatedAt());

            // The output format has no zone set, so it uses the device's default zone and locale,
            // and a time near midnight UTC can show as the neighbouring day.
            SimpleDateFormat formattedDate = new SimpleDateFormat("MMM dd, yyyy");

            holder.date.setText("Posted at - " + formattedDate.format(date));

        } catch (Exception e) {

            // If error getting date then just show the raw created_at value
            holder.date.setText(posts.get(position).getCreatedAt());
        }

        // categoryId must be a decimal integer string, because parseInt throws
        // NumberFormatException otherwise and nothing here catches it. Categories 1 and 10 show
        // the plain title with the image at its natural height; all others show the description
        // widget with a 600-pixel image scaled by FIT_XY, which ignores aspect ratio.
        if (Integer.parseInt(post.getCategoryId()) == 1 ||
                Integer.parseInt(post.getCategoryId()) == 10) {

            holder.description.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            // A recycled row may carry a picture post's size and scale.
            holder.image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } else {

            holder.image.requestLayout();
            holder.image.getLayoutParams().height = 600;
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.description.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
        }

        // Glide loads the picture asynchronously under the activity's lifecycle, and a new load
        // into the same ImageView replaces any earlier one, which suits recycled rows.
        Glide.with(activity).load(posts.get(position).getImage()).into(holder.image);

        holder.postedBy.setOnClickListener(v -> {

            // Opens the poster's post list, passing the owner's id string as "uid".
            Intent intent = new Intent(activity, UserAllPosts.class);
            intent.putExtra("uid", post.userId);
            activity.startActivity(intent);
        });

        // url must not be null, because startsWith is called on it below.
        String url = post.getUrl();

        Log.d("Constraints", "url: " + url);

        // Make sure every url begins with http:// or https://
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        // The lambdas below need an effectively final variable, and url itself is reassigned
        // above.
        final String finalUrl = url;

        // Image, website and title taps behave the same: the URL reaches TermsOfService only
        // through the "URL" preference, not as an intent extra, and apply() updates the in-memory
        // preferences at once, so a read there sees it before the disk write finishes.
        holder.image.setOnClickListener(v -> {

            Log.d("Constraints", "url: " + finalUrl);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("URL", finalUrl);
            editor.apply();

            Intent intent = new Intent(activity, TermsOfService.class);
            activity.startActivity(intent);
        });

        holder.website.setOnClickListener(v -> {

            Log.d("Constraints", "url: " + finalUrl);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("URL", finalUrl);
            editor.apply();

            Intent intent = new Intent(activity, TermsOfService.class);
            activity.startActivity(intent);
        });

        holder.title.setOnClickListener(v -> {

            Log.d("Constraints", "url: " + finalUrl);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("URL", finalUrl);
            editor.apply();

            Intent intent = new Intent(activity, TermsOfService.class);
            activity.startActivity(intent);
        });

        // The popup menu is built again on every tap, and each item returns false after acting.
        holder.optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Post post = posts.get(position);

                PopupMenu popup = new PopupMenu(activity, view);
                //Inflating the Popup using xml file
                popup.inflate(R.menu.options_menu);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.menu1:

                                // Shares using the post's id, title, image and description,
                                // sending the link to the package named in the last argument; the
                                // description can be null because Post's constructor never sets
                                // it.
                                shareViaFacebook(posts.get(position).getId(), posts.get(position).getTitle(), posts.get(position).getImage(), posts.get(position).getDescription(), "com.facebook.katana");
                                return false;

                            case R.id.menu2:

                                shareViaWhatsApp(posts.get(position).getId(), posts.get(position).getTitle(), posts.get(position).getImage(), posts.get(position).getDescription(), "com.whatsapp");
                                return false;

                            case R.id.menu3:

                                // Reporting needs only the post id, which ReportActivity receives
                                // as the "id" extra.
                                Intent reportIntent = new Intent(activity, ReportActivity.class);
                                reportIntent.putExtra("id", post.id);
                                activity.startActivity(reportIntent);
                                return false;

                            case R.id.menu4:

                                // Posts in categories 10 and 1 cannot be edited, and this is
                                // checked before ownership.
                                if (Integer.parseInt(post.getCategoryId()) == 10 || Integer.parseInt(post.getCategoryId()) == 1) {

                                    Toast.makeText(activity, "Sorry, You can not edit this Post", Toast.LENGTH_LONG).show();
                                    return false;
                                }

                                // The saved userid defaults to 0, so with no saved id the check
                                // passes only for a post whose userId is "0"; a saved 42 and a
                                // post userId of "42" open the editor.
                                int apiUserId = prefs.getInt("userid", 0);
                                int postUserId = Integer.parseInt(post.userId);

                                if (apiUserId == postUserId) {

                                    // The editor receives the id, title and image URL as extras;
                                    // category and city are not passed.
                                    Intent uploadIntent = new Intent(activity, UploadActivity.class);
                                    uploadIntent.putExtra("postid", post.getId());
                                    uploadIntent.putExtra("posttitle", post.getTitle());
                                    uploadIntent.putExtra("postimg", post.getImage());
                                    activity.startActivity(uploadIntent);

                                } else {

                                    Toast.makeText(activity, "Sorry, You are not authorize to edit this post", Toast.LENGTH_LONG).show();
                                }

                                return false;

                            case R.id.menu5:

                                // Delete uses the same owner check as edit, without the category
                                // restriction, and then asks for confirmation.
                                int userId = prefs.getInt("userid", 0);
                                Log.d("Constraints", "userId: " + userId);
                                Log.d("Constraints", "postId: " + post.userId);

                                if (userId == Integer.parseInt(post.userId)) {

                                    confirmDelete(post.id);

                                } else {

                                    Toast.makeText(activity, "Sorry, You are not authorize to delete this post", Toast.LENGTH_LONG).show();
                                }

                                return false;

                            default:
                                break;
                        }

                        return false;
                    }
                });

                popup.show();//showing popup menu
            }
        });
    }
}
