/*
 * Holds an id and a display name of any type, set at construction. toString gives the name as
 * text, or an empty string when the name is null, so that lists and spinners show the name.
 */
package com.selsatec.epc.common.dto;

import java.io.Serializable;

/**
 * 一对ID与显示名，toString()返回显示名（供下拉框等显示）。
 */
public class IdName implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private Object name;

	public IdName(Object id, Object name)
	{
		this.id = id;
		this.name = name;
	}

	public Object getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return name == null ? "" : String.valueOf(name);
	}
}
