package com.selnora.battery.bean;

/**
 * The server's switches: 0 turns purchases or adverts off, anything else on.
 */
public class PayStatusBean {
    private int showPurchase;
    private int showAdverts;

    public int getShowPurchase() {
        return showPurchase;
    }

    public int getShowAdverts() {
        return showAdverts;
    }
}
