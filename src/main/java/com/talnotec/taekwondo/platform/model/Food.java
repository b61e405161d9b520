package com.talnotec.taekwondo.platform.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A food with its servings, in the shape of the FatSecret platform model. Stored in the Food table
 * of recipe_database; {@code scale} is the portion eaten (1 = one first serving) and
 * {@code favorite} the star in the food lists.
 */
public class Food {
    private Long id;
    private String name;
    private String type;
    private String brandName;
    private List<Serving> servings = new ArrayList<>();
    public float scale = 1f;
    public boolean favorite;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<Serving> getServings() {
        return servings;
    }

    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }
}
