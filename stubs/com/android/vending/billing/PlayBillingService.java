/*
 * Every method returns a fixed answer and ignores its arguments, whereas Play's real billing
 * service answers from the signed-in account's purchases and the requested products.
 */
package com.android.vending.billing;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play's in-app billing service (the Play Store's, not on this host), which the
 * start command registers with Robolectric when asked to. It answers as for an account that has
 * bought nothing: billing is supported, there are no purchases and no product details, and a buy
 * request is refused.
 */
public class PlayBillingService extends IInAppBillingService.Stub {

    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_NOT_OWNED = 8;

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return OK;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return OK;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        Bundle reply = answer(OK);
        reply.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return reply;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        return noPurchases();
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
            Bundle extraParams) {
        return noPurchases();
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return answer(ITEM_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
            String type, String developerPayload) {
        return answer(ITEM_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) {
        return answer(ITEM_UNAVAILABLE);
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return ITEM_NOT_OWNED;
    }

    private static Bundle noPurchases() {
        Bundle reply = answer(OK);
        reply.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        reply.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return reply;
    }

    private static Bundle answer(int responseCode) {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", responseCode);
        return reply;
    }
}
