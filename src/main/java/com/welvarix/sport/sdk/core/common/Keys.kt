/*
 * Collects the string keys the SDK uses for stored settings, cached data and background jobs,
 * grouped into nested objects by platform (FB, BTI, OB, IM, IM crawler) or by purpose. Almost all
 * are compile-time constants; only the PlatformIdentifier group is computed at runtime from
 * App.platformIdentifier. Sibling objects reuse field names such as BASE_URL, so the string
 * values, not the field names, keep the keys apart, and a new key must not repeat an existing
 * value.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.App

object Keys {

    const val UUID_FOR_AUTOMATIC_LOGIN = "app_uuid_for_automatic_login"

    const val DOMAIN_PRODUCT = "domain_product_online_api"
    const val DOMAIN_FB = "domain_fb"
    const val DOMAIN_IM = "domain_im"
    const val DOMAIN_BTI = "domain_bti"
    const val DOMAIN_OB = "domain_ob"

    /**
     * Retrofit 用的 baseUrl 不允许带有 文件名
     */
    const val APP_BASE_URL = "app_base_url"

    /**
     * 赔率类型
     */
    const val APP_ODDSTYPE = "app_odds_type_key"

    /**
     * 设置验证码缓存
     */
    const val APP_NETEASE_CAPTCHA_ID_KEY = "app_netease_captcha_id_key"


    /**
     * Keys for the SDK's own cache: DataStore entry names per platform, the unique work name and
     * the job identifiers.
     */
    object SDK {

        /**
         * DataStore key
         */
        object DataStore {

            /**
             * BTI, FB and OB each get the same four entries, told apart only by a platform prefix
             * (bti_menu, fb_menu, ob_menu).
             */
            object BTI {
                const val MENU = "bti_menu"
                const val EVENTS = "bti_events"
                const val MARKETS = "bti_markets"
                const val LEAGUES = "bti_leagues"
            }

            object FB {
                const val MENU = "fb_menu"
                const val EVENTS = "fb_events"
                const val MARKETS = "fb_markets"
                const val LEAGUES = "fb_leagues"
            }

            object OB {
                const val MENU = "ob_menu"
                const val EVENTS = "ob_events"
                const val MARKETS = "ob_markets"
                const val LEAGUES = "ob_leagues"
            }

        }

        const val UNIQUE_WORK_MANAGER_NAME = "sport_sdk_update_cache_worker"

        /**
         * close - cacheMap 存到文件
         */
        const val JOB_ID_SAVE_API_CACHE_MAP_TO_FILE = "job_id_save_api_cache_map_to_file"

        /**
         * init - 加载 cacheMap 的数据
         */
        const val JOB_ID_LOAD_API_CACHE_MAP_FROM_FILE = "job_id_load_api_cache_map_from_file"

        const val JOB_ID_CLEAR_DATA_STORE_CACHED = "job_id_clear_data_store_cached"
    }

    /**
     * 带平台前缀的 key
     */
    object PlatformIdentifier {

        /**
         * A val rather than const: the string is built once, when PlatformIdentifier is first
         * accessed, so it keeps the App.platformIdentifier value of that moment; if that value
         * were X, the key would be X_DailyAppUsageStatisticsByUsers.
         */
        val DailyAppUsageStatisticsByUsers = "${App.platformIdentifier}_DailyAppUsageStatisticsByUsers"

        /**
         * 消息公告
         */
        val APP_ANNOUNCEMENT = "${App.platformIdentifier}_app_announcement"
    }

    /**
     * IMCRAWLER and IM share field names, and their values differ only by the im_crawler_ versus
     * im_ prefix.
     */
    object IMCRAWLER {
        const val BASE_URL = "im_crawler_base_url"
        const val IMG_DOMAIN = "im_crawler_img_domain"
        const val SETTINGS = "im_crawler_headers"
        const val ACCOUNT_CONFIG_SYNC_KEY = "im_crawler_account_config_sync_key"
    }

    object IM {
        const val BASE_URL = "im_base_url"
        const val IMG_DOMAIN = "im_img_domain"
        const val SETTINGS = "im_headers"
        const val ACCOUNT_CONFIG_SYNC_KEY = "im_account_config_sync_key"
    }

    object FB {

        const val BASE_URL = "fb_base_url"

        const val DISPLAY_SPORT_IDS = "fb_display_sport_ids"

        const val TOP_KEYS = "fb_top_key_list"

        const val FAVOURITE_EVENTS_KEY = "fb_collect_events_key"
        const val ACCOUNT_CONFIG_SYNC_KEY = "fb_account_config_sync_key"
    }

    object BTI {
        const val BASE_URL = "bti_base_url"

        /**
         * 用于 图片请求
         */
        const val IMG_DOMAIN = "bti_img_domain"

        const val TOP_KEYS = "bti_top_key_list"

        const val FAVOURITE_EVENTS_KEY = "bti_collect_events_key"
        const val ACCOUNT_CONFIG_SYNC_KEY = "bti_account_config_sync_key"

        /**
         * Unlike the other BTI keys, this value carries no bti_ prefix.
         */
        const val JWT_FROM_SERVICE = "jwt_from_service"
    }

    object OB {

        const val BASE_URL = "ob_base_url"

        /**
         * 用于 图片请求
         */
        const val IMG_DOMAIN = "ob_img_domain"

        const val CUID = "ob_cuid"

        const val TOP_KEYS = "ob_top_key_list"

        const val FAVOURITE_EVENTS_KEY = "ob_collect_events_key"
        const val ACCOUNT_CONFIG_SYNC_KEY = "ob_account_config_sync_key"
    }
}
