// Stand-in for the stark.common.basic preferences helper: objects kept as gson JSON in SharedPreferences, keyed by their Type.
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {

    private static final String NAME = "stk_sp";

    /** The object stored for type, or null when none is stored. */
    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object object, Type type) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(type.toString(), new Gson().toJson(object, type)).apply();
    }
}
