/*
 * Three fixed tags; getAll returns them in a new array on each call.
 */
package com.renvovan.rainbowchat.utils;

/**
 * 自定义TAGs。
 * 用于区分或确定调用的是哪个TAG
 */
public enum Tags {
	TRACE,
	DEBUG_1,
	ROOM_DB;

	public static Tags[] getAll() {
		return new Tags[] { TRACE, DEBUG_1, ROOM_DB};
	}
}
