/*
 * Declares an empty final class with no members at all.
 */
package com.live.shuoqiudi.widget;

public final class WidgetStub {
}
