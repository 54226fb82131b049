/*
 * Holds a single url string, which is exposed read-only through a getter.
 */
package com.lannofen.fire.bean;

public class FileBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
