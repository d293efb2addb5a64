package cn.veldera.lib.wozapi.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What the vendor server grants an accepted app registration; iSupportGA allows the dps://action
 * (general action) protocol.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DpsAppNetInfo {
    public boolean iSupportGA;

    public boolean getiSupportGA() {
        return iSupportGA;
    }
}
