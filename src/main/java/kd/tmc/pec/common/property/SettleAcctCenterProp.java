/*
 * String keys for a settlement page's seven filter fields and its settle and revert-settle
 * operations.
 */
package kd.tmc.pec.common.property;

/**
 *
 * @description 结账中心常量
 *
 */
public class SettleAcctCenterProp {
	/**
	 * filter_orgview, filter_queryway and filter_org hold the same strings as the matching
	 * ReconciliationCenterProp keys.
	 */
	public static final String FILTER_ORGVIEW = "filter_orgview";
	public static final String FILTER_QUERYWAY = "filter_queryway";
	public static final String FILTER_ORG = "filter_org";
	public static final String FILTER_PERIODTYPE = "filter_periodtype";
	public static final String FILTER_PERIOD = "filter_period";
	public static final String FILTER_BIZAPP = "filter_bizapp";
	public static final String FILTER_STATUS = "filter_status";

	public static final String OP_SETTLEACCT = "settleacct";
	public static final String OP_REVERTSETTLEACCT = "revertsettleacct";
}
