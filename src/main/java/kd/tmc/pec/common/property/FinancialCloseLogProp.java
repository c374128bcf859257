/*
 * Holds only public string constants, each the lowercase name of a record field such as org,
 * curperiod, closestate or logtype; a field renamed in the data model has to be renamed here as
 * well.
 */
package kd.tmc.pec.common.property;

/**
 * @Description 财务结账向导 常量类
 **/
public class FinancialCloseLogProp {
	public static final String ORG = "org";
	public static final String BIZAPPID = "bizappid";
	public static final String CURPERIOD = "curperiod";
	public static final String CLOSESTATE = "closestate";
	public static final String FAILDETAILS = "faildetails";
	public static final String DETAILSLINK = "detailslink";
	public static final String CLOSEUSER = "closeuser";
	public static final String CLOSEDATE = "closedate";
	public static final String DEALRES = "dealres";
	public static final String STATE = "state";
	public static final String CREATEDATE = "createdate";
	public static final String LOGTYPE = "logtype"; //日志类型

}
