package com.garnelor.dlna.service;

/**
 * Stand-in for the DLNA engine's AVTransport GetTransportInfo result (engine not served by any
 * registry): the UPnP transport state (STOPPED, PLAYING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT).
 */
public class TransportInfo {
    public String state;
}
