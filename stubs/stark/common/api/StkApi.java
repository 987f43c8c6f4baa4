package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.RequestCallback;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

/**
 * Stand-in for the maker's resource API client: GETs the url with the paging parameters on a
 * background thread, parses {"code":0,"msg":"...","data":[...]} and calls back on the main thread.
 * System property stk.api.origin (e.g. http://127.0.0.1:8080), when set, replaces the scheme, host
 * and port of every url asked for.
 */
public class StkApi {
    public static final String ORIGIN_PROPERTY = "stk.api.origin";

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /** owner: the caller's lifecycle, unused here (the callers pass null). */
    public static void getChildTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                               RequestCallback<List<StkChildResourceBean>> callback) {
        request(url, params, new TypeToken<List<StkChildResourceBean>>() {}.getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          RequestCallback<List<StkResourceBean>> callback) {
        request(url, params, new TypeToken<List<StkResourceBean>>() {}.getType(), callback);
    }

    private static <T> void request(String url, Map<String, String> params, Type type, RequestCallback<T> callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            T data = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(withQuery(withOrigin(url), params)).openConnection();
                int status = conn.getResponseCode();
                InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                conn.disconnect();
                String body = out.toString("UTF-8");
                JsonObject json = body.trim().startsWith("{") ? new Gson().fromJson(body, JsonObject.class) : null;
                msg = json != null && json.has("msg") ? json.get("msg").getAsString() : "HTTP " + status;
                if (status == 200 && json != null && json.has("code") && json.get("code").getAsInt() == 0) {
                    data = new Gson().fromJson(json.get("data"), type);
                    success = true;
                }
            } catch (Exception e) {
                msg = e.toString();
            }
            final boolean ok = success;
            final String m = msg;
            final T d = data;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ok, m, d));
        }).start();
    }

    private static String withOrigin(String url) throws Exception {
        String origin = System.getProperty(ORIGIN_PROPERTY);
        if (origin == null || origin.isEmpty()) return url;
        URI u = new URI(url);
        String rest = u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
        return origin.replaceAll("/+$", "") + rest;
    }

    private static String withQuery(String url, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            sep = '&';
        }
        return sb.toString();
    }
}
