package com.welvarix.sport.sdk.core.common

/**
 * Marks a type that code shrinking must keep under its own name (public SDK calls, Retrofit
 * services, Gson models).
 */
interface IKeepInProguard
