/*
 * Result codes that a launched Activity passes to setResult() and that its caller compares in
 * onActivityResult().
 */
package com.renvovan.rainbowchat.utils;

/**
 * 统一维护和管理Activity跳转result处理时用到的resultCode时的工具类。
 */
public interface ActivityResultCode
{
	public static final int result2001 = 2001;
	public static final int result2002 = 2002;
	/** 与result2002取值相同 */
	public static final int resultAlias2002 = result2002;
}
