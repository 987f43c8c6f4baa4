package util;

/**
 * Joins a base url and a path part with exactly one slash between them.
 */
public class UrlHelper {

    public static String concat(String base, String part) {
        return base.replaceAll("/+$", "") + "/" + part.replaceAll("^/+", "");
    }
}
