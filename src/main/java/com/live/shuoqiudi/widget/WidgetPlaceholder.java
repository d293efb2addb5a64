/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.shuoqiudi.widget;

public final class WidgetPlaceholder {
}
