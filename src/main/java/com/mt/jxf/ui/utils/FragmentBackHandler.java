/*
 * Contract that lets a fragment take part in back-press handling, reporting a boolean result.
 */
package com.mt.jxf.ui.utils;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
