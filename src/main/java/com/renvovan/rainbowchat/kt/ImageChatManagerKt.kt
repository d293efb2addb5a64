/*
 * Writes a verbose log line under the DEBUG_1 tag.
 */
package com.renvovan.rainbowchat.kt

import com.renvovan.rainbowchat.utils.Logger

fun log(msg: String){
    Logger.verbose("DEBUG_1",msg);
}
