// Stand-in for the RainbowAV real-time audio/video engine (a device media stack, not served by any
// registry): a plain stand-in so the chat module's call screens run; no media flows. Only what the
// chat module calls.
package com.vc.core;

/** The engine's opened camera; the stand-in opens none. */
public class VcCamera {
}
