/*
 * Click listener that forwards each click to FragmentMatchFootballLive.onViewClicked with the
 * fragment it was built with.
 */
package com.live.shuoqiudi.ui.fragment;

import android.view.View;

class FragmentMatchFootballLive$36 implements View.OnClickListener {
    public final FragmentMatchFootballLive fragment;

    public FragmentMatchFootballLive$36(final FragmentMatchFootballLive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentMatchFootballLive.onViewClicked(fragment);
    }
}
