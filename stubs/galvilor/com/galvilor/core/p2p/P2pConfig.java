/*
 * Stand-in for the P2P streaming engine's configuration (the engine is not served by any
 * registry); only what com.galvilor.core uses.
 */
package com.galvilor.core.p2p;

public class P2pConfig {

    /** What the engine asks the host player. */
    public interface PlayerInteractor {
        /** Buffered duration in milliseconds. */
        long a();
    }

    /** Set by the host player; null until one is attached. */
    public PlayerInteractor playerInteractor;

    public PlayerInteractor A() {
        return playerInteractor;
    }
}
