/*
 * Pairs two chat messages, from and to, with a group id to describe a reply, and restores that
 * pairing from JSON through Gson.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class ReplyMeta implements Serializable {
    private CMessage from;
    private CMessage to;
    private String gid;

    public CMessage getFrom() {
        return from;
    }

    public String getGid() {
        return gid;
    }

    public CMessage getTo() {
        return to;
    }

    public void setFrom(CMessage from) {
        this.from = from;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setTo(CMessage to) {
        this.to = to;
    }

    public ReplyMeta(CMessage from, CMessage to, String gid) {
        this.from = from;
        this.to = to;
        this.gid = gid;
    }

    /**
     * Returns null instead of throwing when the JSON, including its nested CMessage objects,
     * cannot be parsed into a ReplyMeta.
     */
    public static ReplyMeta fromJSON(String jsonOfAppletMeta) {
        try {
            Gson gson = new Gson();
            ReplyMeta meta = null;
            meta = gson.fromJson(jsonOfAppletMeta, ReplyMeta.class);
            return meta;
        } catch (Exception e) {
            return null;
        }
    }
}
