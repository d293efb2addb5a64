package com.selsatec.epc.common.util;

import java.io.Serializable;

/**
 * 可在客户端与服务端之间传输的数据对象的标记接口。
 */
public interface ESerializable extends Serializable
{
}
