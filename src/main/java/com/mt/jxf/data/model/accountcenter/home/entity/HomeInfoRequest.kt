/*
 * Wraps a single non-null type string, which has no default and must be given.
 */
package com.mt.jxf.data.model.accountcenter.home.entity

data class HomeInfoRequest(
    var type: String
)
