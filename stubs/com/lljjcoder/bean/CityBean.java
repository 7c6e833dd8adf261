// Stand-in for the citypicker library (com.lljjcoder): a working replacement written from the app's calls.
package com.lljjcoder.bean;

/** A picked city. */
public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
