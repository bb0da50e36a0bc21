package app.database.server;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper;
import org.jetbrains.anko.db.SqlTypesKt;

/**
 * The database used to manage servers.
 *
 */
public final class ServerDatabase extends ManagedSQLiteOpenHelper {
    /**
     * Set only inside Companion.getInstance while holding lock.
     */
    public static ServerDatabase instance;
    public static final Companion Companion = new Companion();
    public static final Object lock = new Object();

    /**
     * Constructor
     *
     * @param context is used to open the database.
     */
    private ServerDatabase(Context context) {
        // Bumping the version past 1 makes onUpgrade run on existing installs.
        super(context, "Database", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The true flag skips creation when the Server table already exists.
        DatabaseKt.createTable(
            database,
            "Server",
            true,
            new Pair<>("id", SqlTypesKt.getINTEGER().plus(SqlTypesKt.getPRIMARY_KEY())),
            new Pair<>("name", SqlTypesKt.getTEXT().plus(SqlTypesKt.getNOT_NULL())),
            new Pair<>("host", SqlTypesKt.getTEXT().plus(SqlTypesKt.getNOT_NULL())),
            new Pair<>("code", SqlTypesKt.getTEXT().plus(SqlTypesKt.getNOT_NULL())),
            new Pair<>("favorite", SqlTypesKt.getINTEGER().plus(SqlTypesKt.DEFAULT("0")).plus(SqlTypesKt.getNOT_NULL()))
        );

    }

    /**
     * Any version change drops the Server table, with every row stored in it, and creates it anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseKt.dropTable(database, "Server", true);
        onCreate(database);
    }

    /** Kotlin callers reach the companion's member through this. */
    public static ServerDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Get an instance of the database.
         *
         * @param context is used to open the database.
         *
         * @return an instance of the database.
         */
        public final ServerDatabase getInstance(Context context) {
            // The lock ensures that concurrent callers share a single helper.
            synchronized (lock) {
                if (instance == null) {
                    // The application context is used so the long-lived helper never holds on to
                    // an Activity.
                    instance =
                        new ServerDatabase(context.getApplicationContext());
                }
                return instance;
            }
        }
    }
}
