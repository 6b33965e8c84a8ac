// Stand-in for Branch's BranchUniversalObject. No link service is reached here: the short URL is
// made locally from the content's fields and the link properties, and handed to the listener.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import java.util.Map;

public class BranchUniversalObject {

    public enum CONTENT_INDEX_MODE { PUBLIC, PRIVATE }

    private String canonicalIdentifier;
    private String title;
    private String description;
    private String imageUrl;

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * The mode is ignored in this stub, unlike Branch, which keeps it for content indexing.
     */
    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE mode) {
        return this;
    }

    /**
     * The listener is called at once, on the calling thread, and never gets an error, unlike
     * Branch, which answers later and can pass a BranchError.
     */
    public void generateShortUrl(Context context, LinkProperties properties,
                                 Branch.BranchLinkCreateListener listener) {
        Uri.Builder link = new Uri.Builder().scheme("https").authority(context.getPackageName() + ".link")
                .appendPath(canonicalIdentifier)
                .appendQueryParameter("channel", properties.channel)
                .appendQueryParameter("title", title)
                .appendQueryParameter("image", imageUrl);
        if (description != null) {
            link.appendQueryParameter("description", description);
        }
        for (Map.Entry<String, String> parameter : properties.controlParameters.entrySet()) {
            link.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        listener.onLinkCreate(link.build().toString(), null);
    }
}
