/*
 * Gathers shared string and number constants for the remote layer: header names and values, URL
 * scheme prefixes, JSON field names read from or written to request and response bodies, and
 * device status codes. HttpRequesterProvider uses the timeout, SSL protocol name and redirect
 * markers directly.
 */
package com.torvitec.ovassistant.data.remote;

public interface Constants {

    String ACCESS_TOKEN_KEY = "accessToken";
    String ACCESS_TOKEN_PARAM = "token";
    String AUTHORIZATION_KEY = "Authorization";
    /**
     * Ends with a space so a token can be appended directly to form the Authorization header
     * value.
     */
    String BEARER_PREFIX = "Bearer ";
    String CONTENT_TYPE_KEY = "Content-Type";
    String LOGIN_HTML = "/login.html";
    String APPLICATION_JSON_MIME_TYPE = "application/json";
    /**
     * Sent to onSuccess by HttpRequesterProvider.enqueue when a request tagged for redirect
     * checking was not redirected by a 302.
     */
    String NO_REDIRECT = "noRedirect";
    /**
     * HttpRequesterProvider compares a request's tag against this exact string object with ==, so
     * requests must be tagged with this constant itself for redirect checking to happen.
     */
    String REDIRECT_TAG = "redirect";
    /**
     * Seconds; used as OkHttp's call timeout, which limits the whole call from start to finish,
     * not just connecting or reading.
     */
    int REQUEST_TIMEOUT = 120;
    /**
     * Scheme prefixes including the separator, for building or checking full URLs, while HTTP and
     * HTTPS below are the bare scheme names.
     */
    String HTTP_CSS = "http://";
    String HTTPS_CSS = "https://";
    /**
     * Protocol name passed to SSLContext.getInstance when the shared HTTP client is built.
     */
    String SSL = "SSL";
    String HTTP = "http";
    String HTTPS = "https";

    // Field names of json response
    String MESSAGE_KEY = "message";
    String DATA_KEY = "data";
    String STATUS_KEY = "status";
    String MESSAGE_TRANSLATED_KEY = "messageTranslated";
    String MESSAGE_OBJECT_TRANSLATED_KEY = "messageObjectTranslated";
    String SUCCESS_KEY = "success";
    String ERRORS_KEY = "errors";
    String FIELD_FILTERS_KEY = "fieldFilters";
    String ORDERS_KEY = "orders";
    String DIRECTION_KEY = "direction";
    String PAGE_SIZE_KEY = "pageSize";
    String PAGE_NUMBER_KEY = "pageNumber";
    String CREATE_AT = "createdAt";
    String GEO_LOCATION_KEY = "geoLocation";
    String PRODUCT_NAME_KEY = "productName";
    String MAC_ADDRESS_KEY = "macAddress";
    String SERIAL_NUMBER_KEY = "serialNumber";
    String IP_ADDRESS_KEY = "ipAddress";
    String MODEL_NAME_KEY = "modelName";
    String PART_NUMBER_KEY = "partNumber";
    String SOFTWARE_VERSION_KEY = "softwareVersion";
    String MANAGED_KEY = "managed";
    /**
     * The four-letter text "null" as it may appear in JSON values, which is different from a Java
     * null reference.
     */
    String NULL_VALUE = "null";
    String RUNNING_DIR_KEY = "runningDirectory";
    String RULE_ID_KEY = "ruleId";
    String DEVICE_STATUS_TRANSLATED = "deviceStatusTranslated";
    String DESC_ORDERS_DIRECT = "DESC";
    String USERNAME_KEY = "userName";
    String PASSWORD_KEY = "password";
    String ATTRIBUTTE_NAME_KEY = "attributeName";
    String TRANSLATED_KEY = "translated";
    String FORCE_PROV_NO = "FORCE_PROV_NO";
    String STATIC_IP_KEY = "staticIp";
    String DEVICE_MAC_ADDRESS_KEY = "deviceMacAddress";
    String WRITE_MEMORY_CMD_KEY = "writeMemoryCommand";
    String COMMANDS_KEY = "commands";
    String NOT_MANAGED_DOWNLOAD_KEY = "notManagedDownload";
    String ENABLE_FORCE_PROV_AND_DOWNLOAD_KEY = "enableForceProvAndDownload";
    String RESPONSE_KEY = "response";
    String RESPONSE_PARTS_KEY = "responseParts";
    String FOUND_VALUE = "Found";
    String LATEST_VERSION_VALUE = "Latest Version";
    String FAIL_VALUE = "FAIL";
    String PART_NUMBER_UNKNOWN_VALUE = "unknown";
    String OVC_PRODUCT_NAME_VALUE = "OmniVista Cirrus";
    String OVE_PRODUCT_NAME_VALUE = "OmniVista 2500 NMS";

    // Keys of request objects
    String GETTING_DEVICE_REQUEST_OBJECT_KEY = "GettingDeviceRequestObject";
    String ADDING_DEVICE_REQUEST_OBJECT_KEY = "AddingDeviceRequestObject";


    // Constants for device status
    String NO_PROVISIONING_SET_UP = "NO_PROVISIONING_SET_UP";
    String NO_MATCHED_TEMPLATE = "NO_MATCHED_TEMPLATE";
    String NOT_EXIST_IN_DEVICE_CATALOG_STATUS = "NOT_EXIST_IN_DEVICE_CATALOG";
}
