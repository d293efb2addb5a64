/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.live.shuoqiudi.entity;

public class ChatResp {
}
