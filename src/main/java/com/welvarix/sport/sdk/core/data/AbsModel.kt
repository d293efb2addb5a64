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
    /**
     * This runs before subclass initialisers, so subclass properties are still unset when each
     * registry receives this.
     */
    init {
        IMModel.register(this)
        IMCrawlerModel.register(this)
        OBModel.register(this)
        BTIModel.register(this)
        FBModel.register(this)
    }
}
