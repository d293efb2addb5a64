/*
 * Final class with no members, so it holds nothing.
 */
package com.mt.jxf.data.model.capital;

public final class CapitalUtils {
}
