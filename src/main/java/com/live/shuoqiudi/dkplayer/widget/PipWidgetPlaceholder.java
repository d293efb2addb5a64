/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.shuoqiudi.dkplayer.widget;

public final class PipWidgetPlaceholder {
}
