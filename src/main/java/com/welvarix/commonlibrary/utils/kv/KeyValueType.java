package com.welvarix.commonlibrary.utils.kv;

/**
 * The store that KeyValueUtils.init sets up: SharedPreferences mirrored into MMKV, MMKV alone, or
 * SharedPreferences alone.
 */
public enum KeyValueType {
    ALL, MMKV, SP
}
