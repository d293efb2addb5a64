/*
 * Declares an empty final class with no members or behaviour.
 */
package com.renvovan.rainbowchat.logic.chat_friend.vv;

public final class VoiceCallDialogExtras {
}
