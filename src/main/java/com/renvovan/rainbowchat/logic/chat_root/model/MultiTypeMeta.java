/*
 * Holds a message's structured content: a type string, text and a list of attached file entries.
 * Gson fills it from JSON in fromJSON, and callers read it back through the getters. Each
 * MIVTFileItem records one attachment's name, optional width and height, byte length and digest
 * string.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MultiTypeMeta implements Serializable {
    private String type;
    private String text;
    private List<MIVTFileItem> files;

    public static class MIVTFileItem implements Serializable {
        private String fileName;

        /**
         * Boxed, so an attachment without dimensions stays null rather than 0 after parsing;
         * fileLength is primitive and becomes 0 when the JSON lacks it.
         */
        private Integer w;
        private Integer h;
        private long fileLength;
        private String fileMd5;

        public long getFileLength() {
            return fileLength;
        }

        public String getFileMd5() {
            return fileMd5;
        }


        public String getFileName() {
            return fileName;
        }

        public Integer getH() {
            return h;
        }

        public Integer getW() {
            return w;
        }

        public void setFileLength(long fileLength) {
            this.fileLength = fileLength;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setH(Integer h) {
            this.h = h;
        }

        public void setW(Integer w) {
            this.w = w;
        }
    }


    public List<MIVTFileItem> getFiles() {
        return files;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setFiles(List<MIVTFileItem> files) {
        this.files = files;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any parse failure, such as malformed JSON or a field of the wrong type, is caught and turned
     * into a null return, so callers must check for null.
     */
    public static MultiTypeMeta fromJSON(String json) {
        try {
            Gson gson = new Gson();
            MultiTypeMeta meta = null;
            meta = gson.fromJson(json, MultiTypeMeta.class);
            return meta;
        } catch (Exception e) {
            return null;
        }
    }
}
