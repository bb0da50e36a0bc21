/*
 * Holds a fixed list of five three-letter currency codes.
 */
package app.prices;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CurrencyCodes {

    public final static List<String> CURRENCIES = CollectionsKt.listOf("USD", "CAD", "EUR", "GBP",
            "RUB");
}
