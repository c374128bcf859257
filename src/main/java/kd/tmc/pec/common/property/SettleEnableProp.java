/*
 * Field, entry and operation keys for a settlement enable record. Besides number, status, comment
 * and the enable/disable audit fields, the record holds a period type and, for each of five
 * prefixes (cfm, lc, cim, bdim, cdm), a start period, a current period and a status.
 * ClosePeriodHelper.LOAD_SET spells these same field names as literal text, so renaming one here
 * means editing LOAD_SET too.
 */
package kd.tmc.pec.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

/**
 *
 * @description 结账启用
 *
 */
public class SettleEnableProp extends TmcBillDataProp {
	public static final String HEAD_NUMBER = "number";
	public static final String HEAD_STATUS = "status";
	public static final String HEAD_ENABLE = "enable";
	public static final String HEAD_COMMENT = "comment";
	public static final String HEAD_DISABLER = "disabler";
	public static final String HEAD_ENABLER = "enabler";
	public static final String HEAD_ENABLEDATE = "enabledate";
	public static final String HEAD_DISABLEDATE = "disabledate";
	public static final String HEAD_CFMSTARTPERIOD = "cfmstartperiod";
	public static final String HEAD_CFMCURRENTPERIOD = "cfmcurrentperiod";
	public static final String HEAD_PERIODTYPE = "periodtype";
	public static final String HEAD_LCSTARTPERIOD = "lcstartperiod";
	public static final String HEAD_LCCURRENTPERIOD = "lccurrentperiod";
	public static final String HEAD_CIMSTARTPERIOD = "cimstartperiod";
	public static final String HEAD_CIMCURRENTPERIOD = "cimcurrentperiod";
	public static final String HEAD_BDIMSTARTPERIOD = "bdimstartperiod";
	public static final String HEAD_BDIMCURRENTPERIOD = "bdimcurrentperiod";
	public static final String HEAD_CDMSTARTPERIOD = "cdmstartperiod";
	public static final String HEAD_CDMCURRENTPERIOD = "cdmcurrentperiod";
	public static final String HEAD_CFMSTATUS = "cfmstatus";
	public static final String HEAD_LCSTATUS = "lcstatus";
	public static final String HEAD_CIMSTATUS = "cimstatus";
	public static final String HEAD_BDIMSTATUS = "bdimstatus";
	public static final String HEAD_CDMSTATUS = "cdmstatus";
	public static final String HEAD_ENTRYENTITY = "entryentity";
	/**
	 * Unlike the lowercase field keys, this value is camelCase, so it is not one of the record's
	 * field names.
	 */
	public static final String KEY_ENABLE = "isEnable";
	/**
	 * OP_ keys name operations rather than fields; a new operation needs its key here.
	 */
	public static final String OP_BATCHSET = "batchset";
	public static final String OP_SAVE = "save";
	public static final String OP_NEWENTRY = "newentry";
	public static final String OP_DELETEENTRY = "deleteentry";
	public static final String OP_CLOSEPERIOD = "closeperiod";//日结
	public static final String OP_ANTICLOSEPERIOD = "anticloseperiod";//反日结

}
