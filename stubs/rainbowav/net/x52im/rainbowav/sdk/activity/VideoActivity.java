// Stand-in for the RainbowAV real-time audio/video engine (a device media stack, not served by any
// registry): a plain stand-in so the chat module's call screens run; no media flows. Only what the
// chat module calls.
package net.x52im.rainbowav.sdk.activity;

public class VideoActivity {
    /** Switches the camera shown in the given surface; without an engine there is none to switch. */
    public static class SwitchCameraRunnable implements Runnable {
        private final int surfaceId;

        public SwitchCameraRunnable(int surfaceId) {
            this.surfaceId = surfaceId;
        }

        @Override
        public void run() {
        }
    }
}
