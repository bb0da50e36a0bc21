/*
 * Replaces the rows of a local SQLite table with the entries of a JSON array, running as a
 * one-argument function on the database that ServerDatabase.use supplies. invoke first reads two
 * long columns through LongPairFactory into an id-to-value map. It then clears a table and walks
 * the array through JsonItemAccessor and the two JsonFieldCheck filters, inserting one row per
 * passing item. Each new row carries a flag that records whether its id already had a nonzero
 * stored value.
 */
package app.ping;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SqlParsersKt;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.SelectQueryBuilder;
import unnamed.JsonFieldCheck;
import kotlin.collections.CollectionsKt;
import app.strings.StringDecoder;
import kotlin.io.CloseableKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs against the database handed in by ServerDatabase.use.
 */
public final class CacheWriter extends Lambda implements Function1 {
    /**
     * Shared with JsonItemAccessor, which reads elements from this same array by index while the
     * loop runs.
     */
    public final JSONArray items;

    // Rebuilds the rows from the JSON items, keeping each id's previously stored value.
    @Override
    public Object invoke(Object receiver) {
        try {
            SQLiteDatabase database = (SQLiteDatabase) receiver;
            // Anko's select takes the table name and then the columns; the two columns give each
            // row the two values that LongPairFactory turns into a Pair of Longs.
            SelectQueryBuilder query = DatabaseKt.select(database, StringDecoder.decodeString(41), StringDecoder.decodeString(42),
                    StringDecoder.decodeString(43));
            RowParser rowMapper = SqlParsersKt.rowParser(LongPairFactory.INSTANCE);
            Cursor cursor = query.doExec();
            List storedPairs;
            try {
                // The cursor is closed on both paths: after a failure closeFinally closes it and
                // the original error is rethrown, and after success it is closed with no cause.
                storedPairs = SqlParsersKt.parseList(cursor, rowMapper);
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
            int size = storedPairs.size();
            Map storedById;
            // The map type follows the row count: zero rows give an empty map, one row a singleton
            // map, and more a LinkedHashMap sized for that count; if an id appears twice, the
            // later row's value wins.
            if (size != 0) {
                if (size != 1) {
                    storedById = new LinkedHashMap<>(MapsKt.mapCapacity(storedPairs.size()));
                    MapsKt.toMap(storedPairs, storedById);
                } else {
                    Pair pair = (Pair) storedPairs.get(0);
                    storedById = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                }
            } else {
                storedById = MapsKt.emptyMap();
            }
            // All rows of this table are removed before inserting, so an empty items array leaves
            // it empty; the old values were already read into storedById above.
            database.delete(StringDecoder.decodeString(44), null, null);
            IntRange range = RangesKt.until(0, this.items.length());
            // Items rejected by either JsonFieldCheck are skipped and not stored.
            for (Iterator iterator = SequencesKt.filter(SequencesKt.filter(
                    SequencesKt.map(CollectionsKt.asSequence(range), new JsonItemAccessor(this)), JsonFieldCheck.PRIMARY_MATCH),
                    JsonFieldCheck.SECONDARY_MATCH).iterator(); iterator.hasNext();) {
                JSONObject object = (JSONObject) iterator.next();
                String idText = object.getString(StringDecoder.decodeString(45));
                long id = Long.parseLong(idText);
                // id is boxed as a Long, which matches the Long keys built by LongPairFactory; an
                // id with no stored row yields 0.
                Long stored = (Long) storedById.get(id);
                long storedValue = stored != null ? stored.longValue() : 0L;
                String table = StringDecoder.decodeString(47);
                Pair[] values = new Pair[5];
                values[0] = new Pair<>(StringDecoder.decodeString(48), Long.valueOf(id));
                values[1] = new Pair<>(StringDecoder.decodeString(49), object.getString(StringDecoder.decodeString(50)));
                values[2] = new Pair<>(StringDecoder.decodeString(51), object.getString(StringDecoder.decodeString(52)));
                String column = StringDecoder.decodeString(53);
                // Locale.ENGLISH keeps lowercasing independent of the device locale; under a
                // Turkish locale, for example, "I" would not become "i".
                String lowerCase = object.getString(StringDecoder.decodeString(54)).toLowerCase(Locale.ENGLISH);
                values[3] = new Pair<>(column, lowerCase);
                // Only whether the stored value is nonzero survives: a stored 5 or -1 becomes
                // true, and a missing or 0 value becomes false.
                values[4] = new Pair<>(StringDecoder.decodeString(59), Boolean.valueOf(storedValue != 0L));
                database.insert(table, null, DatabaseKt.toContentValues(values));
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CacheWriter(JSONArray items) {
        super(1);
        this.items = items;
    }

    // Rethrows checked exceptions unchanged, as the function interface declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
