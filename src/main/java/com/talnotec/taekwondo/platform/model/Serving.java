/*
 * Holds one serving's description, unit count, measurement text and fifteen nutrient amounts as
 * BigDecimal, each with a plain getter and setter and no checks. Setters store what they are
 * given, null included. DataRepository.addFoods reads only a food's first serving, multiplies
 * twelve of these nutrients by the food's scale and adds them to the day's totals, counting null
 * as zero. Trans fat, sugar and cholesterol are kept here but left out of those totals.
 */
package com.talnotec.taekwondo.platform.model;

import java.math.BigDecimal;

/**
 * One serving of a food and its nutrients, in the shape of the FatSecret platform model. A nutrient
 * left null is unknown.
 */
public class Serving {
    private String servingDescription;
    /**
     * A BigDecimal, so fractional unit counts keep their exact decimal value.
     */
    private BigDecimal numberOfUnits;
    private String measurementDescription;
    /**
     * Read into the day's energy total. For example, 52 calories at scale 1.5 add 78.
     */
    private BigDecimal calories;
    private BigDecimal carbohydrate;
    private BigDecimal protein;
    private BigDecimal fat;
    private BigDecimal saturatedFat;
    /**
     * This is not summed into any day total, and neither are sugar and cholesterol.
     */
    private BigDecimal transFat;
    private BigDecimal fiber;
    private BigDecimal sugar;
    private BigDecimal cholesterol;
    private BigDecimal potassium;
    private BigDecimal vitaminA;
    private BigDecimal vitaminC;
    private BigDecimal calcium;
    private BigDecimal iron;
    private BigDecimal sodium;

    public String getServingDescription() {
        return servingDescription;
    }

    public void setServingDescription(String servingDescription) {
        this.servingDescription = servingDescription;
    }

    /**
     * Takes null as well as a number, and nothing here rejects a negative value.
     */
    public void setNumberOfUnits(BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public void setMeasurementDescription(String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }

    public BigDecimal getCalories() {
        return calories;
    }

    public void setCalories(BigDecimal calories) {
        this.calories = calories;
    }

    public BigDecimal getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(BigDecimal carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public BigDecimal getProtein() {
        return protein;
    }

    public void setProtein(BigDecimal protein) {
        this.protein = protein;
    }

    public BigDecimal getFat() {
        return fat;
    }

    public void setFat(BigDecimal fat) {
        this.fat = fat;
    }

    public void setSaturatedFat(BigDecimal saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public void setTransFat(BigDecimal transFat) {
        this.transFat = transFat;
    }

    public void setFiber(BigDecimal fiber) {
        this.fiber = fiber;
    }

    public void setSugar(BigDecimal sugar) {
        this.sugar = sugar;
    }

    public void setCholesterol(BigDecimal cholesterol) {
        this.cholesterol = cholesterol;
    }

    public void setPotassium(BigDecimal potassium) {
        this.potassium = potassium;
    }

    public void setVitaminA(BigDecimal vitaminA) {
        this.vitaminA = vitaminA;
    }

    public void setVitaminC(BigDecimal vitaminC) {
        this.vitaminC = vitaminC;
    }

    public void setCalcium(BigDecimal calcium) {
        this.calcium = calcium;
    }

    public void setIron(BigDecimal iron) {
        this.iron = iron;
    }

    /**
     * Returns the stored reference unchanged, or null when it was never set.
     */
    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public BigDecimal getSaturatedFat() {
        return saturatedFat;
    }

    public BigDecimal getTransFat() {
        return transFat;
    }

    public BigDecimal getFiber() {
        return fiber;
    }

    public BigDecimal getSugar() {
        return sugar;
    }

    public BigDecimal getCholesterol() {
        return cholesterol;
    }

    public BigDecimal getPotassium() {
        return potassium;
    }

    public BigDecimal getVitaminA() {
        return vitaminA;
    }

    public BigDecimal getVitaminC() {
        return vitaminC;
    }

    public BigDecimal getCalcium() {
        return calcium;
    }

    public BigDecimal getIron() {
        return iron;
    }

    /**
     * Summed into the day's sodium total, where a null value adds 0.
     */
    public BigDecimal getSodium() {
        return sodium;
    }

    /**
     * Stores the reference as given. Null marks the amount as unknown and counts as zero in the
     * day sums.
     */
    public void setSodium(BigDecimal sodium) {
        this.sodium = sodium;
    }
}
