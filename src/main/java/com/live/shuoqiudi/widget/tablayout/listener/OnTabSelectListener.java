package com.live.shuoqiudi.widget.tablayout.listener;

/**
 * Tab taps of the host's tab layouts: a tap on another tab selects it, a tap on the selected one
 * reselects it.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
