package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of DSCHttpClient.StartUp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StartUpResult {
}
