/*
 * Declares an empty final class that has no fields or methods.
 */
package com.live.shuoqiudi.ui.activity;

public final class PlaceholderHolder {
}
