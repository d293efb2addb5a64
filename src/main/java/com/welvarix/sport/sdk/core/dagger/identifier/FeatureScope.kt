package com.welvarix.sport.sdk.core.dagger.identifier

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * 功能范围内限定
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
