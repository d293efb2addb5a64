/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.shuoqiudi.ui.fragment;

public final class EmptyStubThree {
}
