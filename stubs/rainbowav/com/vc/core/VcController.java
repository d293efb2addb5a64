// Stand-in for the RainbowAV real-time audio/video engine (a device media stack, not served by any
// registry): a plain stand-in so the chat module's call screens run; no media flows. Only what the
// chat module calls.
package com.vc.core;

import android.content.Context;

public class VcController {
    private static VcController instance;

    /** Whether the microphone and the speaker are on. */
    public boolean mMicphone;
    public boolean mSound;

    public static synchronized VcController getInstance() {
        if (instance == null)
            instance = new VcController();
        return instance;
    }

    public void init(Context context) {
    }

    public void uninit() {
        mMicphone = false;
        mSound = false;
    }

    /** Prepares the audio path; true when it is ready (the stand-in is always ready). */
    public boolean initAudio(Context context, int mode) {
        return true;
    }

    public void startAudio() {
    }

    /** The opened camera; null: there is no camera engine. */
    public VcCamera getVcCamera() {
        return null;
    }

    /** Switches the running call to video or to audio only; nothing to switch without an engine. */
    public void switchVideoChat(long toAccount) {
    }

    public void switchAudioChat(long toAccount) {
    }
}
