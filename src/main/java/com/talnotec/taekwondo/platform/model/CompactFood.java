package com.talnotec.taekwondo.platform.model;

/**
 * A food search hit, in the shape of the FatSecret platform model: the id to load the full food by.
 */
public class CompactFood {
    private Long id;
    private String name;
    private String description;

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

    /** The search hit's summary line, e.g. "Per 100g - Calories: 52kcal | Fat: 0.17g". */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
