// Stand-in for the citypicker library (com.lljjcoder): a working replacement written from the app's calls.
package com.lljjcoder.bean;

/** A picked province. */
public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
