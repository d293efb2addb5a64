// Stand-in for the PayPal payment SDK (a payment service, not served by any registry): what the
// mall's payment screen hands over; only what it calls.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalPayment implements Serializable {
    private final BigDecimal amount;
    private final String currencyCode;
    private final String shortDescription;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
    }
}
