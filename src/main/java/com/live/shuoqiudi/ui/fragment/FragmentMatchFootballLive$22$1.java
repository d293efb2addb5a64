/*
 * Runnable that clears the animating flag on its FragmentMatchFootballLive$22 listener when the
 * collapse animation ends, so taps are accepted again.
 */
package com.live.shuoqiudi.ui.fragment;

class FragmentMatchFootballLive$22$1 implements Runnable {
    public final FragmentMatchFootballLive$22 toggleListener;

    public FragmentMatchFootballLive$22$1(final FragmentMatchFootballLive$22 toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void run() {
        FragmentMatchFootballLive$22.setAnimating(toggleListener, false);
    }
}
