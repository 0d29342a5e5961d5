/*
 * Returns one shared normal-style Typeface per family name and creates it on the first request.
 * Later requests for the same name get the same instance, and the lock on the map lets threads
 * call get at the same time.
 */
package jp.co.velbemex.android.elenote2.calendar.view.yearly;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches typefaces by family name.
 */
public class TypefaceHelper {

    private static final Map<String, Typeface> sCache = new HashMap<>();

    public static Typeface get(Context context, String name) {
        synchronized (sCache) {
            Typeface typeface = sCache.get(name);
            if (typeface == null) {
                typeface = Typeface.create(name, Typeface.NORMAL);
                sCache.put(name, typeface);
            }
            return typeface;
        }
    }
}
