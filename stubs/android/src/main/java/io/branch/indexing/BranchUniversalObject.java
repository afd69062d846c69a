// Stand-in for the Branch SDK (link service, whose link server can't be reached here): makes a product's link on the
// device from its metadata and its link's control parameters; Branch.initSession reads them back from such a link.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import java.util.LinkedHashMap;
import java.util.Map;

public class BranchUniversalObject {
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public enum CONTENT_INDEX_MODE {
        PUBLIC
    }

    // Identifier, title, description, image and indexing describe the content for the link server's preview page
    // and search index; there is no link server here, so they are not kept.
    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        return this;
    }

    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE mode) {
        return this;
    }

    public BranchUniversalObject addContentMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    /**
     * The link is https://LINK_HOST/feature?key=value&... with the metadata and then the control parameters. Those
     * starting with '$' tell the link server where to send a click from other devices, so they stay out of it.
     */
    public void generateShortUrl(Context context, LinkProperties linkProperties, Branch.BranchLinkCreateListener listener) {
        Map<String, String> params = new LinkedHashMap<>(metadata);
        params.putAll(linkProperties.getControlParams());
        Uri.Builder link = new Uri.Builder().scheme("https").authority(Branch.LINK_HOST).path(linkProperties.getFeature());
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().startsWith("$")) {
                link.appendQueryParameter(p.getKey(), p.getValue());
            }
        }
        String url = link.build().toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onLinkCreate(url, null));
    }
}
