/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.live.shuoqiudi.entity;

public class LiveIsOpenBean {
}
