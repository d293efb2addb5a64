/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvovan.rainbowchat.logic.sns_group;

public final class GroupPlaceholderOne {
}
