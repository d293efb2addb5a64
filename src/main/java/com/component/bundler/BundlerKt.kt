/*
 * Builds an Intent by running a block against a fresh Bundler.
 */
package com.component.bundler

import android.content.Intent

@InlineBundleDsl
fun bundler(block: Bundler.() -> Unit): Intent =
    Bundler().apply(block).intent
