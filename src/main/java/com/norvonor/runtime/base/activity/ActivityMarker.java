/*
 * Empty final class with no fields or methods, so instances carry no state.
 */
package com.norvonor.runtime.base.activity;

public final class ActivityMarker {
}
