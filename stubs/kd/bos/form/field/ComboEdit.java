package kd.bos.form.field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.Control;

/**
 * Stand-in for the platform's combo field: its items are recorded in the view's page cache under
 * "controlMetaState" as JSON {fieldKey: {"st": [[value, {language: caption}], ...]}}.
 */
public class ComboEdit extends Control {

    public ComboEdit(String key, IFormView view) {
        super(key, view);
    }

    @SuppressWarnings("unchecked")
    public void setComboItems(List<ComboItem> items) {
        IPageCache pageCache = view.getPageCache();
        String json = pageCache.get("controlMetaState");
        Map<String, Object> state = json == null ? new HashMap<>() : SerializationUtils.fromJsonString(json, Map.class);
        List<Object[]> st = new ArrayList<>();
        for (ComboItem item : items) {
            st.add(new Object[]{item.value, item.caption});
        }
        Map<String, Object> combo = new HashMap<>();
        combo.put("st", st);
        state.put(key, combo);
        pageCache.put("controlMetaState", SerializationUtils.toJsonString(state));
    }
}
