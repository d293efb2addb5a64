/*
 * Groups the numeric currency codes used under FB. The codes are not contiguous; for example VND
 * is 10 and USDT is 200. Match them by constant, never by range or position.
 */
package com.welvarix.sport.sdk.core.common

object CurrencyType {

    object FB {
        /**
         * CNY
         */
        const val CNY = 1
        /**
         * USD
         */
        const val USD = 2

        /**
         * USDT
         */
        const val USDT = 200

        /**
         * BTC
         */
        const val BTC = 201

        /**
         * VND
         */
        const val VND = 10

        /**
         * PHP
         */
        const val PHP = 13

        /**
         * ETC
         */
        const val ETC = 207

        /**
         * BUSD
         */
        const val BUSD = 208

        /**
         * USDC
         */
        const val USDC = 209

    }
}
