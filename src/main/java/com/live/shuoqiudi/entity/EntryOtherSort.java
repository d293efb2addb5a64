/*
 * Lists the other-sport categories, each with a display name and a type number. Unlike most beans
 * here, DataBean also has setters, so code can build or edit a category after parsing.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** The other sports' categories. */
public class EntryOtherSort extends BaseVo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public String name;
        public int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
