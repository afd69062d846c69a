/*
 * Describes one payment option tile with an id, title, discount text, logo and charges. Only the
 * charges can change after construction.
 */
package com.elrotra.model.entities;

public class PaymentGrid {

    private int id;
    private String title;
    private String discount;
    private int logo;
    private int paymentCharges;
    private boolean selected;

    /**
     * The selected flag comes before paymentCharges in the parameters, the reverse of the field
     * order, and this class offers no getter for it.
     */
    public PaymentGrid(int id, String title, String discount, int logo, boolean selected,
                       int paymentCharges) {
        this.id = id;
        this.title = title;
        this.discount = discount;
        this.logo = logo;
        this.paymentCharges = paymentCharges;
        this.selected = selected;
    }

    public String getDiscount() {
        return this.discount;
    }

    public int getId() {
        return this.id;
    }

    public int getLogo() {
        return this.logo;
    }

    public int getPaymentCharges() {
        return this.paymentCharges;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPaymentCharges(int charges) {
        this.paymentCharges = charges;
    }
}
