package cn.veldera.lib.wozapi.model;

/**
 * Request body of DSCHttpClient.StartConnect.
 */
public class StartConnectInput {
}
