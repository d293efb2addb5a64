/*
 * Holds a match's odds. The DataBean keeps four lists of YazhiBean rows (yazhi, ouzhi, daxiao,
 * jiaoqiu) plus single ouzhi max, min and average rows. Each row names a company and keeps its
 * initial and realtime lines as strings. The checked flag and the setters let code mark a row and
 * rewrite its values after parsing.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A match's odds: per company the initial and the live line (comma-separated). */
public class TabNumberBean extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public List<YazhiBean> yazhi;
        public List<YazhiBean> ouzhi;
        public List<YazhiBean> daxiao;
        public List<YazhiBean> jiaoqiu;
        /**
         * Single rows, not lists, built from the same YazhiBean shape as the per-company rows.
         */
        public YazhiBean ouzhi_max;
        public YazhiBean ouzhi_min;
        public YazhiBean ouzhi_avg;

        public List<YazhiBean> getYazhi() {
            return yazhi;
        }

        public List<YazhiBean> getOuzhi() {
            return ouzhi;
        }

        public List<YazhiBean> getDaxiao() {
            return daxiao;
        }

        public List<YazhiBean> getJiaoqiu() {
            return jiaoqiu;
        }

        public YazhiBean getOuzhi_max() {
            return ouzhi_max;
        }

        public YazhiBean getOuzhi_min() {
            return ouzhi_min;
        }

        public YazhiBean getOuzhi_avg() {
            return ouzhi_avg;
        }

        public static class YazhiBean extends BaseVo {
            public String company_id;
            public String company_name;
            /**
             * Kept as one string that this class never splits, so breaking it into its parts falls
             * to the caller.
             */
            public String initial;
            public String realtime;
            /**
             * A primitive, so it is false unless something sets it.
             */
            public boolean checked;

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public String getRealtime() {
                return realtime;
            }

            public void setRealtime(String realtime) {
                this.realtime = realtime;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * company_name can be changed through a setter, while company_id has only a getter.
             */
            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
