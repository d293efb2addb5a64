package com.garnelor.dlna.service;

/**
 * Stand-in for the DLNA engine's renderer status (engine not served by any registry): state 0
 * stopped, 1 playing, 2 paused, -1 no media; the UPnP state name, the URL, its duration in
 * seconds and an error code.
 */
public class RenderStatus {
    public int state = -1;
    public String stateString;
    public String urlString;
    public int duration;
    public int errcode;
}
