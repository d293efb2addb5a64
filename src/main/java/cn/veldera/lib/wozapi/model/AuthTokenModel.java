package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result of the login: the bearer token and how many seconds it stays valid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthTokenModel {
    @JsonProperty("accessToken")
    public String AccessToken;

    @JsonProperty("expireInSeconds")
    public int ExpireInSeconds;
}
