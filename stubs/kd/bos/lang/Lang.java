package kd.bos.lang;

/**
 * Stand-in for the platform's languages: the current one is zh_CN unless the host's part sets
 * another.
 */
public enum Lang {
    zh_CN, en_US;

    private static Lang current = zh_CN;

    public static Lang get() {
        return current;
    }

    public static void set(Lang lang) {
        current = lang;
    }
}
