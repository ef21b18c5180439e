/*
 * Keeps the server content in ORMLite tables reached through DatabaseHelper.getInstance(). The
 * save methods funnel into replaceAll and the list getters into getAll, and both go through dao,
 * which makes a DAO on each call. Ids are generated on insert, so getAll's ascending id order
 * gives back the list order of the last save. Notifications differ from the other tables: they are
 * added and removed one row at a time instead of replaced as a whole.
 */
package obnonia.Model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import obnonia.Model.db.DatabaseHelper;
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

/**
 * Static access to the stored content. Each save replaces all rows of its table in one
 * transaction; list getters return the rows in insertion (server) order, or an empty list.
 * SQL errors are only printed.
 */
public class DataHelper {

    public static void saveMainContents(List<MainContents> list) {
        replaceAll(MainContents.class, list);
    }

    public static void saveAbouts(List<Abouts> list) {
        replaceAll(Abouts.class, list);
    }

    public static void saveFeedbacks(List<FeedBacks> list) {
        replaceAll(FeedBacks.class, list);
    }

    public static void savePhotos(List<Photos> list) {
        replaceAll(Photos.class, list);
    }

    public static void saveServices(List<Services> list) {
        replaceAll(Services.class, list);
    }

    public static void saveVoices(List<Voices> list) {
        replaceAll(Voices.class, list);
    }

    public static void saveShabosVoices(List<ShabosVoices> list) {
        replaceAll(ShabosVoices.class, list);
    }

    public static void saveVideoPlaylist(List<VideoPlaylist> list) {
        replaceAll(VideoPlaylist.class, list);
    }

    public static void saveStreamVideos(List<StreamVideo> list) {
        replaceAll(StreamVideo.class, list);
    }

    public static void saveContactInfo(List<ContactInfo> list) {
        replaceAll(ContactInfo.class, list);
    }

    public static void saveNotification(Notification notification) {
        try {
            // create inserts a new row and writes the generated id back into the object.
            dao(Notification.class).create(notification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void removeNotification(Notification notification) {
        try {
            // ORMLite deletes by id, so the object passed must carry the id it was read with, as
            // one taken from getNotifications does.
            dao(Notification.class).delete(notification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the main content stored under key, or null when there is none.
     */
    public static MainContents getMainContent(String key) {
        try {
            // SelectArg binds key as a query argument instead of splicing it into the SQL text.
            // queryForFirst gives null when no row matches; with duplicate keys it gives the first
            // row the database returns.
            return dao(MainContents.class).queryBuilder().where()
                    .eq("key", new SelectArg(key)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<Abouts> getAbouts() {
        return getAll(Abouts.class);
    }

    public static List<FeedBacks> getFeedBacks() {
        return getAll(FeedBacks.class);
    }

    public static List<Photos> getPhotos() {
        return getAll(Photos.class);
    }

    public static List<Services> getServices() {
        return getAll(Services.class);
    }

    public static List<Voices> getVoices() {
        return getAll(Voices.class);
    }

    public static List<ShabosVoices> getShabosVoices() {
        return getAll(ShabosVoices.class);
    }

    public static List<StreamVideo> getStreamVideos() {
        return getAll(StreamVideo.class);
    }

    /**
     * Never empty: holds a single null when nothing is stored, because callers read element 0
     * and null-check it.
     */
    public static List<ContactInfo> getContactInfo() {
        List<ContactInfo> list = getAll(ContactInfo.class);
        // getAll returns an empty ArrayList on an SQL error, so in that case the null is added as
        // well.
        if (list.isEmpty()) {
            list.add(null);
        }
        return list;
    }

    public static List<Notification> getNotifications() {
        return getAll(Notification.class);
    }

    private static <T> Dao<T, Object> dao(Class<T> clazz) throws SQLException {
        // A new DAO is requested on every call, typed with an Object id because the code here only
        // creates rows, deletes them and runs query builders.
        return DatabaseHelper.getInstance().createDao(clazz);
    }

    private static <T> void replaceAll(Class<T> clazz, final List<T> rows) {
        try {
            final Dao<T, Object> dao = dao(clazz);
            // The delete and the inserts run in one transaction, so a failed create rolls the
            // delete back and the previous rows stay.
            TransactionManager.callInTransaction(dao.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    // A deleteBuilder with no where clause removes every row of the table, so
                    // saving an empty list leaves the table empty.
                    dao.deleteBuilder().delete();
                    for (T row : rows) {
                        // Each create assigns the next generated id. Saving [A, B] gives A a lower
                        // id than B, so getAll returns A first.
                        dao.create(row);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static <T> List<T> getAll(Class<T> clazz) {
        try {
            // Sorting by the generated id gives insertion order, and replaceAll makes that the
            // order of the saved list.
            return dao(clazz).queryBuilder().orderBy("id", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
