/*
 * Builds a vertical, centred stack of image, title, message and retry button in code, and sets
 * what they show from an ErrorConfig. An ErrorConfig is filled through one of the builder entry
 * points, whose many alias setters write the same few fields; setConfig then derives each child's
 * content and visibility from those fields. Clicking the retry button calls the OnRetryListener if
 * one is set.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.mone.R;

/**
 * Full-screen error state: an image, a title, a message and a retry button that calls the
 * OnRetryListener. What is shown comes from an ErrorConfig.
 */
public class ErrorView extends LinearLayout implements View.OnClickListener {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView messageView;
    private final Button retryButton;
    /**
     * Null until setOnRetryListener is called; until then clicks do nothing.
     */
    private OnRetryListener onRetryListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16dp through dp(), which truncates: at density 2.625 that is 42 pixels.
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(16);
        addView(titleView, titleParams);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(8);
        addView(messageView, messageParams);

        retryButton = new Button(context);
        // Default label; a config with a retryText replaces it.
        retryButton.setText(R.string.btn_retry);
        retryButton.setOnClickListener(this);
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(16);
        addView(retryButton, retryParams);

        // Applies an empty default config: title, message and image are hidden because they have
        // no content, and the retry button shows, enabled, with the default label.
        setConfig(ErrorConfig.create().build());
    }

    private int dp(int value) {
        // The int cast rounds the pixel value down.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    public void setConfig(ErrorConfig config) {
        // An explicit image wins; otherwise a network error falls back to ic_no_internet;
        // otherwise 0 means no image. For example, image 0 with networkError true picks
        // ic_no_internet.
        int image = config.image != 0 ? config.image : (config.networkError ? R.drawable.ic_no_internet : 0);
        // With no image the previous drawable stays on the view, which the next line hides.
        if (image != 0) {
            imageView.setImageResource(image);
        }
        // Shown only when the visibility flag allows it and an image was resolved.
        imageView.setVisibility(config.imageVisible && image != 0 ? VISIBLE : GONE);
        show(titleView, config.title, config.titleVisible);
        show(messageView, config.message, config.messageVisible);
        // A null retryText keeps whatever label the button already has, including one set by an
        // earlier config.
        if (config.retryText != null) {
            retryButton.setText(config.retryText);
        }
        retryButton.setEnabled(config.retryEnabled);
        retryButton.setVisibility(config.retryVisible ? VISIBLE : GONE);
    }

    private static void show(TextView view, String text, boolean visible) {
        // The text is set even when the view is hidden; null or empty text hides the view whatever
        // the visible flag says.
        view.setText(text);
        view.setVisibility(visible && !TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (onRetryListener != null) {
            onRetryListener.onRetry();
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Marker for screens that show an ErrorView.
     */
    public interface ErrorListener {
    }

    /**
     * What the error view shows. Built by ErrorConfig.builder() / create() or Config.builder().
     */
    public static class ErrorConfig {
        /**
         * Package-private fields written by the builder; null text and image 0 mean there is
         * nothing to show.
         */
        String title;
        String message;
        int image;
        String retryText;
        /**
         * Every visibility and enable flag starts true, so a builder only has to switch things
         * off.
         */
        boolean titleVisible = true;
        boolean messageVisible = true;
        boolean imageVisible = true;
        boolean retryVisible = true;
        boolean retryEnabled = true;
        boolean networkError;

        /**
         * Returns an ErrorConfigBuilder, but its setters return Builder, so chained calls continue
         * as a plain Builder.
         */
        public static ErrorConfigBuilder builder() {
            return new ErrorConfigBuilder();
        }

        public static Builder create() {
            return new Builder();
        }

        /**
         * Each setting can be given under any of the names the screens use.
         */
        public static class Builder {
            /**
             * One config per builder: build returns this same object, so setters called after
             * build still change it.
             */
            private final ErrorConfig config = new ErrorConfig();

            public ErrorConfig build() {
                return config;
            }

            public Builder title(String title) {
                config.title = title;
                return this;
            }

            public Builder setTitle(String title) {
                // Each alias forwards to the base setter, so for any setting the last call wins,
                // whichever name it used.
                return title(title);
            }

            public Builder message(String message) {
                config.message = message;
                return this;
            }

            public Builder setMessage(String message) {
                return message(message);
            }

            public Builder subtitle(String message) {
                return message(message);
            }

            public Builder setSubtitle(String message) {
                return message(message);
            }

            public Builder image(int resId) {
                config.image = resId;
                return this;
            }

            public Builder setImage(int resId) {
                return image(resId);
            }

            public Builder setImageResource(int resId) {
                return image(resId);
            }

            public Builder setIcon(int resId) {
                return image(resId);
            }

            public Builder setIconRes(int resId) {
                return image(resId);
            }

            public Builder retryText(String text) {
                config.retryText = text;
                return this;
            }

            public Builder setRetryText(String text) {
                return retryText(text);
            }

            public Builder buttonText(String text) {
                return retryText(text);
            }

            public Builder setButtonText(String text) {
                return retryText(text);
            }

            public Builder retryVisible(boolean visible) {
                config.retryVisible = visible;
                return this;
            }

            public Builder setRetryVisible(boolean visible) {
                return retryVisible(visible);
            }

            public Builder showRetryButton(boolean visible) {
                return retryVisible(visible);
            }

            public Builder setShowRetryButton(boolean visible) {
                return retryVisible(visible);
            }

            public Builder setShowRetry(boolean visible) {
                return retryVisible(visible);
            }

            public Builder setShowButton(boolean visible) {
                return retryVisible(visible);
            }

            public Builder setActionVisible(boolean visible) {
                return retryVisible(visible);
            }

            public Builder setRetryEnabled(boolean enabled) {
                config.retryEnabled = enabled;
                return this;
            }

            public Builder titleVisible(boolean visible) {
                config.titleVisible = visible;
                return this;
            }

            public Builder showTitle(boolean visible) {
                return titleVisible(visible);
            }

            public Builder setShowTitle(boolean visible) {
                return titleVisible(visible);
            }

            public Builder messageVisible(boolean visible) {
                config.messageVisible = visible;
                return this;
            }

            public Builder setMessageVisible(boolean visible) {
                return messageVisible(visible);
            }

            public Builder setImageVisible(boolean visible) {
                config.imageVisible = visible;
                return this;
            }

            /**
             * Without an image of its own, a network error shows ic_no_internet.
             */
            public Builder setNetworkError(boolean networkError) {
                config.networkError = networkError;
                return this;
            }

            public Builder setNoInternet(boolean networkError) {
                return setNetworkError(networkError);
            }
        }

        /**
         * Adds nothing to Builder; objects from builder() and create() behave the same.
         */
        public static class ErrorConfigBuilder extends Builder {
        }
    }

    /**
     * Same settings as ErrorConfig, under the name some screens use.
     */
    public static class Config {
        /**
         * Returns a Config.Builder, which is an ErrorConfig.Builder with nothing added, so build()
         * yields an ErrorConfig.
         */
        public static Builder builder() {
            return new Builder();
        }

        public static class Builder extends ErrorConfig.Builder {
        }
    }
}
