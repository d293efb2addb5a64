package com.live.shuoqiudi.utils.keyboard.data;

/**
 * A text emoticon of the panel: what it inserts (content) and its picture.
 */
public class EmoticonEntity {
    private final String content;
    private final String iconUri;

    public EmoticonEntity(String content, String iconUri) {
        this.content = content;
        this.iconUri = iconUri;
    }

    public String getContent() {
        return content;
    }

    public String getIconUri() {
        return iconUri;
    }
}
