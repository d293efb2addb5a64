package com.live.shuoqiudi.ui.activity;

import java.util.Observable;
import java.util.Observer;

class ActivityVideoUpdateObserver implements Observer {

    public final ActivityVideo outerActivity;

    public ActivityVideoUpdateObserver(final ActivityVideo outerActivity) {
        this.outerActivity = outerActivity;
    }

    /**
     * Rebuilds the playback views of the held ActivityVideo on every notification from the
     * observed object.
     */
    @Override
    public void update(Observable o, Object arg) {
        ActivityVideo.initPlaybackViews(this.outerActivity);
    }
}
