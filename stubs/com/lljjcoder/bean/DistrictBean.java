// Stand-in for the citypicker library (com.lljjcoder): a working replacement written from the app's calls.
package com.lljjcoder.bean;

/** A picked district, with its area code as id. */
public class DistrictBean {
    private final String id, name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
