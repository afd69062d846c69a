/*
 * Shares a product from a product screen. createShareLink stores the product's title, description,
 * image, tags and ids; shareProductViaBranch turns them into a Branch short link; shareText sends
 * text to a chosen app through an ACTION_SEND intent. createShareLink must run before the Branch
 * call, which reads those fields directly. The host only supplies the Context used to start
 * activities and generate links.
 */
package com.elrotra.mone.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Html;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.CartView;
import com.elrotra.mone.callbacks.ProductDetailView;
import com.elrotra.mone.callbacks.ProductInfoView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.io.UnsupportedEncodingException;

import app.api.base.mvp.presenter.BasePresenter;

public class ShareHelper implements BasePresenter {

    private CartView host;
    String title;
    String description;
    String imageUrl;
    String tags;
    private boolean isSku;
    int productId;
    private int skuId;

    /**
     * Both constructors store their view as a CartView, so ProductDetailView and ProductInfoView
     * must each be assignable to it.
     */
    public ShareHelper(ProductDetailView host) {
        this.host = host;
    }

    private void shareViaIntent(ResolveInfo appInfo, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        try {
            // The text is decoded again as UTF-8, and its HTML markup is turned into plain text
            // before sending.
            String encodedData = new String(text.getBytes(), "UTF-8");
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(encodedData).toString());
            // With a null appInfo no component is set, so the system resolves which app receives
            // the intent.
            if (appInfo != null) {
                ComponentName name = new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name);
                sendIntent.setComponent(name);
            }
            sendIntent.setType("text/plain");
            this.host.getContext().startActivity(sendIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void createShareLink(String title, String description, String imageUrl, String tags,boolean isSku,int productId,int skuId) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.tags = tags;
        this.isSku=isSku;
        this.productId = productId;
        this.skuId = skuId;
    }

    public ShareHelper(ProductInfoView host) {
        this.host = host;
    }

    public void shareProductViaBranch(final ResolveInfo appInfo) {

        // is_sku is stored as "1" or "0" through boolToInt, and the sku id as a string. For
        // example, isSku true with skuId 42 gives is_sku "1" and sku_id "42".
        BranchUniversalObject buo = new BranchUniversalObject()

                .setCanonicalIdentifier("item/12345")

                .setTitle(title)

                .setContentDescription(Html.fromHtml(description).toString())

                .setContentImageUrl(imageUrl)

                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

                .addContentMetadata("is_sku",String.valueOf(boolToInt(isSku)))
                .addContentMetadata("sku_id",String.valueOf(skuId));

        // The product id travels as a link control parameter, and the desktop fallback URL is
        // built from MoneApp's dashboard URL.
        LinkProperties lp = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("$desktop_url", MoneApp.getDashboardUrl() + "appDownload/RedirectionToStore?appId=YOUR_APP_ID")
                .addControlParameter("$ios_url", "https://itunes.apple.com/in/app/example-store/id000000000?mt=8")
                .addControlParameter("$android_url","null")
                .addControlParameter("$always_deeplink","true")
                .addControlParameter("$ios_deepview", "default_template")
                .addControlParameter("product_id", String.valueOf(productId))
                .addControlParameter("PLATFORM", "Android");

        // The chosen app and this helper are handed to BranchShareCallback.
        buo.generateShortUrl(this.host.getContext(), lp, new BranchShareCallback(this, appInfo));
    }

    public void shareText(ResolveInfo appInfo, String text) throws UnsupportedEncodingException {
        // appInfo must be non-null here, unlike in shareViaIntent. The three listed packages get
        // the text unchanged. Any other package gets the product_share_msg string, then the text
        // with HTML removed, a newline and a dash, and then the app name.
        switch (appInfo.activityInfo.packageName) {
            case "com.linkedin.android":
            case "com.twitter.android":
            case "com.facebook.katana":
                shareViaIntent(appInfo, text);
                break;
            default:
                shareViaIntent(appInfo, this.host.getContext().getResources().getString(R.string.product_share_msg) +
                        Html.fromHtml(new String(text.getBytes(), "UTF-8")) + " \n- " + this.host.getContext().getResources().getString(R.string.app_name_mone));
                break;
        }

    }

    public int boolToInt(boolean b) {
        return b ? 1 : 0;
    }
}
