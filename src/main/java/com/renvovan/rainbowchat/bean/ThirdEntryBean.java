/*
 * Holds a response made of a code, a message and a data block describing entry configuration.
 * DataBean carries a type, three per-platform status ints, five named ConfigBean slots and a list
 * of further ConfigBean entries. Each ConfigBean carries a status, a logo, button text and a jump
 * URL. All three classes are plain holders with no checks, so every field reads as null, 0 or
 * false until set, and nothing here links the platform status ints to the ConfigBean status
 * values.
 */
package com.renvovan.rainbowchat.bean;

import java.util.List;

public class ThirdEntryBean {

   /**
    * Stored as a String, unlike the int status fields below, so a caller checking it must compare
    * text.
    */
   private String code;
    private String msg;
    private DataBean data;


    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing ThirdEntryBean.
     */
    public static class DataBean {

        private int type;
        private ConfigBean imConfig;
        private ConfigBean jxfConfig;
        private ConfigBean uedConfig;
        private ConfigBean flConfig;
        private int androidStatus;
        private int h5Status;
        private int iosStatus;
        private ConfigBean thisBettingConfig;
        /**
         * Null until set, which is distinct from an empty list, so code that iterates it must
         * handle null.
         */
        private List<ConfigBean> commonConfigList;

        /**
         * androidStatus, h5Status and iosStatus are independent ints, returned exactly as stored
         * with no range enforced.
         */
        public int getAndroidStatus() {
            return androidStatus;
        }

        public List<ConfigBean> getCommonConfigList() {
            return commonConfigList;
        }

        public ConfigBean getFlConfig() {
            return flConfig;
        }

        public int getH5Status() {
            return h5Status;
        }

        public ConfigBean getImConfig() {
            return imConfig;
        }

        public int getIosStatus() {
            return iosStatus;
        }

        public ConfigBean getJxfConfig() {
            return jxfConfig;
        }

        public ConfigBean getThisBettingConfig() {
            return thisBettingConfig;
        }

        public int getType() {
            return type;
        }

        public ConfigBean getUedConfig() {
            return uedConfig;
        }

        public void setAndroidStatus(int androidStatus) {
            this.androidStatus = androidStatus;
        }

        public void setCommonConfigList(List<ConfigBean> commonConfigList) {
            this.commonConfigList = commonConfigList;
        }

        public void setFlConfig(ConfigBean flConfig) {
            this.flConfig = flConfig;
        }

        public void setH5Status(int h5Status) {
            this.h5Status = h5Status;
        }

        public void setImConfig(ConfigBean imConfig) {
            this.imConfig = imConfig;
        }

        public void setIosStatus(int iosStatus) {
            this.iosStatus = iosStatus;
        }

        public void setJxfConfig(ConfigBean jxfConfig) {
            this.jxfConfig = jxfConfig;
        }

        public void setThisBettingConfig(ConfigBean thisBettingConfig) {
            this.thisBettingConfig = thisBettingConfig;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUedConfig(ConfigBean uedConfig) {
            this.uedConfig = uedConfig;
        }

        /**
         * Serves as the shape of each named slot (imConfig, jxfConfig, uedConfig, flConfig and
         * thisBettingConfig) and of every element of commonConfigList, so the same getters read
         * all of them.
         */
        public static class ConfigBean {

            /**
             * Defaults to 0 when never set; this class gives it no further meaning and never
             * checks it.
             */
            private int status;
            private String logo;
            private String buttonText;
            private String jumpUrl;

            public String getButtonText() {
                return buttonText;
            }

            /**
             * Returned exactly as stored, with no format check, and null when never set.
             */
            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getLogo() {
                return logo;
            }

            public int getStatus() {
                return status;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
