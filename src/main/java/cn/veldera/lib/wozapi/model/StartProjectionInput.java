package cn.veldera.lib.wozapi.model;

/**
 * Request body of DSCHttpClient.StartProjection.
 */
public class StartProjectionInput {
}
