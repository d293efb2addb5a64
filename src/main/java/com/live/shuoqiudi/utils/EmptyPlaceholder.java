/*
 * Declares an empty final class that has no fields or methods.
 */
package com.live.shuoqiudi.utils;

public final class EmptyPlaceholder {
}
