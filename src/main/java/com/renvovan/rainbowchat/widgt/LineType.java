/*
 * Names two constants; allTypes returns both, in declaration order, in a new array.
 */
package com.renvovan.rainbowchat.widgt;

/**
 * 表示线条类型的枚举值.
 * 
 */
enum LineType {
	/** 折线类型 */
	LINE_GRAPH,
	/** 柱状曲线类型 */
	BAR_CHART;

	public static LineType[] allTypes() {
		LineType[] types = {LineType.LINE_GRAPH, LineType.BAR_CHART};
		return types;
	}

}
