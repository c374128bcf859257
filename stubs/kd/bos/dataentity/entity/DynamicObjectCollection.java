package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * Stand-in for the platform's record list: the rows that QueryServiceHelper.query returns.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;
}
