/*
 * Empty event type with no fields, so receivers react to its type alone.
 */
package com.mt.jxf.event;

public class CouponPlatformTypeChangedEvent {

    public CouponPlatformTypeChangedEvent() {
    }
}
