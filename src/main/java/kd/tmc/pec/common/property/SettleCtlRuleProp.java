/*
 * Keys for a settlement control rule record: number, status and enable/disable audit fields, the
 * business bill, the checked operation, a filter, and the org and business-date fields, plus one
 * operation key and one service key.
 */
package kd.tmc.pec.common.property;

public class SettleCtlRuleProp {

    public static final String HEAD_NUMBER = "number";
    public static final String HEAD_STATUS = "status";
    public static final String HEAD_ENABLE = "enable";
    public static final String HEAD_DISABLER = "disabler";
    public static final String HEAD_ENABLER = "enabler";
    public static final String HEAD_ENABLEDATE = "enabledate";
    public static final String HEAD_DISABLEDATE = "disabledate";
    public static final String HEAD_BIZBILL = "bizbill";
    public static final String HEAD_CHECKOP = "checkop";
    public static final String HEAD_CHECKOPNAME = "checkopname";
    /**
     * filter_tag and filter are two separate fields, so swapping these constants reads the other
     * one.
     */
    public static final String HEAD_FILTER_TAG= "filter_tag";
    public static final String HEAD_FILTER = "filter";
    public static final String HEAD_ORGFIELD = "orgfield";
    public static final String HEAD_BIZDATEFIELD = "bizdatefield";

    public static final String OP_CHECKBIZRULE = "checkbizrule";

    /**
     * The value starts with service_ and is not a field of the rule record.
     */
    public static final String DYN_SERVICE_SETTLECTLRULE = "service_settlectlrule";
}
