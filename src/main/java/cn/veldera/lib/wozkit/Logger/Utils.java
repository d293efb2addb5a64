package cn.veldera.lib.wozkit.Logger;

/**
 * Small checks shared by the logger classes.
 */
public final class Utils {

    private Utils() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
