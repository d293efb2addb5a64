package com.live.shuoqiudi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Toggles the collapsible section with a height animation and rotates the arrow. Clicks are
 * ignored while an animation runs.
 */
class FragmentMatchFootballLive$22 implements View.OnClickListener {
    public final FragmentMatchFootballLive this$0;
    public final TextView val$tvCollapse;
    public final View val$collapsible;
    public final ImageView val$ivArrow;
    /**
     * Set before each animation and cleared by the completion callback passed to animateHeight.
     */
    public boolean animating;

    public FragmentMatchFootballLive$22(final FragmentMatchFootballLive this$0, final TextView tvCollapse,
            final View collapsible, final ImageView ivArrow) {
        this.this$0 = this$0;
        val$tvCollapse = tvCollapse;
        val$collapsible = collapsible;
        val$ivArrow = ivArrow;
        animating = false;
    }

    public static void setAnimating(FragmentMatchFootballLive$22 listener, boolean animating) {
        listener.animating = animating;
    }

    @Override
    public void onClick(View v) {
        // ignore clicks while the expand/collapse animation is running
        if (animating) {
            return;
        }
        // The reset path clears and refreshes the items, then returns without animating.
        if (this$0.hasEvents()) {
            this$0.displayedNews.clear();
            this$0.mergePendingNews();
            FragmentMatchFootballLive.accessScrollEventsToTop(this$0);
            FragmentMatchFootballLive.accessUpdateCollapseText(this$0, val$tvCollapse);
            return;
        }
        // remember the expanded height the first time it is known
        if (FragmentMatchFootballLive.getLastScrollIndex(this$0) < 0 && val$collapsible.getHeight() > 0) {
            this$0.lastScrollIndex = val$collapsible.getHeight();
        }
        // The height is still unknown because the view has not been laid out, so the click does
        // nothing.
        if (FragmentMatchFootballLive.getLastScrollIndex(this$0) <= 0) {
            return;
        }
        if (this$0.infoExpanded) {
            animating = true;
            // The expanded state and label change before the animation starts.
            this$0.infoExpanded = false;
            FragmentMatchFootballLive.accessUpdateCollapseText(this$0, val$tvCollapse);
            View arrow = val$ivArrow;
            if (arrow != null) {
                // The arrow at 180 degrees means collapsed and at 0 means expanded. Both turns
                // take 250 ms.
                arrow.animate().rotation(180.0F).setDuration(250L).start();
            }
            FragmentMatchFootballLive fragment = this$0;
            View collapsible = val$collapsible;
            FragmentMatchFootballLive.accessAnimateHeight(fragment, collapsible, collapsible.getHeight(), 0,
                    new FragmentMatchFootballLive$22$1(this));
        } else {
            animating = true;
            this$0.infoExpanded = true;
            FragmentMatchFootballLive.accessUpdateCollapseText(this$0, val$tvCollapse);
            View arrow = val$ivArrow;
            if (arrow != null) {
                arrow.animate().rotation(0.0F).setDuration(250L).start();
            }
            FragmentMatchFootballLive fragment = this$0;
            // Expands from 0 to the remembered height, because the view's own height is 0 while
            // collapsed.
            FragmentMatchFootballLive.accessAnimateHeight(fragment, val$collapsible, 0,
                    FragmentMatchFootballLive.getLastScrollIndex(fragment),
                    new FragmentMatchFootballLive$22$2(this));
        }
    }
}
