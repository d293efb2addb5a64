/*
 * Three feature flags read from JSON, with unknown keys ignored. Because the getters use the get
 * prefix with a lowercase i, Jackson derives names like iSupportGA, which match the public fields,
 * so each flag has one key.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)

public class AppSupportCfg {
    public boolean iSupportGA;
    public boolean iSupportQr;
    public boolean iSupportMirror;

    public boolean getiSupportGA() {
        return iSupportGA;
    }

    public boolean getiSupportMirror() {
        return iSupportMirror;
    }

    public boolean getiSupportQr() {
        return iSupportQr;
    }

    public void setiSupportGA(boolean iSupportGA) {
        this.iSupportGA = iSupportGA;
    }

    public void setiSupportMirror(boolean iSupportMirror) {
        this.iSupportMirror = iSupportMirror;
    }

    public void setiSupportQr(boolean iSupportQr) {
        this.iSupportQr = iSupportQr;
    }
}
