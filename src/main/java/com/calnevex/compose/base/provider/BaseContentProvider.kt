package com.calnevex.compose.base.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Created by the system before Application.onCreate, so the application context is known even
 * when ComposeUi.init was never called. Serves no data.
 */
open class BaseContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        this.context?.applicationContext?.let { appContext = it }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var appContext: Context

        /**
         * Static "context" on the JVM (ComposeUi looks it up by that name); throws until the
         * provider has been created.
         */
        @JvmStatic
        @JvmName("context")
        fun getContext(): Context = appContext
    }
}
