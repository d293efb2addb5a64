/*
 * Binds the views of the main_about layout to typed final fields, so callers reach them without
 * their own lookups. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the constructor. If
 * any child is missing, the lookup stops and bind throws a NullPointerException naming that
 * resource. bind casts the root, so it must be a LinearLayout, and since the fields are final, one
 * instance stays tied to the single tree it was built from.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * {@link ViewBinding} 变量 {@code R.layout.main_about} 布局的 {@code xml} 相关系类
 */
public final class MainAboutBinding implements ViewBinding {

    /**
     * 此变量的根视图. 通常这是此文件中最顶层的视图
     * <p>若要获取根视图, 请使用 {@code getRoot()} 方法
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each view field is set by bind from exactly one id in the layout. It is never null, because
     * bind throws rather than build a binding with a gap.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final Button facebookButton;

    @NonNull
    public final Button mailButton;

    @NonNull
    public final Button officialWebsiteButton;

    @NonNull
    public final Button privacyPolicyButton;

    @NonNull
    public final LinearLayout snsLayout;

    @NonNull
    public final Button termsConditionsButton;

    @NonNull
    public final CustomeTitleBar titleBar;

    @NonNull
    public final Button tumblrButton;

    @NonNull
    public final Button twitterButton;

    @NonNull
    public final TextView versionView;

    @NonNull
    public final TextView blockInfoView;

    /**
     * secondLayout is declared last, but the constructor takes it as the fifth argument, so the
     * field order says nothing about the argument order.
     */
    @NonNull
    public final LinearLayout secondLayout;

    /**
     * The parameters follow bind's lookup order, with secondLayout right after firstLayout. Eight
     * of them are Buttons, so swapping two Buttons still compiles, and the mistake only shows when
     * the wrong button reacts at runtime.
     */
    public MainAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull Button mainAboutFacebook,
            @NonNull Button mainAboutMail, @NonNull Button mainAboutOfficialWebsite,
            @NonNull Button mainAboutPrivacyPolicy, @NonNull LinearLayout mainAboutSnsEnLl,
            @NonNull Button mainAboutTermsConditions, @NonNull CustomeTitleBar mainAboutTitleBar,
            @NonNull Button mainAboutTumblr, @NonNull Button mainAboutTwitter,
            @NonNull TextView mainAboutVersionView, @NonNull TextView smsBlockInfo8) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.facebookButton = mainAboutFacebook;
        this.mailButton = mainAboutMail;
        this.officialWebsiteButton = mainAboutOfficialWebsite;
        this.privacyPolicyButton = mainAboutPrivacyPolicy;
        this.snsLayout = mainAboutSnsEnLl;
        this.termsConditionsButton = mainAboutTermsConditions;
        this.titleBar = mainAboutTitleBar;
        this.tumblrButton = mainAboutTumblr;
        this.twitterButton = mainAboutTwitter;
        this.versionView = mainAboutVersionView;
        this.blockInfoView = smsBlockInfo8;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to the constructor, which is the top of the tree that
        // every other field sits under.
        return rootView;
    }

    @NonNull
    public static MainAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for, so the root's
        // layout_ attributes are not applied until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, and a non-null parent still supplies layout params; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.main_about, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static MainAboutBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出, 抛出带资源名的异常
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that failed. A full pass returns from inside the block and never reaches
        // the throw.
        missingId: {
            id = R.id.imageView1;
            // The lookups run in this order, so when several views are missing, only the first
            // one, starting with imageView1, is reported.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.main_about_facebook;
            Button mainAboutFacebook = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutFacebook == null) {
                break missingId;
            }

            id = R.id.main_about_mail;
            Button mainAboutMail = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutMail == null) {
                break missingId;
            }

            id = R.id.main_about_official_website;
            Button mainAboutOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutOfficialWebsite == null) {
                break missingId;
            }

            id = R.id.main_about_privacy_policy;
            Button mainAboutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.main_about_sns_en_ll;
            LinearLayout mainAboutSnsEnLl = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutSnsEnLl == null) {
                break missingId;
            }

            id = R.id.main_about_terms_conditions;
            Button mainAboutTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutTermsConditions == null) {
                break missingId;
            }

            id = R.id.main_about_titleBar;
            CustomeTitleBar mainAboutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutTitleBar == null) {
                break missingId;
            }

            id = R.id.main_about_tumblr;
            Button mainAboutTumblr = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutTumblr == null) {
                break missingId;
            }

            id = R.id.main_about_twitter;
            Button mainAboutTwitter = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutTwitter == null) {
                break missingId;
            }

            id = R.id.main_about_versionView;
            TextView mainAboutVersionView = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutVersionView == null) {
                break missingId;
            }

            id = R.id.sms_block_info8;
            TextView smsBlockInfo8 = ViewBindings.findChildViewById(rootView, id);
            if (smsBlockInfo8 == null) {
                break missingId;
            }

            // The cast runs only after all fifteen lookups succeed; if the root is not a
            // LinearLayout, it throws a ClassCastException instead of the missing-view error.
            return new MainAboutBinding((LinearLayout) rootView, firstImage, secondImage, firstLayout,
                    secondLayout, mainAboutFacebook, mainAboutMail, mainAboutOfficialWebsite,
                    mainAboutPrivacyPolicy, mainAboutSnsEnLl, mainAboutTermsConditions,
                    mainAboutTitleBar, mainAboutTumblr, mainAboutTwitter, mainAboutVersionView,
                    smsBlockInfo8);
        }
        // Turns the numeric id into its full resource name, such as a name ending in
        // id/main_about_mail, so the message is readable. An id that is not in the resources would
        // make this throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, for example "Missing required
        // view with ID: ...:id/main_about_mail".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
