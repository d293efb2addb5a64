package cn.veldera.lib.wozapi.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * App config from the vendor server (RxApkHttpClient.GetAppCfg).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DpsAppNetCfg {
}
