/*
 * Collects share settings in the Builder, and shareBySystem turns them into one ACTION_SEND
 * intent. Every field starts unset except the content type, which defaults to text. build only
 * wraps the builder, so setters called after build still change what a later shareBySystem sends.
 */
package com.live.shuoqiudi.utils.share2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares text through the system's share sheet, or straight to one app's component when one is
 * named.
 */
public class Share2 {

    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    /** Opens the chooser (or the named component) with the text. */
    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(builder.contentType);
        intent.putExtra(Intent.EXTRA_TEXT, builder.textContent);
        // A file goes as EXTRA_STREAM, with read permission granted so the receiving app can open
        // a content uri it could not read otherwise.
        if (builder.shareFileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, builder.shareFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Only the package name decides whether the chooser is skipped. When it is set, the intent
        // goes straight to that component, with the class name used as given.
        if (!TextUtils.isEmpty(builder.componentPackageName)) {
            intent.setComponent(new ComponentName(builder.componentPackageName, builder.componentClassName));
            builder.activity.startActivity(intent);
        } else {
            // Otherwise the chooser lists every app that accepts the type, with title as its
            // heading (null when setTitle was never called).
            builder.activity.startActivity(Intent.createChooser(intent, builder.title));
        }
    }

    public static class Builder {
        private final Activity activity;
        /**
         * The MIME type set on the intent; which apps can receive the share depends on it.
         */
        private String contentType = ShareContentType.TEXT;
        private String title;
        private String textContent;
        private String componentPackageName;
        private String componentClassName;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        /**
         * A ComponentName needs both the package and the class; set them together.
         */
        public Builder setShareToComponent(String packageName, String className) {
            this.componentPackageName = packageName;
            this.componentClassName = className;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }

        private android.net.Uri shareFileUri;

        /** The file (an image for "image/*") shared as the intent's stream. */
        public Builder setShareFileUri(android.net.Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }
    }
}
