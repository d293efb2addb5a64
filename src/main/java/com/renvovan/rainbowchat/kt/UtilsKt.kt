/*
 * Top-level helpers and a console entry point: one masks an IPv4-like substring, one feeds sample
 * private and group payloads to the offline-message parser and prints the results as formatted
 * JSON, and main only queries the group list over HTTP and prints it. JvmName fixes the
 * Java-facing class name to UtilsKt.
 */
@file:JvmName("UtilsKt")

package com.renvovan.rainbowchat.kt

import com.alibaba.fastjson.JSON
import com.renvovan.rainbowchat.network.http.HttpRestHelper
import kotlin.text.Regex

fun hideIpAddresses(input: String, replacementIP: String): String {
    val ipAddressRegex = Regex("(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})")
    return input.replaceFirst(ipAddressRegex, replacementIP)
}

fun runDemo() {
    val json0 = "[[\"e6e03651579a71353d8e573c932e0f06\",\"1712632113876\",\"111\",\"741aa8a0-f61e-11ee-9215-d191c6d4eb7a\",0,\"测试群管号\",\"702320\",null,null,null],[\"e6e03651579a71353d8e573c932e0f06\",\"1712632114704\",\"222\",\"74990060-f61e-11ee-9215-d191c6d4eb7a\",0,\"测试群管号\",\"702320\",null,null,null]]"

    // 私聊
    val items = Utils.parseOfflineChatMessages(json0, null, null, "707235")
    println("====私聊=====")
    println(JSON.toJSONString(items, true))

    // 群聊
    val json1 = "[\n            [\"e6e03651579a71353d8e573c932e0f06\",\"1712632113876\",\"111\",\"741aa8a0-f61e-11ee-9215-d191c6d4eb7a\"\n            ,\"0\",\"测试群管号\",\"702320\", \"0a540a82-6c49-41fb-b683-186f1e462550\", \"1111111\", \"2\"]\n            ]"
    // With a non-null gid, each item gets chat_type "2" and friend_user_uid "0000005742".
    val items1 = Utils.parseOfflineChatMessages(json1, "0000005742", "团队内部测试群", "707235")
    println("====群聊=====")
    println(JSON.toJSONString(items1, true))
}
fun printGroupList0() {
    val http = HttpRestHelper.queryGroupList("")
    println(http)
}

fun main(args: Array<String>) {
    // runDemo is not called from here.
    printGroupList0()
}
