/*
 * Holds a serializable category response, a top-level record with two lists and two counts. Each
 * Sl entry carries a ty code that the filter predicates test and that marketTypeName turns into a
 * label. Each Sl also holds Ssl entries, whose sid maps to a display order.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class CategoryListResponse(
    val hls: List<Hl>,
    val ht: Int,
    val sl: List<Sl>,
    val tc: Int
) : Serializable {


    data class Sl(
        val des: String,
        val ssl: List<Ssl>,
        val tc: Int,
        val ty: Int
    ) : Serializable {

        fun filterCSL():Boolean{
            return ty == 5
        }
        fun filterToday():Boolean{
            return ty == 6
        }
        fun filterCombo():Boolean{
            return ty == 2
        }

        fun filterLive():Boolean{
            return ty == 1
        }
        fun filterOutright():Boolean{
            return ty == 7
        }

        fun filterEarly():Boolean{
            return ty == 4
        }


        /**
         * True only for ty 1, 2, 4, 6 or 7, so types 0, 3, 5 and 8 are left out; for example, ty 5
         * passes filterCSL but fails here.
         */
        fun filterDisplayMarketTypes(): Boolean {
            return ty == 1
                    ||ty == 4
                    ||ty == 7
                    ||ty == 6
                    ||ty == 2
        }

        // Display name of the market type; unknown types fall back to the description
        val marketTypeName:String get(){
            // Types 3 and 6 share one label, yet only 6 passes filterToday; an unmapped ty such as
            // 9 returns des unchanged.
            return when(ty){
                0->{
                    "全部"
                }
                1->{
                    "滚球"
                }
                2->{
                    "串关"
                }
                3,6 ->{
                    "今日"
                }
                4->{
                    "早盘"
                }
                5->{
                    "竞彩"
                }
                7->{
                    "冠军"
                }
                8->{
                    "非冠军赛事"
                }
                else->{
                    des
                }
            }
        }


        data class Ssl(
            val c: Int,
            val sid: Int
        ) : Serializable {

            // Display order of the sport; -1 for unlisted sports
            val sortId:Int get() = when(sid){
                // The ranking does not follow sid order: sid 177 ranks 3 and 178 ranks 4, ahead of
                // sid 5 at 5. In an ascending sort, the -1 of unlisted sports places them before
                // every listed one.
                1->{1}
                2->{12}
                3->{2}
                4->{14}
                5->{5}
                6->{13}
                7->{9}
                8->{11}
                13->{6}
                15->{7}
                16->{10}
                18->{15}
                19->{16}
                47->{8}
                51->{17}
                177->{3}
                178->{4}
                else->-1
            }

        }


    }




    data class Hl(
        val id: Int,
        val lurl: String,
        val mt: Int,
        val na: String
    ) : Serializable

}
