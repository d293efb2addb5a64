/*
 * Fetches the update URL with a shared OkHttp client and parses the body with XQ.parseUpdateEntity
 * on OkHttp's callback thread. Only when a newer version is reported is showPrompt handed to the
 * main thread. The dialog's OK button opens the download URL in another app; for a forced update
 * the dialog can't be cancelled and stays open after OK.
 */
package com.live.shuoqiudi.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.xupdate.entity.UpdateEntity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * The version check: asks the update URL, reads the answer with XQ.parseUpdateEntity, and when a
 * newer version exists offers its download (a forced update can't be dismissed).
 */
public class XUpdate {

    /**
     * One client serves every check, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Checks in the background; the prompt shows on the main thread. */
        public void update() {
            // With no URL, nothing is requested and no prompt can appear.
            if (TextUtils.isEmpty(updateUrl)) {
                return;
            }
            CLIENT.newCall(new Request.Builder().url(updateUrl).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Failures are only logged; the user sees nothing.
                    Timber.e(e, "version check failed");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The body can be read only once, so it is read in full before the response is
                    // closed. A missing body becomes "" and is left to parseUpdateEntity.
                    String body = response.body() == null ? "" : response.body().string();
                    response.close();
                    // Any exception from parsing, including a null entity reaching
                    // isHasNewVersion, is logged and no prompt is shown.
                    try {
                        UpdateEntity entity = XQ.parseUpdateEntity(body);
                        if (entity.isHasNewVersion()) {
                            XQ.runOnMainThread(() -> showPrompt(entity));
                        }
                    } catch (Exception e) {
                        Timber.e(e, "version answer unreadable");
                    }
                }
            });
        }

        private void showPrompt(UpdateEntity entity) {
            // A finishing Activity is about to lose its window, so no dialog is shown on it.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.sdk_login_form_have_latest_version_update_now)
                            + " " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton(android.R.string.ok, (d, which) -> openDownload(entity));
            if (!entity.isForce()) {
                dialog.setNegativeButton(android.R.string.cancel, null);
            }
            // The dialog's buttons exist only once it is shown, so the listener swap below has to
            // come after show.
            AlertDialog shown = dialog.show();
            if (entity.isForce()) {
                // Replacing the button's listener stops the dialog's own dismiss on click, so a
                // forced prompt stays up after the download opens.
                shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> openDownload(entity));
            }
        }

        private void openDownload(UpdateEntity entity) {
            // With no download URL, OK does nothing; a forced prompt then simply stays.
            if (!TextUtils.isEmpty(entity.getDownloadUrl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                // Needed when the context is not an Activity, such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
