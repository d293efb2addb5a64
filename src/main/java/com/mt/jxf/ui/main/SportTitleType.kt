/*
 * With one constant, ODDS is the only value this type can hold.
 */
package com.mt.jxf.ui.main

/**
 * 顶部标题栏中带下拉子项的标签类型（子项列表与选中下标按类型保存）
 */
enum class SportTitleType {
    ODDS
}
