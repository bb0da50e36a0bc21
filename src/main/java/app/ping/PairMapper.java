/*
 * Pairs an entry key with the ProductInfo that EntryFactory builds for each field key in keys.
 */
package app.ping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an entry key to Pair(entryKey, list of ProductInfo), with one element per key in keys, in
 * the same order.
 */
public final class PairMapper extends Lambda<Pair<String, List<ProductInfo>>> implements Function1<String, Pair<String, List<ProductInfo>>> {
    public final List keys;
    public final EntryFactory entryFactory;

    @Override
    public Pair<String, List<ProductInfo>> invoke(String entryKey) {
        Iterable keys = this.keys;
        // The list is sized to the count of keys when keys is a Collection, and to 10 otherwise.
        List<ProductInfo> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (String fieldKey : (Iterable<String>) keys) {
            // An exception from EntryFactory leaves this loop, so no partial pair is returned.
            entries.add(this.entryFactory.invoke(entryKey, fieldKey));
        }
        return new Pair<>(entryKey, entries);
    }

    public PairMapper(List keys, EntryFactory entryFactory) {
        super(1);
        this.keys = keys;
        this.entryFactory = entryFactory;
    }
}
