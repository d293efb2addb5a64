// Stand-in for the PayPal payment service (a payment service, not served by any registry): a
// service that takes no payment, so every order stays unpaid. Only what the mall calls.
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
