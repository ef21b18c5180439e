/*
 * Two static helpers: a connectivity check through ConnectivityManager, and a read of a whole
 * file, named by its path, into memory.
 */
package obnonia.Model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. A network that is present
        // but still connecting also counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * Returns the file's content, or an empty array when it cannot be read.
     */
    public static byte[] getFileBytes(String path) {
        File file = new File(path);
        // The array is sized from file.length() before reading. A missing file has length 0 and
        // then fails to open, which returns the empty array.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // readFully fills the whole array or throws, so a partly read file is never returned.
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
