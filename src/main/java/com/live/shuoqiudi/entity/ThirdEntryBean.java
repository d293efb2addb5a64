/*
 * Holds the answer that configures the third-party entries of the match screens. Its DataBean has
 * an androidStatus int, five named ConfigBean slots and a list of further common ConfigBean
 * entries, all sharing one shape: status, logo, button text and jump link. Each getter returns its
 * field unchanged, so nulls and zeros from the answer pass straight to the caller.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** The third-party entries (chat, betting and others) that the match screens show. */
public class ThirdEntryBean extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        /**
         * An int switch for the Android side, separate from each entry's own status.
         */
        public int androidStatus;
        public ConfigBean imConfig;
        public ConfigBean jxfConfig;
        public ConfigBean uedConfig;
        public ConfigBean flConfig;
        public ConfigBean thisBettingConfig;
        /**
         * Entries beyond the five named slots, in the same ConfigBean shape.
         */
        public List<ConfigBean> commonConfigList;

        public int getAndroidStatus() {
            return androidStatus;
        }

        public ConfigBean getImConfig() {
            return imConfig;
        }

        public ConfigBean getJxfConfig() {
            return jxfConfig;
        }

        public ConfigBean getUedConfig() {
            return uedConfig;
        }

        public ConfigBean getFlConfig() {
            return flConfig;
        }

        public ConfigBean getThisBettingConfig() {
            return thisBettingConfig;
        }

        public List<ConfigBean> getCommonConfigList() {
            return commonConfigList;
        }

        /** An entry: shown when status is 1, with its logo, button text and link. */
        public static class ConfigBean extends BaseVo {
            public int status;
            public String logo;
            public String buttonText;
            public String jumpUrl;

            public int getStatus() {
                return status;
            }

            public String getLogo() {
                return logo;
            }

            public String getButtonText() {
                return buttonText;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
