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
        if (FragmentMatchFootballLive.shouldResetCollapse(this$0)) {
            FragmentMatchFootballLive.getCollapseItems(this$0).clear();
            FragmentMatchFootballLive.refreshCollapseItems(this$0);
            FragmentMatchFootballLive.resetCollapseState(this$0);
            FragmentMatchFootballLive.updateCollapseText(this$0, val$tvCollapse);
            return;
        }
        // remember the expanded height the first time it is known
        if (FragmentMatchFootballLive.getCollapsibleHeight(this$0) < 0 && val$collapsible.getHeight() > 0) {
            FragmentMatchFootballLive.setCollapsibleHeight(this$0, val$collapsible.getHeight());
        }
        // The height is still unknown because the view has not been laid out, so the click does
        // nothing.
        if (FragmentMatchFootballLive.getCollapsibleHeight(this$0) <= 0) {
            return;
        }
        if (FragmentMatchFootballLive.isExpanded(this$0)) {
            animating = true;
            // The expanded state and label change before the animation starts.
            FragmentMatchFootballLive.setExpanded(this$0, false);
            FragmentMatchFootballLive.updateCollapseText(this$0, val$tvCollapse);
            View arrow = val$ivArrow;
            if (arrow != null) {
                // The arrow at 180 degrees means collapsed and at 0 means expanded. Both turns
                // take 250 ms.
                arrow.animate().rotation(180.0F).setDuration(250L).start();
            }
            FragmentMatchFootballLive fragment = this$0;
            View collapsible = val$collapsible;
            FragmentMatchFootballLive.animateHeight(fragment, collapsible, collapsible.getHeight(), 0,
                    new FragmentMatchFootballLive$22$1(this));
        } else {
            animating = true;
            FragmentMatchFootballLive.setExpanded(this$0, true);
            FragmentMatchFootballLive.updateCollapseText(this$0, val$tvCollapse);
            View arrow = val$ivArrow;
            if (arrow != null) {
                arrow.animate().rotation(0.0F).setDuration(250L).start();
            }
            FragmentMatchFootballLive fragment = this$0;
            // Expands from 0 to the remembered height, because the view's own height is 0 while
            // collapsed.
            FragmentMatchFootballLive.animateHeight(fragment, val$collapsible, 0,
                    FragmentMatchFootballLive.getCollapsibleHeight(fragment),
                    new FragmentMatchFootballLive$22$2(this));
        }
    }
}
