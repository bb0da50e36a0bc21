package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for an Answers purchase event (not served). Answers drops every event, so the values put
 * here are not kept; each setter returns the event so the calls chain.
 */
public class PurchaseEvent {

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public PurchaseEvent putItemName(String itemName) {
        return this;
    }

    public PurchaseEvent putItemId(String itemId) {
        return this;
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        return this;
    }
}
