package kd.bos.form;

import kd.bos.form.control.Control;

/**
 * Stand-in for the platform's form view, as far as the project reads it.
 */
public interface IFormView {

    Control getControl(String key);

    IPageCache getPageCache();
}
