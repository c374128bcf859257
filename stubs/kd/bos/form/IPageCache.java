package kd.bos.form;

/**
 * Stand-in for the platform's page cache: text values by key.
 */
public interface IPageCache {

    String get(String key);

    void put(String key, String value);
}
