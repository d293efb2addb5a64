/*
 * Empty marker entity meaning there is no request payload; EncryptRequestBodyConverter turns it
 * into null before building RequestInfo.
 */
package com.mt.jxf.core.net.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 无请求数据时使用的空实体
 **/
public class NullData implements BaseEntity {

    /**
     * The converter tests with instanceof, so a new NullData() works the same as the shared
     * instance.
     */
    public NullData() {
    }

    public static NullData getInstance() {
        return NullDataHolder.getInstance();
    }

    /**
     * The holder idiom creates mInstance when this class first loads, on the first getInstance
     * call.
     */
    public static final class NullDataHolder {
        private static final NullData mInstance = new NullData();

        private NullDataHolder() {
        }

        public static NullData getInstance() {
            return mInstance;
        }
    }
}
