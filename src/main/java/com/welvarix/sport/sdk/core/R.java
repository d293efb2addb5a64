package com.welvarix.sport.sdk.core;

/**
 * SDK资源引用索引类
 * 提示：SDK内部引用SDK的资源使用本static class提供的资源引用。
 */
public final class R {

    private R() {

    }

    /**
     * SDK使用的字符串资源ID
     */
    public static final class string {
        private string() {
        }

        public static final int sdk_connection_timed_out = 2131954535;
        public static final int sdk_unknown_error = 2131955410;
        public static final int sdk_server_error = 2131954864;
        public static final int sdk_unable_connect_to_server = 2131955409;
        public static final int sdk_http_error_no_content = 2131954594;
        public static final int sdk_bad_gateway = 2131954259;
        public static final int sdk_server_execution_timeout = 2131954865;
        public static final int sdk_server_unavailable = 2131954866;
        public static final int sdk_account_logged_in_on_another_device = 2131954239;
        public static final int sdk_login_expired_please_log_in_again = 2131954611;
        public static final int sdk_unable_connect_to_no_server = 2131955408;
        public static final int sdk_parsing_error = 2131954748;
        public static final int sdk_operation_is_not_authorized = 2131954747;
        public static final int sdk_request_type_could_not_be_matched = 2131954838;
        public static final int sdk_illegal_ip = 2131954596;
        public static final int sdk_request_denied = 2131954837;
        public static final int sdk_resource_does_not_exist = 2131954839;
        public static final int sdk_system_is_under_maintenance = 2131954963;
        public static final int sdk_certificate_verification_failed = 2131954270;
        public static final int sdk_network_error = 2131954719;
        public static final int sdk_log_in_first_before_proceeding = 2131954610;
        public static final int sdk_login_expired_please_log_in_again2 = 2131954612;


    }
}
