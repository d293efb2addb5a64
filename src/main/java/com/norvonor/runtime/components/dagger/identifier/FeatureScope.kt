/*
 * Defines a javax.inject scope annotation whose retention is runtime.
 */
package com.norvonor.runtime.components.dagger.identifier

import javax.inject.Scope

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class FeatureScope
