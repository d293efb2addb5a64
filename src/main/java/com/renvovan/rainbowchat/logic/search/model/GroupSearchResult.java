/*
 * Pairs a group with an int code that records how the search keyword matched it. GroupViewHolder
 * reads that code to build the hint line under the group name.
 */
package com.renvovan.rainbowchat.logic.search.model;

import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;

public class GroupSearchResult
{
	/** 无匹配 */
	public static final int MATCH_TYPE_NONE = 0;
	/** 命中：包含关键字 */
	public static final int MATCH_TYPE_CONTAINS = 1;
	/** 命中群名和群成员（都包含的话则分为此类型） */
	public static final int MATCH_TYPE_NAME_AND_MEMBER = 2;
	
	public GroupEntity groupEntity;
	/** 命中搜索结果类型 */
	public int matchedType;
	
	/**
	 * Nothing here checks that matchedType is one of the three constants; GroupViewHolder shows no
	 * hint text for any value other than 1 or 2.
	 */
	public GroupSearchResult(GroupEntity t, int matchedType)
	{
		this.groupEntity = t;
		this.matchedType = matchedType;
	}

	public GroupEntity getGroupEntity() {
		return groupEntity;
	}

	public int getMatchedType() {
		return matchedType;
	}

	public void setGroupEntity(GroupEntity groupEntity) {
		this.groupEntity = groupEntity;
	}

	public void setMatchedType(int matchedType) {
		this.matchedType = matchedType;
	}
}
