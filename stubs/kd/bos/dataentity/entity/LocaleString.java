package kd.bos.dataentity.entity;

import java.util.HashMap;

import kd.bos.lang.Lang;

/**
 * Stand-in for the platform's multilingual text: a map of language to text, here holding the text
 * under the current language.
 */
public class LocaleString extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;

    public LocaleString(String text) {
        put(Lang.get().toString(), text);
    }
}
