/*
 * Declares no fields, methods or superclass, so it holds no data.
 */
package com.live.shuoqiudi.entity;

public class UedEntryBean {
}
