/*
 * Stand-in for the P2P streaming engine's statistics callback (the engine is not served by any
 * registry).
 */
package com.galvilor.core.p2p;

public interface P2pStatisticsListener {
}
