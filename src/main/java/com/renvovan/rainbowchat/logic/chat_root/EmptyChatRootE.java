/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.renvovan.rainbowchat.logic.chat_root;

public final class EmptyChatRootE
{
}
