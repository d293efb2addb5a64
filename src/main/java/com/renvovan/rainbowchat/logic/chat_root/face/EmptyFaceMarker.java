/*
 * Empty final class with no members, state or behavior.
 */
package com.renvovan.rainbowchat.logic.chat_root.face;

public final class EmptyFaceMarker
{
}
