/*
 * Declares an empty final class that has no declared fields or methods.
 */
package com.renvovan.rainbowchat.logic.profile.voice;

public final class UploadPVoiceStub {
}
