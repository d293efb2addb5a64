/*
 * Holds what one searchable content source returned: the source itself plus its matched items,
 * kept as plain Objects whose real type depends on that source.
 */
package com.renvovan.rainbowchat.logic.search.model;

import com.renvovan.rainbowchat.logic.search.content.SearchableContent;

import java.util.List;

public class SearchResult
{
	public SearchableContent searchableContent;
	public List<Object> searchedResults;

	public SearchResult(SearchableContent searchableContent, List<Object> searchedResults)
	{
		this.searchableContent = searchableContent;
		this.searchedResults = searchedResults;
	}
		
	public SearchableContent getSearchableContent() {
		return searchableContent;
	}
	public List<Object> getSearchedResults() {
		return searchedResults;
	}
	
	/**
	 * 返回搜索结果条数（无结果列表时为0）.
	 */
	public int getResultCount()
	{
		// A null list counts as zero results, so the count can be asked for before any list has
		// been set, and never throws.
		return searchedResults != null?searchedResults.size():0;
	}
	
	public void setSearchableContent(SearchableContent searchableContent) {
		this.searchableContent = searchableContent;
	}
	public void setSearchedResults(List<Object> searchedResults) {
		this.searchedResults = searchedResults;
	}
}
