package com.github.iielse.imageviewer.encrypt.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point that delegates to {@link Glide} and hands out {@link GlideRequests}.
 * Use this class instead of {@link Glide}.
 *
 * <p>This class should not be instantiated.
 *
 * @see Glide
 * @see GlideRequests
 */
public final class GlideApp {

  private GlideApp() {
  }

  /**
   * Allows hardware bitmap.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  /**
   * Returns the {@link Glide} singleton.
   */
  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * Returns Glide's default disk cache directory, or null if it can't be determined.
   */
  @Nullable
  @SuppressWarnings("WeakerAccess")
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * Returns the subdirectory of Glide's disk cache with the given name, or null if it can't be
   * determined.
   */
  @Nullable
  @SuppressWarnings("WeakerAccess")
  public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String directoryName) {
    return Glide.getPhotoCacheDir(context, directoryName);
  }

  /**
   * Initializes Glide with the given {@link GlideBuilder}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initGlideWithBuilder(
      @NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  /**
   * Initializes Glide with the given instance directly.
   *
   * @deprecated Use {@link #initGlideWithBuilder(android.content.Context, GlideBuilder)} instead.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  @Deprecated
  public static void initGlide(Glide glide) {
    Glide.init(glide);
  }

  /**
   * Tears down the Glide singleton.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * Starts requests for the given {@link Activity}.
   *
   * @deprecated Use {@link #withFragmentActivity(FragmentActivity)} instead.
   */
  @NonNull
  @Deprecated
  public static GlideRequests withActivity(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Starts requests for the given framework {@link Fragment}.
   *
   * @deprecated Use {@link #withSupportFragment(androidx.fragment.app.Fragment)} instead.
   */
  @NonNull
  @Deprecated
  public static GlideRequests withFragment(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  /**
   * Starts requests for the given view's Fragment or Activity.
   */
  @NonNull
  public static GlideRequests withView(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }

  @NonNull
  public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
