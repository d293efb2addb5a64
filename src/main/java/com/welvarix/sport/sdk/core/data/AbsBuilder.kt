/*
 * Abstract, serializable builder. Subclasses fill source step by step, and createModel runs the
 * six build steps in one set order, so each step sees source as the steps before it left it.
 */
package com.welvarix.sport.sdk.core.data

import java.io.Serializable

abstract class AbsBuilder<T> : Serializable {
    abstract var source: T
    abstract var target: Any
    abstract fun buildBasic()
    abstract fun buildTime()
    abstract fun buildTeam()
    abstract fun buildLeague()
    abstract fun buildScoresBoard()
    abstract fun buildBetType()

    /**
     * 按固定顺序构建各部分，并返回构建后的数据源
     */
    fun createModel(): T {
        buildBasic()
        buildTime()
        buildTeam()
        buildLeague()
        buildScoresBoard()
        buildBetType()
        return source
    }
}
