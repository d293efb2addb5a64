/*
 * Turns sports period labels into elapsed-minute figures, and turns period numbers into Chinese
 * ordinal labels for quarters (节), games (局) and sets (盘). Each function is a pure lookup with no
 * shared state.
 */
package com.welvarix.sport.sdk.core.network.utils

object SportTimePartUtils {
    /**
     * Elapsed minutes are the period's end minute minus timeLeft, using 12-minute quarters: a
     * label containing 三 with timeLeft "5" gives 36 − 5 = 31. Halves end at 24 and 48, overtime
     * (加时) is fixed at 48, and an unmatched label gives 0. Markers are tested in the order
     * written, so the first one found wins.
     */
    fun basketBallTimePart(cp: String, timeLeft: String?): Int{
        var timePart: Int = 0
        if(timeLeft.isNullOrEmpty()) return timePart
        try {
            val timeLeftFinal: Int = timeLeft.toInt()
            timePart = if(cp.contains("一")){
                12-timeLeftFinal
            }else if(cp.contains("二")){
                24-timeLeftFinal
            }else if(cp.contains("三")){
                36-timeLeftFinal
            }else if(cp.contains("四")){
                48-timeLeftFinal
            }else if(cp.contains("加时")){
                48
            }else if(cp.contains("上半场")){
                24-timeLeftFinal
            }else if(cp.contains("下半场")){
                48-timeLeftFinal
            }else{
                0
            }
        }catch (e: Exception){
            // A null or empty timeLeft returns 0 early. A non-integer value makes toInt throw,
            // which is caught here, so 0 is returned.
            e.printStackTrace()
        }
        return timePart
    }

    /**
     * Numbers 1 to 15 map to a label, and anything else, including 0 or negatives, yields an empty
     * string. scoreByJu and scoreByPan follow the same rule.
     */
    fun scoreByJie(n: Int): String{
        return when (n) {
            1 -> "第一节"
            2 -> "第二节"
            3 -> "第三节"
            4 -> "第四节"
            5 -> "第五节"
            6 -> "第六节"
            7 -> "第七节"
            8 -> "第八节"
            9 -> "第九节"
            10 -> "第十节"
            11 -> "第十一节"
            12 -> "第十二节"
            13 -> "第十三节"
            14 -> "第十四节"
            15 -> "第十五节"
            else -> ""
        }
    }

    fun scoreByJu(n: Int): String{
        return when (n) {
            1 -> "第一局"
            2 -> "第二局"
            3 -> "第三局"
            4 -> "第四局"
            5 -> "第五局"
            6 -> "第六局"
            7 -> "第七局"
            8 -> "第八局"
            9 -> "第九局"
            10 -> "第十局"
            11 -> "第十一局"
            12 -> "第十二局"
            13 -> "第十三局"
            14 -> "第十四局"
            15 -> "第十五局"
            else -> ""
        }
    }

    fun scoreByPan(n: Int): String{
        return when (n) {
            1 -> "第一盘"
            2 -> "第二盘"
            3 -> "第三盘"
            4 -> "第四盘"
            5 -> "第五盘"
            6 -> "第六盘"
            7 -> "第七盘"
            8 -> "第八盘"
            9 -> "第九盘"
            10 -> "第十盘"
            11 -> "第十一盘"
            12 -> "第十二盘"
            13 -> "第十三盘"
            14 -> "第十四盘"
            15 -> "第十五盘"
            else -> ""
        }
    }
}
