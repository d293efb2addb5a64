/*
 * Checked exception that carries an optional short message beside the usual detail message.
 * toString returns the short message when CommonUtils.isEmpty reports it non-empty, and otherwise
 * the standard Throwable text.
 */
package com.selsatec.epc.common.util;

/**
 * 异常处理类<br>
 */
public class EException extends Exception {
    private String shortMessage;

    public EException(String shortMessage, String msg) {
        super(msg);
        this.shortMessage = shortMessage;
    }

    public EException(String msg) {
        this(null, msg);
    }

    public EException(String shortMessage, String msg, Throwable cause) {
        super(msg, cause);
        this.shortMessage = shortMessage;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String message) {
        shortMessage = message;
    }

    @Override
    public String toString() {
        return CommonUtils.isEmpty(shortMessage) ? super.toString() : shortMessage;
    }
}
