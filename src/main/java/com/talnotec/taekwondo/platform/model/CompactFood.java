package com.talnotec.taekwondo.platform.model;

/**
 * A food search hit, in the shape of the FatSecret platform model: the id to load the full food by.
 */
public class CompactFood {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
