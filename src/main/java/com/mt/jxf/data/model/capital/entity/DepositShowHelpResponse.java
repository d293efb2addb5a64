/*
 * Holds a type, a flag and a url, read through getters only. Without setters or a constructor,
 * unset fields stay null or false.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class DepositShowHelpResponse implements BaseEntity {

    private String type;
    private boolean flag;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFlag() {
        return flag;
    }
}
