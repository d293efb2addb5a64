/*
 * Request codes passed to startActivityForResult() and matched again in onActivityResult(); each
 * value here is distinct, so a returning result can be traced back to the launch that asked for
 * it.
 */
package com.renvovan.rainbowchat.utils;

/**
 * 统一维护和管理startActivityForResult()跳转用到的请求code时的工具类。
 */
public interface ActivityRequestCode
{
	/**
	 * Any new request code must not reuse a value already listed, or two launches would become
	 * indistinguishable when their results come back.
	 */
	public static final int request1001 = 1001;
	public static final int request1002 = 1002;
	public static final int request1003 = 1003;
	public static final int request1004 = 1004;
	public static final int request1006 = 1006;

	public static final int request1007 = 1007;
	public static final int request1008 = 1008;
	public static final int request1009 = 1009;

	public static final int request1010 = 1010;
	public static final int request1011 = 1011;

	public static final int request1012 = 1012;
	public static final int request1013 = 1013;

	public static final int request1014 = 1014;

	public static final int request1015 = 1015;

	public static final int request1016 = 1016;
	public static final int request1017 = 1017;
	public static final int request1099 = 1099;
    public static final int request1098 = 1098;

	public final static int request1101 = 1101;

	public final static int request1102 = 1102;

	public final static int request1103 = 1103;

	public final static int request1104 = 1104;
}
