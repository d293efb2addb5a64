package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Address of the device registered under a numeric cast code. The port comes as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetByPjCodeResult {
    public String ip;
    public String port;
}
