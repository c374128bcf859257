package kd.bos.form.control;

import kd.bos.form.IFormView;

/**
 * Stand-in for a control of the platform's forms: its key and the view that holds it.
 */
public class Control {
    protected final String key;
    protected final IFormView view;

    public Control(String key, IFormView view) {
        this.key = key;
        this.view = view;
    }
}
