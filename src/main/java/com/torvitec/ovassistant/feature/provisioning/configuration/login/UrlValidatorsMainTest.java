package com.torvitec.ovassistant.feature.provisioning.configuration.login;

import okhttp3.HttpUrl;

import org.apache.commons.validator.routines.UrlValidator;

/**
 * to test it on JVM
 */
public class UrlValidatorsMainTest {

    /**
     * Scheme names without separators; the variants below append broken separators to these.
     */
    public static final String HTTPS = "https";
    public static final String HTTP = "http";

    /**
     * Scheme plus the "://" separator, the prefix that every well-formed input here starts with.
     */
    public static final String HTTP_CSS = HTTP + "://";
    public static final String HTTPS_CSS = HTTPS + "://";

    /**
     * Bare hosts with no scheme, printed on their own to show how each checker treats input typed
     * without http.
     */
    public static final String ABC_COM = "abc.com";
    public static final String _1_2_3_4 = "1.2.3.4";

    public static final String HTTP_ABC_COM = HTTP_CSS + ABC_COM;
    public static final String HTTPS_ABC_COM = HTTPS_CSS + ABC_COM;

    public static final String HTTP_1_2_3_4 = HTTP_CSS + _1_2_3_4;
    public static final String HTTPS_1_2_3_4 = HTTPS_CSS + _1_2_3_4;

    public static final String HTTPS_1_2_3_4_1 = HTTPS + ":/" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_2 = HTTPS + ":" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_3 = HTTPS + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_4 = HTTPS + "//" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_5 = HTTPS + "/" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_6 = HTTPS + _1_2_3_4;


    public static final String HTTPS_1_2_3_4_7 = "htt://" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_8 = "htt:/" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_9 = "htt:" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_10 = "htt" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_11 = "htt//" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_12 = "htt/" + _1_2_3_4;
    public static final String HTTPS_1_2_3_4_13 = "htt" + _1_2_3_4;


    public static void main(String[] args) {

        {
            System.out.println("org.apache.commons.validator.routines.UrlValidator; 'commons-validator:commons-validator:1.6'");
            UrlValidator urlValidator = new UrlValidator(new String[]{"https", "http"});

            System.out.println(HTTP_ABC_COM + urlValidator.isValid(HTTP_ABC_COM));
            System.out.println(HTTPS_ABC_COM + urlValidator.isValid(HTTPS_ABC_COM));

            System.out.println(HTTP_1_2_3_4 + urlValidator.isValid(HTTP_1_2_3_4));
            System.out.println(HTTPS_1_2_3_4 + urlValidator.isValid(HTTPS_1_2_3_4));

            System.out.println(HTTPS_1_2_3_4_1 + urlValidator.isValid(HTTPS_1_2_3_4_1));
            System.out.println(HTTPS_1_2_3_4_2 + urlValidator.isValid(HTTPS_1_2_3_4_2));
            System.out.println(HTTPS_1_2_3_4_3 + urlValidator.isValid(HTTPS_1_2_3_4_3));
            System.out.println(HTTPS_1_2_3_4_4 + urlValidator.isValid(HTTPS_1_2_3_4_4));
            System.out.println(HTTPS_1_2_3_4_5 + urlValidator.isValid(HTTPS_1_2_3_4_5));
            System.out.println(HTTPS_1_2_3_4_6 + urlValidator.isValid(HTTPS_1_2_3_4_6));
            System.out.println(HTTPS_1_2_3_4_7 + urlValidator.isValid(HTTPS_1_2_3_4_7));
            System.out.println(HTTPS_1_2_3_4_8 + urlValidator.isValid(HTTPS_1_2_3_4_8));
            System.out.println(HTTPS_1_2_3_4_9 + urlValidator.isValid(HTTPS_1_2_3_4_9));
            System.out.println(HTTPS_1_2_3_4_10 + urlValidator.isValid(HTTPS_1_2_3_4_10));
            System.out.println(HTTPS_1_2_3_4_11 + urlValidator.isValid(HTTPS_1_2_3_4_11));
            System.out.println(HTTPS_1_2_3_4_12 + urlValidator.isValid(HTTPS_1_2_3_4_12));
            System.out.println(HTTPS_1_2_3_4_13 + urlValidator.isValid(HTTPS_1_2_3_4_13));

            System.out.println(ABC_COM + urlValidator.isValid(ABC_COM));
            System.out.println(_1_2_3_4 + urlValidator.isValid(_1_2_3_4));

            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_1 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_1));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_2 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_2));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_3 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_3));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_4 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_4));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_5 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_5));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_6 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_6));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_7 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_7));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_8 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_8));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_9 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_9));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_10 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_10));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_11 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_11));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_12 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_12));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_13 + urlValidator.isValid(HTTPS_CSS + HTTPS_1_2_3_4_13));
        }

        {
            System.out.println("okhttp3.HttpUrl; \"com.squareup.okhttp3:okhttp:4.3.0\"");

            // HttpUrl.parse returns null rather than throwing when the string is not a usable http
            // or https URL, so the non-null test turns its result into the same boolean form the
            // other blocks print.
            System.out.println(HTTP_ABC_COM + (HttpUrl.parse(HTTP_ABC_COM) != null));
            System.out.println(HTTPS_ABC_COM + (HttpUrl.parse(HTTPS_ABC_COM) != null));

            System.out.println(HTTP_1_2_3_4 + (HttpUrl.parse(HTTP_1_2_3_4) != null));
            System.out.println(HTTPS_1_2_3_4 + (HttpUrl.parse(HTTPS_1_2_3_4) != null));

            System.out.println(HTTPS_1_2_3_4_1 + (HttpUrl.parse(HTTPS_1_2_3_4_1) != null));
            System.out.println(HTTPS_1_2_3_4_2 + (HttpUrl.parse(HTTPS_1_2_3_4_2) != null));
            System.out.println(HTTPS_1_2_3_4_3 + (HttpUrl.parse(HTTPS_1_2_3_4_3) != null));
            System.out.println(HTTPS_1_2_3_4_4 + (HttpUrl.parse(HTTPS_1_2_3_4_4) != null));
            System.out.println(HTTPS_1_2_3_4_5 + (HttpUrl.parse(HTTPS_1_2_3_4_5) != null));
            System.out.println(HTTPS_1_2_3_4_6 + (HttpUrl.parse(HTTPS_1_2_3_4_6) != null));
            System.out.println(HTTPS_1_2_3_4_7 + (HttpUrl.parse(HTTPS_1_2_3_4_7) != null));
            System.out.println(HTTPS_1_2_3_4_8 + (HttpUrl.parse(HTTPS_1_2_3_4_8) != null));
            System.out.println(HTTPS_1_2_3_4_9 + (HttpUrl.parse(HTTPS_1_2_3_4_9) != null));
            System.out.println(HTTPS_1_2_3_4_10 + (HttpUrl.parse(HTTPS_1_2_3_4_10) != null));
            System.out.println(HTTPS_1_2_3_4_11 + (HttpUrl.parse(HTTPS_1_2_3_4_11) != null));
            System.out.println(HTTPS_1_2_3_4_12 + (HttpUrl.parse(HTTPS_1_2_3_4_12) != null));
            System.out.println(HTTPS_1_2_3_4_13 + (HttpUrl.parse(HTTPS_1_2_3_4_13) != null));

            System.out.println(ABC_COM + (HttpUrl.parse(ABC_COM) != null));
            System.out.println(_1_2_3_4 + (HttpUrl.parse(_1_2_3_4) != null));

            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_1 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_1) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_2 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_2) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_3 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_3) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_4 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_4) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_5 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_5) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_6 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_6) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_7 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_7) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_8 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_8) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_9 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_9) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_10 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_10) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_11 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_11) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_12 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_12) != null));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_13 + (HttpUrl.parse(HTTPS_CSS + HTTPS_1_2_3_4_13) != null));
        }

        {
            // The header names the Android class, but these results come from the local
            // isNetworkUrl below, so this block needs no Android runtime.
            System.out.println("android.webkit.URLUtil");
            System.out.println(HTTP_ABC_COM + isNetworkUrl(HTTP_ABC_COM));
            System.out.println(HTTPS_ABC_COM + isNetworkUrl(HTTPS_ABC_COM));

            System.out.println(HTTP_1_2_3_4 + isNetworkUrl(HTTP_1_2_3_4));
            System.out.println(HTTPS_1_2_3_4 + isNetworkUrl(HTTPS_1_2_3_4));

            System.out.println(HTTPS_1_2_3_4_1 + isNetworkUrl(HTTPS_1_2_3_4_1));
            System.out.println(HTTPS_1_2_3_4_2 + isNetworkUrl(HTTPS_1_2_3_4_2));
            System.out.println(HTTPS_1_2_3_4_3 + isNetworkUrl(HTTPS_1_2_3_4_3));
            System.out.println(HTTPS_1_2_3_4_4 + isNetworkUrl(HTTPS_1_2_3_4_4));
            System.out.println(HTTPS_1_2_3_4_5 + isNetworkUrl(HTTPS_1_2_3_4_5));
            System.out.println(HTTPS_1_2_3_4_6 + isNetworkUrl(HTTPS_1_2_3_4_6));
            System.out.println(HTTPS_1_2_3_4_7 + isNetworkUrl(HTTPS_1_2_3_4_7));
            System.out.println(HTTPS_1_2_3_4_8 + isNetworkUrl(HTTPS_1_2_3_4_8));
            System.out.println(HTTPS_1_2_3_4_9 + isNetworkUrl(HTTPS_1_2_3_4_9));
            System.out.println(HTTPS_1_2_3_4_10 + isNetworkUrl(HTTPS_1_2_3_4_10));
            System.out.println(HTTPS_1_2_3_4_11 + isNetworkUrl(HTTPS_1_2_3_4_11));
            System.out.println(HTTPS_1_2_3_4_12 + isNetworkUrl(HTTPS_1_2_3_4_12));
            System.out.println(HTTPS_1_2_3_4_13 + isNetworkUrl(HTTPS_1_2_3_4_13));

            System.out.println(ABC_COM + isNetworkUrl(ABC_COM));
            System.out.println(_1_2_3_4 + isNetworkUrl(_1_2_3_4));

            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_1 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_1));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_2 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_2));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_3 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_3));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_4 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_4));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_5 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_5));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_6 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_6));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_7 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_7));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_8 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_8));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_9 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_9));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_10 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_10));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_11 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_11));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_12 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_12));
            System.out.println(HTTPS_CSS + HTTPS_1_2_3_4_13 + isNetworkUrl(HTTPS_CSS + HTTPS_1_2_3_4_13));
        }

    }

    /**
     * Returns true if the given string is an http url.
     */
    public static boolean isHttpUrl(String url) {
        return (null != url) && (url.length() > 6) && url.substring(0, 7).equalsIgnoreCase("http://");
    }

    /**
     * Returns true if the given string is an https url.
     */
    public static boolean isHttpsUrl(String url) {
        return (null != url) && (url.length() > 7) && url.substring(0, 8).equalsIgnoreCase("https://");
    }


    /**
     * Returns true if the given string is an http or https url.
     */
    public static boolean isNetworkUrl(String url) {
        // Null or empty input returns false before either prefix test runs.
        if (url == null || url.length() == 0) {
            return false;
        }

        // No string can match both prefixes, because the fifth character is ":" in one and "s" in
        // the other, so the order of the two calls does not change the result.
        return isHttpUrl(url) || isHttpsUrl(url);
    }

}
