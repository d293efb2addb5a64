/*
 * Handles taps on the live-match info header. A tap either flushes pending news into the event
 * list, or animates the collapsible panel between its remembered height and zero while rotating
 * the arrow and updating the collapse text. The animating flag blocks further taps until one of
 * the two Runnables passed to accessAnimateHeight clears it through setAnimating.
 */
package com.live.shuoqiudi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FragmentMatchFootballLive$22 implements View.OnClickListener {
    public final FragmentMatchFootballLive liveFragment;
    public final TextView collapseText;
    public final View collapsibleView;
    public final ImageView arrowView;
    public boolean animating;

    public FragmentMatchFootballLive$22(final FragmentMatchFootballLive liveFragment, final TextView tvCollapse,
            final View collapsible, final ImageView ivArrow) {
        this.liveFragment = liveFragment;
        collapseText = tvCollapse;
        collapsibleView = collapsible;
        arrowView = ivArrow;
        animating = false;
    }

    /**
     * Static setter that the end-of-animation Runnables use to reset the flag.
     */
    public static void setAnimating(FragmentMatchFootballLive$22 listener, boolean animating) {
        listener.animating = animating;
    }

    @Override
    public void onClick(View v) {
        // ignore clicks while the expand/collapse animation is running
        if (animating) {
            return;
        }
        // When the fragment has events, a tap refreshes the news list and scrolls it to the top
        // instead of toggling the panel.
        if (liveFragment.hasEvents()) {
            liveFragment.displayedNews.clear();
            liveFragment.mergePendingNews();
            FragmentMatchFootballLive.accessScrollEventsToTop(liveFragment);
            FragmentMatchFootballLive.accessUpdateCollapseText(liveFragment, collapseText);
            return;
        }
        // remember the expanded height the first time it is known
        if (FragmentMatchFootballLive.getLastScrollIndex(liveFragment) < 0 && collapsibleView.getHeight() > 0) {
            liveFragment.lastScrollIndex = collapsibleView.getHeight();
        }
        // The fragment's lastScrollIndex field holds the panel's expanded height in pixels. A
        // value of zero or less means no height has been recorded, so there is nothing to animate;
        // for example, a first tap on a panel of height 0 does nothing.
        if (FragmentMatchFootballLive.getLastScrollIndex(liveFragment) <= 0) {
            return;
        }
        // Collapsing animates from the current height down to 0 and turns the arrow to 180
        // degrees; expanding animates from 0 up to the stored height and turns the arrow back to
        // 0. Both animating and infoExpanded are set before the animation starts, so a tap during
        // the animation is rejected.
        if (liveFragment.infoExpanded) {
            animating = true;
            liveFragment.infoExpanded = false;
            FragmentMatchFootballLive.accessUpdateCollapseText(liveFragment, collapseText);
            View arrow = arrowView;
            if (arrow != null) {
                arrow.animate().rotation(180.0F).setDuration(FragmentMatchFootballLive.ANIM_DURATION_MS).start();
            }
            FragmentMatchFootballLive fragment = liveFragment;
            View collapsible = collapsibleView;
            FragmentMatchFootballLive.accessAnimateHeight(fragment, collapsible, collapsible.getHeight(), 0,
                    new FragmentMatchFootballLive$22$1(this));
        } else {
            animating = true;
            liveFragment.infoExpanded = true;
            FragmentMatchFootballLive.accessUpdateCollapseText(liveFragment, collapseText);
            View arrow = arrowView;
            if (arrow != null) {
                arrow.animate().rotation(0.0F).setDuration(FragmentMatchFootballLive.ANIM_DURATION_MS).start();
            }
            FragmentMatchFootballLive fragment = liveFragment;
            FragmentMatchFootballLive.accessAnimateHeight(fragment, collapsibleView, 0,
                    FragmentMatchFootballLive.getLastScrollIndex(fragment),
                    new FragmentMatchFootballLive$22$2(this));
        }
    }
}
