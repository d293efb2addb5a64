package com.garnelor.dlna.service;

/**
 * Stand-in for the DLNA engine's AVTransport GetPositionInfo result (engine not served by any
 * registry): track duration and position, both "H:MM:SS".
 */
public class PositionInfo {
    public String duration;
    public String relTime;
}
