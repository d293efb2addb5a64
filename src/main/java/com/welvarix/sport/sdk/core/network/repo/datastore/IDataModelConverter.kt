package com.welvarix.sport.sdk.core.network.repo.datastore

/** Turns a cached value of type [T] into JSON text and back (see [DataModelConverter]). */
interface IDataModelConverter<T> {
    fun fromJson(json: String): T?

    fun toJson(data: T): String
}
