/*
 * Request body that carries only a pay-way string, fixed at construction.
 */
package com.mt.jxf.data.model.capital.entity;

public class RecommendDigitalRequest {
    private String payWay;

    public RecommendDigitalRequest(String payWay) {
        this.payWay = payWay;
    }
}
