/*
 * Holds relative REST paths as constant strings; most end with a slash, but the login,
 * download-config and template-trigger paths do not, so code joining them must not assume a
 * trailing slash.
 */
package com.torvitec.ovassistant.data.remote;

public interface APIEndpoints {

    String ABOUT_API = "/api/about/";
    String FETCH_INVENTORY_DEVICES_API = "/api/inventory/devices/filter/";
    String FETCH_CURRENT_USER_API = "/api/usermgmt/ov-features/current-user/";
    String LOGIN_API = "/api/login";
    String LOGOUT_API = "/api/logout/";
    String DOWNLOAD_CONFIG_API = "/api/provisioning/template/command";
    String INVENTORY_DEVICES_API = "/api/inventory/devices/";
    String PROVISIONING_TEMPLATE_TRIGGER_API = "/api/provisioning/template/trigger";
    String PROVISIONING_RESULT_API = "/api/provisioning/result/";
}
