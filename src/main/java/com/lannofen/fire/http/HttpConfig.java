/*
 * Holds the server base URL that HttpManager gives to Retrofit.
 */
package com.lannofen.fire.http;

public class HttpConfig {
    public static String BASE_URL = "https://203.0.113.10:9121";
}
