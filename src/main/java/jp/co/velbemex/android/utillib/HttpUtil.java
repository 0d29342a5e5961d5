/*
 * Two static helpers: a connectivity check through the system ConnectivityManager, and a reader
 * that drains an input stream into a UTF-8 string.
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Network helpers.
 */
public class HttpUtil {

    /** True when the device has a connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String InputStreamToString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Bytes are gathered first and decoded once, so a multi-byte character split across
            // two 8192-byte reads still decodes; an empty stream gives an empty string.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs even when a read fails, so callers never close the stream themselves.
            in.close();
        }
    }
}
