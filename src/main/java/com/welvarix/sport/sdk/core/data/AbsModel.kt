/*
 * Every subclass instance runs register() inside each of the five platform model objects, in this
 * order, during construction. This happens before the subclass's own property initialisers run.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.data.bti.BTIModel
import com.welvarix.sport.sdk.core.data.fb.FBModel
import com.welvarix.sport.sdk.core.data.im.IMCrawlerModel
import com.welvarix.sport.sdk.core.data.imservice.IMModel
import com.welvarix.sport.sdk.core.data.ob.OBModel

/**
 * 创建时向各平台模型注册自身
 */
abstract class AbsModel {
    init {
        with(IMModel) { register() }
        with(IMCrawlerModel) { register() }
        with(OBModel) { register() }
        with(BTIModel) { register() }
        with(FBModel) { register() }
    }
}
