/*
 * Declares an empty final class with an implicit no-argument constructor, so each construction
 * yields a separate instance.
 */
package com.calnevex.compose.data.remote

class UserRepository
