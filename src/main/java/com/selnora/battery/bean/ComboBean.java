/*
 * Gson sets the private fields from the reply's JSON keys of the same names. There are no setters,
 * so a parsed instance is read-only, and a missing key leaves 0 or null.
 */
package com.selnora.battery.bean;

/**
 * A VIP plan (comboType 1) with its list price and the price paid.
 */
public class ComboBean {
    private int id;
    private int comboType;
    private String comboName;
    private String explain;
    private String description;
    private double referencePrice;
    private double realPrice;

    public int getId() {
        return id;
    }

    public int getComboType() {
        return comboType;
    }

    public String getComboName() {
        return comboName;
    }

    public String getExplain() {
        return explain;
    }

    public String getDescription() {
        return description;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public double getRealPrice() {
        return realPrice;
    }
}
