package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.form.control.Control;
import kd.bos.form.field.ComboEdit;

/**
 * Stand-in for a form of the platform, created by the host's part with its combo fields, and
 * holding a page cache in memory.
 */
public class FormView implements IFormView {
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, String> cache = new HashMap<>();
    private final IPageCache pageCache = new IPageCache() {
        @Override
        public String get(String key) {
            return cache.get(key);
        }

        @Override
        public void put(String key, String value) {
            cache.put(key, value);
        }
    };

    public FormView(String... comboFieldKeys) {
        for (String key : comboFieldKeys) {
            controls.put(key, new ComboEdit(key, this));
        }
    }

    @Override
    public Control getControl(String key) {
        return controls.get(key);
    }

    @Override
    public IPageCache getPageCache() {
        return pageCache;
    }
}
