package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;

/**
 * Stand-in for an item of the platform's combo field: a value and its caption.
 */
public class ComboItem {
    String value;
    LocaleString caption;

    public void setValue(String value) {
        this.value = value;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }
}
