/*
 * Declares an empty final class with no members.
 */
package com.live.shuoqiudi;

public final class UnusedStubOne {
}
