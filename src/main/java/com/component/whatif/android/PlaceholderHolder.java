/*
 * Declares an empty final class with no members or behavior.
 */
package com.component.whatif.android;

public final class PlaceholderHolder {}
