package com.garnelor.dlna.service;

/**
 * Stand-in for the DLNA engine's content directory item (engine not served by any registry):
 * one media item of a server as the casting library reads it.
 */
public class ContentInfo {
    public String id;
    public String parentId;
    public int childCount;
    public String title;
    public String protocalInfo;
    public String resourceUrl;
    public String thumbnailUrl;
    public String mediaClasString;
    public long size;
}
