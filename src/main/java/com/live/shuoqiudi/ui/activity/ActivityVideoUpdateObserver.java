package com.live.shuoqiudi.ui.activity;

import java.util.Observable;
import java.util.Observer;

class ActivityVideoUpdateObserver implements Observer {

    public final ActivitySimilarVideo outerActivity;

    public ActivityVideoUpdateObserver(final ActivitySimilarVideo outerActivity) {
        this.outerActivity = outerActivity;
    }

    /**
     * Rebuilds the playback views of the held ActivitySimilarVideo on every notification from the
     * observed object.
     */
    @Override
    public void update(Observable o, Object arg) {
        this.outerActivity.initLiveUrlsLayout();
    }
}
