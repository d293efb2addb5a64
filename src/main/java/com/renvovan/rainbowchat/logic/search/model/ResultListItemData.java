/*
 * Wraps one row of the search result list: viewType tells how to read the untyped contentData, and
 * showCategory says whether the row also shows its category header.
 */
package com.renvovan.rainbowchat.logic.search.model;

/**
 * 搜索结果列表项封装数据对象.
 */
public class ResultListItemData {
	/** 内容项的类型 */
    public int viewType;
    /** 父的类型 */
    public int parentViewType = 0;
    /** 是否需要显示目录行 */
    public boolean showCategory;
    /** 具体的内容数据（根据viewType来解析） */
    public Object contentData;

    /**
     * parentViewType is not set here and keeps its default of 0 until setParentViewType is called;
     * callers must cast contentData according to viewType.
     */
    public ResultListItemData(int viewType2, boolean showCatlog2, Object contentData2) {
    	this.viewType = viewType2;
    	this.showCategory = showCatlog2;
    	this.contentData = contentData2;
	}

	public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getParentViewType() {
        return parentViewType;
    }

    public void setParentViewType(int parentViewType) {
        this.parentViewType = parentViewType;
    }

    public boolean isShowCategory() {
        return showCategory;
    }

    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
    }

    public Object getContentData() {
        return contentData;
    }

    public void setContentData(Object contentData) {
        this.contentData = contentData;
    }
}
