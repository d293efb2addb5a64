/*
 * Builds display keys for two sources of market data. BTI.createGroupId turns a market's group
 * names and bet type name into a string of '|'-prefixed codes. OB.getRecyclerViewLayoutStyle turns
 * a numeric handicap id into a RecyclerViewLayoutStyle. The two objects share no state and need no
 * call order, since each function's result depends only on its arguments. OB's integer constants
 * name the ids that get a fixed layout branch, and any other id falls back on a title count.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import java.util.Locale

/**
 * Stateless holder. Its nested objects are reached as HandicapId.BTI and HandicapId.OB, and
 * neither keeps mutable fields.
 */
object HandicapId {

    /**
     * Builds group-id suffixes from BTI market data. createGroupId is its only member.
     */
    object BTI{
        /**
         * Returns either several '|'-prefixed codes joined together or an empty string. Each group
         * name is lowercased and matched whole, with no trimming, so "Goals " with a trailing
         * space matches nothing and adds nothing. For "halves", "|2" is added only when
         * betTypeName lacks "全场". For main, full-time, regular time, handicaps and hits names,
         * "|z|2" is chosen when betTypeName contains "上半场" or "下半场", and "|z" otherwise.
         */
        fun createGroupId(
            betTypeName: String,
            marketGroups: List<EventsAndMarketsResponse.Event.Market.InMarketGroup>?
        ):String {
            // Only ever appended to in the list branch, so a list whose names are all unrecognised
            // returns it unchanged.
            var groupTypeStr = ""
            // A null list and an empty list take the same path. A non-empty list never reaches the
            // "首先获得" check, even if none of its names is recognised.
            if (!marketGroups.isNullOrEmpty()) {
                // Each market group name contributes a suffix to the group id
                marketGroups.forEach {
                    // Suffixes are appended in list order, one per group, so duplicate or similar
                    // groups repeat their suffix. Names not listed add nothing. For example,
                    // groups "Main" then "Goals" with a betTypeName containing "上半场" give
                    // "|z|2|4", and without it "|z|4". The lowercasing is locale-independent.
                    groupTypeStr += when (it.name.lowercase(Locale.ROOT)) {
                        "all markets" -> ""
                        "goals" -> "|4"
                        "corners" -> "|5"
                        "cards" -> "|8"
                        "half" ->"|2"
                        "1st half" -> "|2"
                        "2nd half" -> "|2"
                        "halves" -> if (!betTypeName.contains("全场")) {
                            "|2"
                        }else{ "" }
                        "overtime" -> "|b"
                        "specials" -> "|7"
                        "next score" -> "|f"
                        "period" -> "|9"
                        "1st period" -> "|9"
                        "2nd period" -> "|9"
                        "periods" -> "|9"
                        "innings" -> "|j"
                        "main" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "regular time" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "fulltime" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "full time" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "sets" -> "|p"
                        "frames" -> "|j"
                        "handicaps & margins" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "extra time" -> "|b"
                        "runs" -> "|f"
                        "totals" -> "|f"
                        "3rd quarter" -> "|3"
                        "goalscorer" -> "|1"
                        "match" -> "|others"
                        "ft" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "legs" -> "|j"
                        "1st leg" -> "|j"
                        "set" -> "|p"
                        "1st set" -> "|p"
                        "quarters" -> "|9"
                        "4th quarter" -> "|3"
                        "quarter" -> "|3"
                        "2nd quarter" -> "|3"
                        "1st quarter" -> "|3"
                        "3rd period" -> "|3"
                        "next drive" -> "|others"
                        "match specials" -> "|others"
                        "players" -> "|1"
                        "race to" -> "|f"
                        "league bet types" -> "|d"
                        "league bet markets" -> "|d"
                        "penalties" -> "|c"
                        "ton 80" -> "|others"
                        "pulse bet" -> "|others"
                        "action betting" -> "|others"
                        "alternatives" -> "|b"
                        "hits" -> if (betTypeName.contains("上半场") || betTypeName.contains("下半场")) {
                            "|z|2"
                        }else{"|z"}
                        "fast markets" -> "|6"
                        "fast market" -> "|6"
                        "live cricket" -> "|e"
                        else -> ""
                    }
                }

            }else{
                // Substring test anywhere in betTypeName. When it holds, the result is exactly
                // "|a" rather than an appended code.
                if(betTypeName.contains("首先获得")){
                    groupTypeStr = "|a"
                }
            }
            // Codes come out in list order. For example, groups "Corners" then "Cards" give
            // "|5|8", and "Cards" then "Corners" give "|8|5".
            return groupTypeStr
        }
    }

    /**
     * Maps OB handicap ids to list layouts. The constants only give the ids names, and the
     * branches in getRecyclerViewLayoutStyle alone decide which layout an id gets.
     */
    object OB{

        /**
         * Each id in this group returns SINGLE_COLUMN.
         */
        const val COLUMN_1_ID6 = 6
        const val COLUMN_1_ID31 = 31
        const val COLUMN_1_ID70 = 70
        const val COLUMN_1_ID72 = 72
        const val COLUMN_1_ID104 = 104
        const val COLUMN_1_ID137 = 137
        const val COLUMN_1_ID1100423 = 1100423
        const val COLUMN_1_ID1100424 = 1100424

        /**
         * Each id in this group returns TWO_COLUMNS_ONLY_ODDS, whether its name says NO_BET or
         * NO_BETON.
         */
        const val COLUMN_2_NO_BET_ID37 = 37
        const val COLUMN_2_NO_BET_ID48 = 48
        const val COLUMN_2_NO_BETON_ID184 = 184
        const val COLUMN_2_NO_BET_ID162 = 162
        const val COLUMN_2_NO_BET_ID153 = 153

        const val COLUMN_2_TITLE2_ID2 = 2
        const val COLUMN_2_TITLE2_ID4 = 4
        const val COLUMN_2_TITLE2_ID10 = 10
        const val COLUMN_2_TITLE2_ID11 = 11
        const val COLUMN_2_TITLE2_ID18 = 18
        const val COLUMN_2_TITLE2_ID19 = 19
        const val COLUMN_2_TITLE2_ID26 = 26
        const val COLUMN_2_TITLE2_ID33 = 33
        const val COLUMN_2_TITLE2_ID34 = 34
        const val COLUMN_2_TITLE2_ID38 = 38
        const val COLUMN_2_TITLE2_ID39 = 39
        const val COLUMN_2_TITLE2_ID45 = 45
        const val COLUMN_2_TITLE2_ID46 = 46
        const val COLUMN_2_TITLE2_ID87 = 87
        const val COLUMN_2_TITLE2_ID88 = 88
        const val COLUMN_2_TITLE2_ID97 = 97
        const val COLUMN_2_TITLE2_ID98 = 98
        const val COLUMN_2_TITLE2_ID113 = 113
        const val COLUMN_2_TITLE2_ID114 = 114
        const val COLUMN_2_TITLE2_ID121 = 121
        const val COLUMN_2_TITLE2_ID122 = 122
        const val COLUMN_2_TITLE2_ID127 = 127
        const val COLUMN_2_TITLE2_ID128 = 128
        const val COLUMN_2_TITLE2_ID143 = 143
        const val COLUMN_2_TITLE2_ID145 = 145
        const val COLUMN_2_TITLE2_ID146 = 146
        const val COLUMN_2_TITLE2_ID154 = 154
        const val COLUMN_2_TITLE2_ID155 = 155
        const val COLUMN_2_TITLE2_ID156 = 156
        const val COLUMN_2_TITLE2_ID157 = 157
        const val COLUMN_2_TITLE2_ID163 = 163
        const val COLUMN_2_TITLE2_ID164 = 164
        const val COLUMN_2_TITLE2_ID169 = 169
        const val COLUMN_2_TITLE2_ID171 = 171
        const val COLUMN_2_TITLE2_ID181 = 181
        const val COLUMN_2_TITLE2_ID182 = 182
        const val COLUMN_2_TITLE2_ID198 = 198
        const val COLUMN_2_TITLE2_ID199 = 199
        const val COLUMN_2_TITLE2_ID308 = 308
        const val COLUMN_2_TITLE2_ID334 = 334
        const val COLUMN_2_TITLE2_ID335 = 335
        const val COLUMN_2_TITLE2_ID351 = 351
        const val COLUMN_2_TITLE2_UD_ID_344 = 344
        const val COLUMN_2_TITLE2_UD_ID_348 = 348
        const val COLUMN_2_TITLE2_UD_ID_349 = 349

        /**
         * All ids in this group return THREE_COLUMNS_ONLY_ODDS, and so does COLUMN_3_ID16 in the
         * next group.
         */
        const val COLUMN_3_NO_BETON_ID1 = 1
        const val COLUMN_3_NO_BETON_ID17 = 17
        const val COLUMN_3_NO_BETON_ID25 = 25
        const val COLUMN_3_NO_BETON_ID28 = 28
        const val COLUMN_3_NO_BETON_ID32 = 32
        const val COLUMN_3_NO_BETON_ID126 = 126
        const val COLUMN_3_NO_BETON_ID333 = 333
        const val COLUMN_3_NO_BET_ID111 = 111
        const val COLUMN_3_NO_BET_ID310 = 310
        const val COLUMN_3_NO_BET_ID311 = 311
        const val COLUMN_3_NO_BET_ID119 = 119

        /**
         * Every id in this group except COLUMN_3_ID16 returns THREE_COLUMNS_UD. The UD ids at its
         * end reach that style through their own earlier branch, and the rest through the long
         * list branch.
         */
        const val COLUMN_3_TITLE3_ID3 = 3
        const val COLUMN_3_TITLE3_ID7 = 7
        const val COLUMN_3_TITLE3_ID13 = 13
        const val COLUMN_3_ID16 = 16
        const val COLUMN_3_TITLE3_ID69 = 69
        const val COLUMN_3_TITLE3_ID71 = 71
        const val COLUMN_3_ID85 = 85
        const val COLUMN_3_ID95 = 95
        const val COLUMN_3_TITLE3_ID101 = 101
        const val COLUMN_3_TITLE3_ID105 = 105
        const val COLUMN_3_TITLE3_ID106 = 106
        const val COLUMN_3_TITLE3_ID107 = 107
        const val COLUMN_3_TITLE3_ID141 = 141
        const val COLUMN_3_ID149 = 149
        const val COLUMN_3_TITLE3_ID204 = 204
        const val COLUMN_3_TITLE3_ID267 = 267
        const val COLUMN_3_TITLE3_ID341 = 341
        const val COLUMN_3_TITLE3_ID342 = 342
        const val COLUMN_3_TITLE3_ID345 = 345
        const val COLUMN_3_TITLE3_ID346 = 346
        const val COLUMN_3_TITLE3_ID347 = 347
        const val COLUMN_3_TITLE3_ID367 = 367
        const val COLUMN_3_TITLE3_ID368 = 368
        const val COLUMN_3_TITLE3_ID369 = 369
        const val COLUMN_3_TITLE3_ID384 = 384
        const val COLUMN_3_TITLE3_ID386 = 386
        const val COLUMN_3_TITLE3_ID1100421 = 1100421
        const val COLUMN_3_TITLE3_ID1100422 = 1100422
        const val COLUMN_3_TITLE3_ID1100425 = 1100425
        const val COLUMN_3_TITLE3_ID1100426 = 1100426
        const val COLUMN_3_TITLE3_ID1100452 = 1100452
        const val COLUMN_3_TITLE3_ID1100453 = 1100453
        const val COLUMN_3_TITLE3_ID1100484 = 1100484
        const val COLUMN_3_TITLE3_ID1100485 = 1100485
        const val COLUMN_3_TITLE3_ID1100486 = 1100486
        const val COLUMN_3_TITLE3_ID1100487 = 1100487
        const val COLUMN_3_TITLE3_ID1100488 = 1100488
        const val COLUMN_3_TITLE3_ID1100489 = 1100489
        const val COLUMN_3_TITLE3_UD_ID353 = 353
        const val COLUMN_3_TITLE3_UD_ID359 = 359
        const val COLUMN_3_TITLE3_UD_ID383 = 383
        const val COLUMN_3_TITLE3_UD_ID340 = 340

        /**
         * 360 is the only id returning THREE_COLUMNS_THREE_LISTVIEWS. The COLUMN_4 ids after it
         * all return FOUR_COLUMNS_UD.
         */
        const val COLUMN_3_TITLE3_LIST3_ID360 = 360
        const val COLUMN_4_ID8 = 8
        const val COLUMN_4_ID9 = 9
        const val COLUMN_4_ID14 = 14
        const val COLUMN_4_ID21 = 21
        const val COLUMN_4_ID22 = 22
        const val COLUMN_4_ID23 = 23
        const val COLUMN_4_ID68 = 68
        const val COLUMN_4_ID73 = 73


        /**
         * Resolves a layout in two stages: first a fixed id table, then, only for ids the table
         * does not list, the titleCount. titleCount never overrides a listed id, so hpid "1" with
         * titleCount 3 still gives THREE_COLUMNS_ONLY_ODDS.
         */
        fun getRecyclerViewLayoutStyle(hpid:String, titleCount: Int?): RecyclerViewLayoutStyle{
            // hpid must parse as a decimal Int. Text such as "6a" or " 6" makes toInt throw
            // NumberFormatException here, before any layout is chosen. The when is a statement
            // without else, so an unlisted id falls through to the titleCount checks below.
            when(hpid.toInt()){
               COLUMN_1_ID6 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID31 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID70 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID72 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID104 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID137 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID1100423 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_1_ID1100424 -> return RecyclerViewLayoutStyle.SINGLE_COLUMN//1个独立布局
                COLUMN_2_NO_BET_ID37 -> return RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS//2个下注布局
                COLUMN_2_NO_BET_ID48 -> return RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS//2个下注布局
                COLUMN_2_NO_BET_ID162 -> return RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS//2个下注布局
                COLUMN_2_NO_BET_ID153 -> return RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS//2个下注布局
                COLUMN_2_NO_BETON_ID184 -> return RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS//2个下注布局
                // Three ids share one branch. No id appears in two branches, so the order of
                // branches does not change any result.
                COLUMN_2_TITLE2_UD_ID_344,COLUMN_2_TITLE2_UD_ID_348,COLUMN_2_TITLE2_UD_ID_349 -> return RecyclerViewLayoutStyle.TWO_COLUMNS_UD//2个二级标题
                COLUMN_3_NO_BETON_ID1 -> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_ID16 -> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BETON_ID17 -> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BETON_ID25 -> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BETON_ID28-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BETON_ID32 -> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BETON_ID126-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BETON_ID333-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BET_ID111-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BET_ID310-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BET_ID311-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                COLUMN_3_NO_BET_ID119-> return RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS//3个下注布局
                // These four ids give the same style as the long list branch further down.
                COLUMN_3_TITLE3_UD_ID340,COLUMN_3_TITLE3_UD_ID353,COLUMN_3_TITLE3_UD_ID359,COLUMN_3_TITLE3_UD_ID383-> return RecyclerViewLayoutStyle.THREE_COLUMNS_UD//3个二级标题

                COLUMN_3_TITLE3_LIST3_ID360 -> return RecyclerViewLayoutStyle.THREE_COLUMNS_THREE_LISTVIEWS//3个下拉布局
                COLUMN_3_TITLE3_ID3,COLUMN_3_TITLE3_ID7,COLUMN_3_TITLE3_ID13,COLUMN_3_TITLE3_ID69,COLUMN_3_TITLE3_ID71,COLUMN_3_ID85,COLUMN_3_ID95,COLUMN_3_TITLE3_ID101
                    ,COLUMN_3_TITLE3_ID105,COLUMN_3_TITLE3_ID106,COLUMN_3_TITLE3_ID107,COLUMN_3_TITLE3_ID141
                    ,COLUMN_3_ID149,COLUMN_3_TITLE3_ID204,COLUMN_3_TITLE3_ID267,COLUMN_3_TITLE3_ID341,COLUMN_3_TITLE3_ID342
                    ,COLUMN_3_TITLE3_ID345,COLUMN_3_TITLE3_ID346,COLUMN_3_TITLE3_ID347,COLUMN_3_TITLE3_ID367,COLUMN_3_TITLE3_ID368,COLUMN_3_TITLE3_ID369,COLUMN_3_TITLE3_ID384,COLUMN_3_TITLE3_ID386
                    ,COLUMN_3_TITLE3_ID1100421,COLUMN_3_TITLE3_ID1100422,COLUMN_3_TITLE3_ID1100425,COLUMN_3_TITLE3_ID1100426,COLUMN_3_TITLE3_ID1100452,COLUMN_3_TITLE3_ID1100453
                    ,COLUMN_3_TITLE3_ID1100484,COLUMN_3_TITLE3_ID1100485,COLUMN_3_TITLE3_ID1100486,COLUMN_3_TITLE3_ID1100487,COLUMN_3_TITLE3_ID1100488,COLUMN_3_TITLE3_ID1100489
                    -> return RecyclerViewLayoutStyle.THREE_COLUMNS_UD//3个二级标题
                COLUMN_4_ID8,COLUMN_4_ID9 -> return RecyclerViewLayoutStyle.FOUR_COLUMNS_UD//4个二级标题
                COLUMN_4_ID14 -> return RecyclerViewLayoutStyle.FOUR_COLUMNS_UD//4个二级标题
                COLUMN_4_ID21,COLUMN_4_ID22,COLUMN_4_ID23 -> return RecyclerViewLayoutStyle.FOUR_COLUMNS_UD//4个二级标题
                COLUMN_4_ID68,COLUMN_4_ID73 -> return RecyclerViewLayoutStyle.FOUR_COLUMNS_UD//4个二级标题
            }
            // Fallback for unlisted ids: a null count and any count other than 3 give DEFAULT. For
            // example, hpid "5" gives THREE_COLUMNS_UD with titleCount 3, and DEFAULT with 2 or
            // null.
            if(titleCount==null){
                return RecyclerViewLayoutStyle.DEFAULT
            }else if(titleCount==3){
                return RecyclerViewLayoutStyle.THREE_COLUMNS_UD
            }
            // Reached for every non-null titleCount other than 3, such as 0, 2 or 4.
            return RecyclerViewLayoutStyle.DEFAULT
        }

    }




}
