/*
 * Stand-in for the P2P streaming engine's base class (the engine is not served by any registry);
 * only what com.galvilor.core.a.b uses.
 */
package com.galvilor.core.abs;

import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;

public abstract class h_2 {
    /** The engine's configuration, read by subclasses. */
    public final P2pConfig b;

    public h_2(P2pConfig config, P2pStatisticsListener listener, boolean debug) {
        this.b = config;
    }

    /** Buffered duration of the player, in milliseconds. */
    public abstract long Z();

    public abstract void k0();
}
