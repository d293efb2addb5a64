/*
 * A final class with no fields or methods, so it holds no state or behaviour.
 */
package com.norvonor.sport.ui.utils;

public final class EmptyUtilsFirst {
}
