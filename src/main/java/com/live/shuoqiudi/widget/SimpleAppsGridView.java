/*
 * Inflates view_apps into itself and fills its gv_apps grid with five fixed entries, each an icon
 * resource and a label, through an AppsAdapter.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.keyboard.adpater.AppsAdapter;

import java.util.ArrayList;

public class SimpleAppsGridView extends RelativeLayout {
    public View rootView;
    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout and returns this view, so rootView is
        // this view and populateApps can look up the grid right away.
        rootView =  ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_apps, this);
        populateApps();
    }

    public void populateApps() {
        GridView appsGridView = rootView.findViewById(R.id.gv_apps);
        ArrayList<AppsAdapter.AppBean> applist = new ArrayList<AppsAdapter.AppBean>();
        // Labels come from the application object's resources rather than this view's context; the
        // order added here is the order the adapter receives.
        applist.add(new AppsAdapter.AppBean(R.mipmap.icon_photo, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0615)));
        applist.add(new AppsAdapter.AppBean(R.mipmap.icon_camera, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0616)));
        applist.add(new AppsAdapter.AppBean(R.mipmap.icon_file, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0617)));
        applist.add(new AppsAdapter.AppBean(R.mipmap.icon_loaction, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0618)));
        applist.add(new AppsAdapter.AppBean(R.mipmap.businesscard, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0619)));
        appsGridView.setAdapter(new AppsAdapter(getContext(), applist));
    }
}
