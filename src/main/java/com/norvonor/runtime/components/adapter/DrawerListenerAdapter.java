/*
 * Gives every DrawerLayout.DrawerListener callback an empty default, so an implementor overrides
 * only the drawer events it handles.
 */
package com.norvonor.runtime.components.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerListenerAdapter extends DrawerLayout.DrawerListener{

    @Override
    default void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    default void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    default void onDrawerClosed(@NonNull View drawerView) {

    }

    /**
     * The new drawer state is ignored unless an implementor overrides this.
     */
    @Override
    default void onDrawerStateChanged(int newState) {

    }
}
