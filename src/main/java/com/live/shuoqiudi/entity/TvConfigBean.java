package com.live.shuoqiudi.entity;

/** The TV switch (iptv/getIptvConfig): param_value "1" shows the TV tab. */
public class TvConfigBean extends BaseVo {
    public ConfigBean list;

    public static class ConfigBean extends BaseVo {
        public String param_value;
    }
}
