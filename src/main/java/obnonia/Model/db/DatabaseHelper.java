/*
 * Manages the app's SQLite database through ORMLite, keeping one shared helper in a static field
 * that init sets and getInstance returns. On first creation it builds one table per entity class.
 * On a version change it resets the "apiVersion" preference, drops the content tables and rebuilds
 * them through onCreate, leaving the Notification table in place. Callers get DAOs through
 * createDao, can ensure the Notification table exists, rebuild the ContactInfo table, or empty the
 * synced tables while keeping their schema. getInstance returns null until init has run, so init
 * must be called first.
 */
package obnonia.Model.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import obnonia.Model.entities.Abouts;
import obnonia.Model.entities.ContactInfo;
import obnonia.Model.entities.FeedBacks;
import obnonia.Model.entities.MainContents;
import obnonia.Model.entities.Notification;
import obnonia.Model.entities.Photos;
import obnonia.Model.entities.Services;
import obnonia.Model.entities.ShabosVoices;
import obnonia.Model.entities.StreamVideo;
import obnonia.Model.entities.VideoPlaylist;
import obnonia.Model.entities.Voices;
import obnonia.Model.entities.YoutubeVideos;

/**
 * ORMLite helper for "obnonia.db". Code reaches one shared instance through init and getInstance.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "obnonia.db";
    /**
     * Raising this number makes onUpgrade run for databases created with a lower version.
     */
    public static final int DATABASE_VERSION = 4;
    public Context context;
    SharedPreferences prefs;
    private static DatabaseHelper instance;


    /**
     * Each call replaces the shared instance, so code that kept the old helper keeps using it.
     */
    public static void init(Context context, SharedPreferences prefs) {
        instance = new DatabaseHelper(context, prefs);
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    public DatabaseHelper(Context context, SharedPreferences prefs) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context  = context;
        this.prefs = prefs;
    }

    /**
     * Synchronized on the helper, so concurrent callers create DAOs one at a time over the same
     * connection source.
     */
    public synchronized <D extends Dao<T, ?>, T> D createDao(Class<T> clazz)
            throws SQLException {
        return DaoManager.createDao(getConnectionSource(), clazz);
    }

    /**
     * Can be called repeatedly because the create is skipped when the table exists; a failure is
     * rethrown unchecked.
     */
    public void createDBTable() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Notification.class);

        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        createTables();
    }

    private void createTables() {
        try {
            // Plain createTable fails if a table already exists, which is why onUpgrade drops
            // these tables before calling onCreate.
            TableUtils.createTable(connectionSource, MainContents.class);
            TableUtils.createTable(connectionSource, Abouts.class);

            TableUtils.createTable(connectionSource, FeedBacks.class);
            TableUtils.createTable(connectionSource, Photos.class);

            TableUtils.createTable(connectionSource, Services.class);
            TableUtils.createTable(connectionSource, Voices.class);
            TableUtils.createTable(connectionSource, ContactInfo.class);


            TableUtils.createTable(connectionSource, VideoPlaylist.class);
            TableUtils.createTable(connectionSource, YoutubeVideos.class);
            TableUtils.createTable(connectionSource, StreamVideo.class);
            TableUtils.createTable(connectionSource, ShabosVoices.class);

            // Uses the if-not-exists form because onUpgrade does not drop Notification, so the
            // table may already exist when this runs again.
            TableUtils.createTableIfNotExists(connectionSource, Notification.class);

        } catch (SQLException e) {
            e.printStackTrace();
            // Rethrowing unchecked aborts onCreate instead of leaving a partly built schema
            // unnoticed.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // change content version
            prefs.edit().putString("apiVersion", "1.0").apply();

            context.getSharedPreferences("NavigationActivity", Context.MODE_PRIVATE);

            // The true flag ignores errors, so a table that is already missing does not stop the
            // other drops.
            TableUtils.dropTable(connectionSource, MainContents.class, true);
            TableUtils.dropTable(connectionSource, Abouts.class, true);

            TableUtils.dropTable(connectionSource, FeedBacks.class, true);
            TableUtils.dropTable(connectionSource, Photos.class, true);

            TableUtils.dropTable(connectionSource, Services.class, true);
            TableUtils.dropTable(connectionSource, Voices.class, true);
            TableUtils.dropTable(connectionSource, ContactInfo.class, true);


            TableUtils.dropTable(connectionSource, VideoPlaylist.class, true);
            TableUtils.dropTable(connectionSource, YoutubeVideos.class, true);
            TableUtils.dropTable(connectionSource, StreamVideo.class, true);

            TableUtils.dropTable(connectionSource, ShabosVoices.class, true);

            // Recreates every dropped table with the current entity definitions; any rows they
            // held are gone.
            onCreate(db, connectionSource);

        } catch (SQLException e) {
            // Errors are only logged here, so onUpgrade returns normally even if the rebuild
            // stopped partway.
            e.printStackTrace();

        }
    }

    /**
     * Drops and recreates the ContactInfo table, discarding all its rows; errors are only logged.
     */
    public void upgradeContactDb() {
        try {
            TableUtils.dropTable(connectionSource, ContactInfo.class, true);
            TableUtils.createTable(connectionSource, ContactInfo.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of the synced content tables but keeps their schema; Notification rows are
     * not touched.
     */
    public void clearSyncTables() {
        try {


            TableUtils.clearTable(getConnectionSource(), MainContents.class);
            TableUtils.clearTable(getConnectionSource(), Abouts.class);

            TableUtils.clearTable(getConnectionSource(), FeedBacks.class);
            TableUtils.clearTable(getConnectionSource(), Photos.class);

            TableUtils.clearTable(getConnectionSource(), Services.class);
            TableUtils.clearTable(getConnectionSource(), Voices.class);
            TableUtils.clearTable(getConnectionSource(), ContactInfo.class);


            TableUtils.clearTable(getConnectionSource(), VideoPlaylist.class);
            TableUtils.clearTable(getConnectionSource(), YoutubeVideos.class);
            TableUtils.clearTable(getConnectionSource(), StreamVideo.class);

            TableUtils.clearTable(getConnectionSource(), ShabosVoices.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
