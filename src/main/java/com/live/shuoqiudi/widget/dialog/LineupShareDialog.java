/*
 * Shows a shared poster bitmap inside a card, with a horizontal row of share targets beneath it: a
 * save-locally entry first, then every activity that accepts ACTION_SEND for images. Saving writes
 * a PNG into Pictures/shuoqiudi, either as a direct file plus a media scan below Android Q, or
 * through a MediaStore insert from Q on. Sharing to a listed target writes the bitmap once into
 * the app cache, exposes it through FileProvider, and reuses that uri until the bitmap is replaced
 * or the dialog is dismissed. setPosterBitmap may be called before or after onCreate, and dismiss
 * recycles whatever bitmap the dialog holds.
 */
package com.live.shuoqiudi.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.share2.Share2;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LineupShareDialog extends DialogBase {

    /**
     * Owned by the dialog once set: dismiss recycles it, so a caller must not draw or reuse this
     * bitmap after the dialog closes.
     */
    public Bitmap posterBitmap;
    public ImageView posterView;
    public RecyclerView targetList;
    /**
     * Created lazily by populateShareTargets, so the layout manager and adapter are attached to
     * targetList only once.
     */
    public ShareTargetAdapter shareAdapter;
    /**
     * Content uri of the cached copy of posterBitmap. Null means it has not been written yet. It
     * is cleared whenever the bitmap changes or the dialog closes, so an old file is not sent for
     * a new poster.
     */
    public Uri cachedUri;

    public LineupShareDialog(@NonNull Context context) {
        super(context, R.style.theme_dialogBase);
    }

    /**
     * Static bridges let the adapter's click lambdas call into the dialog instance they are given.
     */
    public static void handleSaveClick(LineupShareDialog dialog) {
        dialog.saveToGallery();
    }

    public static void handleTargetClick(LineupShareDialog dialog, ResolveInfo resolveInfo) {
        dialog.shareToTarget(resolveInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lineup_share);
        // Back presses and taps outside do not close the dialog; the cancel text calling dismiss
        // is the in-dialog way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Each view found by id is null-checked before use, so a layout without one of these ids
        // still opens.
        View overlay = findViewById(R.id.view_share_overlay);
        CardView card = findViewById(R.id.card_share_poster);
        posterView = findViewById(R.id.iv_share_poster);
        targetList = findViewById(R.id.rv_share_targets);
        TextView cancelView = findViewById(R.id.tv_share_cancel);

        if (overlay != null) {
            overlay.setOnClickListener(v -> onPosterOverlayClick(v));
        }
        if (card != null) {
            ViewGroup.LayoutParams param = card.getLayoutParams();
            if (param != null) {
                DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                int screenHeight = metrics.heightPixels;
                int screenWidth = metrics.widthPixels;
                // The card is sized from the screen, not the layout: for a 1080x2400 screen it
                // becomes 864 px wide and 1680 px tall.
                param.height = (int) (screenHeight * 0.7f);
                param.width = (int) (screenWidth * 0.8f);
                card.setLayoutParams(param);
            }
            // Registering an empty handler makes the card clickable, so taps on the poster stop at
            // the card.
            card.setOnClickListener(v -> onPosterCardClick(v));
        }
        // Runs after targetList is looked up; populateShareTargets returns early while targetList
        // is still null.
        populateShareTargets();
        if (cancelView != null) {
            cancelView.setOnClickListener(this::onCancelClick);
        }
        // A bitmap handed over before the dialog was created is applied here, because posterView
        // did not exist when setPosterBitmap ran.
        if (posterBitmap != null && posterView != null) {
            posterView.setImageBitmap(posterBitmap);
        }

        Window window = getWindow();
        if (window != null) {
            // A full-screen window pinned to the top lets the overlay cover the whole screen
            // behind the card.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.TOP);
        }
    }

    // Consumes clicks so they do not fall through to views below
    public static void onPosterOverlayClick(View v) {
    }

    public static void onPosterCardClick(View v) {
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Writes posterBitmap to the shared Pictures/shuoqiudi folder and reports the outcome with a
     * toast. A missing or recycled bitmap, a folder that cannot be made, a null MediaStore uri and
     * any thrown exception all end in the same app_i18n_0659 message.
     */
    public final void saveToGallery() {
        if (posterBitmap == null || posterBitmap.isRecycled()) {
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0659));
            return;
        }

        // A millisecond timestamp gives each save its own file name.
        String fileName = "lineup_share_" + System.currentTimeMillis() + ".png";

        try {
            // Before Q the file is written directly into public storage, which needs the storage
            // permission; from Q on MediaStore places it with no permission check here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Activity activity = getOwnerActivity();
                // When there is neither an owner activity nor an activity context, the permission
                // check is skipped and the write is attempted anyway.
                if (activity == null && getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                }
                if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // After asking for permission with request code 1001 this save stops; nothing
                    // is written on this call.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                    showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0661));
                    return;
                }

                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shuoqiudi");
                if (!dir.exists() && !dir.mkdirs()) {
                    showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0659));
                    return;
                }

                File imageFile = new File(dir, fileName);
                try (FileOutputStream out_file = SentryFileOutputStream.Factory.create(new FileOutputStream(imageFile), imageFile)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    posterBitmap.compress(Bitmap.CompressFormat.PNG, 100, out_file);
                    out_file.flush();
                }

                try {
                    // A failed gallery insert is ignored because the file itself has already been
                    // written.
                    MediaStore.Images.Media.insertImage(getContext().getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
                } catch (Exception ignore) {
                }

                // Asks the media scanner to index the new file so it shows up in gallery apps.
                Intent intent_media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent_media.setData(Uri.fromFile(imageFile));
                getContext().sendBroadcast(intent_media);

                showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0660));
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // The same Pictures/shuoqiudi folder as the file path used below Q.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "shuoqiudi");
                Uri imageUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (imageUri != null) {
                    try (OutputStream fos = getContext().getContentResolver().openOutputStream(imageUri)) {
                        if (fos != null) {
                            posterBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        }
                    }
                    showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0660));
                    return;
                }
                showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0659));
            }
        } catch (Exception e) {
            Timber.e(e, "保存分享图片失败");
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0659));
        }
    }

    /**
     * Replaces the poster and clears cachedUri, so the next share writes a fresh cache file. The
     * previous bitmap is not recycled here.
     */
    public void setPosterBitmap(Bitmap bitmap) {
        this.posterBitmap = bitmap;
        this.cachedUri = null;
        if (posterView != null) {
            posterView.setImageBitmap(bitmap);
        }
    }

    /**
     * Rebuilds the list each time: the save-locally entry is always at position 0, followed by the
     * queried apps in PackageManager order.
     */
    public final void populateShareTargets() {
        if (targetList == null) {
            return;
        }
        if (shareAdapter == null) {
            shareAdapter = new ShareTargetAdapter();
            targetList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            targetList.setAdapter(shareAdapter);
        }

        List<ShareTarget> targets = new ArrayList<>();
        targets.add(ShareTarget.forSaveLocal());
        targets.addAll(queryShareTargets());
        shareAdapter.setTargets(targets);
    }

    public final List<ShareTarget> queryShareTargets() {
        List<ShareTarget> targets = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // MATCH_DEFAULT_ONLY keeps only activities that also accept CATEGORY_DEFAULT, as a plain
        // startActivity call requires.
        List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities != null) {
            for (ResolveInfo resolveInfo : activities) {
                targets.add(ShareTarget.forResolveInfo(resolveInfo));
            }
        }
        return targets;
    }

    /**
     * The image is cleared from posterView before the bitmap is recycled, so the view never tries
     * to draw a recycled bitmap.
     */
    @Override
    public void dismiss() {
        if (posterView != null) {
            posterView.setImageDrawable(null);
        }
        if (posterBitmap != null && !posterBitmap.isRecycled()) {
            posterBitmap.recycle();
        }
        posterBitmap = null;
        cachedUri = null;
        super.dismiss();
    }

    /**
     * Unlike shareToTarget, this writes a new cache file on every call instead of reusing
     * cachedUri, then passes the uri to Share2.
     */
    public final void shareImage() {
        if (posterBitmap == null || posterBitmap.isRecycled()) {
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146));
            return;
        }

        Activity activity = getOwnerActivity();
        if (activity == null && getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity == null) {
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146));
            return;
        }

        Uri sharePath = saveBitmapToCache(posterBitmap);
        if (sharePath == null) {
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146));
            return;
        }

        new Share2.Builder(activity)
                .setContentType("image/*")
                .setShareFileUri(sharePath)
                .build()
                .shareBySystem();
    }

    /**
     * Sends the cached poster uri straight to the one app the user picked, skipping the system
     * chooser.
     */
    public final void shareToTarget(ResolveInfo targetInfo) {
        if (targetInfo == null) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (activity == null && getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity == null) {
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146));
            return;
        }

        Uri uri = getShareUri();
        if (uri == null) {
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146));
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app can read the FileProvider content uri only because this flag
            // grants temporary read access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If the chosen app has gone away since the list was built, startActivity throws and
            // the catch below shows the share-failure toast.
            intent.setComponent(new ComponentName(targetInfo.activityInfo.packageName, targetInfo.activityInfo.name));
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "分享异常");
            showToast(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0146));
        }
    }

    /**
     * Returns null rather than throwing when the cache folder cannot be made or writing fails.
     * FileProvider.getUriForFile throws unless a provider is declared with the authority
     * packageName + ".fileProvider" and its paths cover the lineup_share cache folder.
     */
    public final Uri saveBitmapToCache(Bitmap bitmap) {
        try {
            File cacheDir = new File(getContext().getCacheDir(), "lineup_share");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }

            File imageFile = new File(cacheDir, "lineup_share_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(imageFile), imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", imageFile);
        } catch (Exception e) {
            Timber.e(e, "保存分享图片失败");
            return null;
        }
    }

    /**
     * Writes the cache file at most once per bitmap. It returns null when there is no usable
     * bitmap, and also while the write keeps failing, in which case the next call tries again.
     */
    public final Uri getShareUri() {
        if (cachedUri == null && posterBitmap != null && !posterBitmap.isRecycled()) {
            cachedUri = saveBitmapToCache(posterBitmap);
        }
        return cachedUri;
    }

    public final void showToast(String text) {
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
        float density = getContext().getResources().getDisplayMetrics().density;
        // The toast sits 80 dp below the top edge, rounded to pixels: at density 3.0, 80 × 3 + 0.5
        // = 240.5, which truncates to 240 px.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (density * 80.0f + 0.5f));
        toast.show();
    }

    /**
     * One row in the target list: either the save-locally entry (isSaveLocal true, resolveInfo
     * null) or an app entry carrying its ResolveInfo.
     */
    public static class ShareTarget {
        public final boolean isSaveLocal;
        public final ResolveInfo resolveInfo;

        public ShareTarget(boolean isSaveLocal, ResolveInfo resolveInfo) {
            this.isSaveLocal = isSaveLocal;
            this.resolveInfo = resolveInfo;
        }

        public static ShareTarget forResolveInfo(ResolveInfo resolveInfo) {
            return new ShareTarget(false, resolveInfo);
        }

        public static ShareTarget forSaveLocal() {
            return new ShareTarget(true, null);
        }
    }

    /**
     * Non-static so its click handlers can reach the enclosing dialog through
     * LineupShareDialog.this.
     */
    public class ShareTargetAdapter extends RecyclerView.Adapter<ShareTargetAdapter.ShareTargetHolder> {
        public final List<ShareTarget> targets = new ArrayList<>();

        @NonNull
        @Override
        public ShareTargetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_target, parent, false);
            return new ShareTargetHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareTargetHolder holder, int position) {
            ShareTarget target = targets.get(position);
            if (target.isSaveLocal) {
                holder.iconView.setImageResource(R.mipmap.ico_save);
                holder.nameView.setText(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0662));
                holder.itemView.setOnClickListener(v -> handleSaveClick(LineupShareDialog.this));
            } else {
                PackageManager pm = getContext().getPackageManager();
                // Icon and label are loaded from PackageManager on every bind, not cached with the
                // target.
                holder.iconView.setImageDrawable(target.resolveInfo.loadIcon(pm));
                holder.nameView.setText(target.resolveInfo.loadLabel(pm));
                holder.itemView.setOnClickListener(v -> onTargetClick(target, v));
            }
        }

        @Override
        public int getItemCount() {
            return targets.size();
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not show. A
         * null list empties the row.
         */
        public void setTargets(List<ShareTarget> newTargets) {
            targets.clear();
            if (newTargets != null) {
                targets.addAll(newTargets);
            }
            notifyDataSetChanged();
        }

        public final void onTargetClick(ShareTarget target, View view) {
            handleTargetClick(LineupShareDialog.this, target.resolveInfo);
        }

        public class ShareTargetHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView nameView;

            public ShareTargetHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_share_icon);
                nameView = itemView.findViewById(R.id.tv_share_name);
            }
        }
    }
}
