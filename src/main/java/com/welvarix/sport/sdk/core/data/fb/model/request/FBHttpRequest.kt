/*
 * Base request giving subclasses a mutable languageType, defaulting to CMN.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import java.io.Serializable

open class FBHttpRequest(
    var languageType: String = "CMN"
) : Serializable
