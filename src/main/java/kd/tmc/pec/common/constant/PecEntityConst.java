/*
 * Holds the entity number strings this module passes to queries and forms. IndexHelper reads
 * PEC_SETTLE_ENABLE, PEC_FINANCIALCLOSELOG and the "bd_period" entity through them.
 */
package kd.tmc.pec.common.constant;

public class PecEntityConst {

    public static final String BOS_DEVPORTAL_BIZAPP = "bos_devportal_bizapp";

    public static final String PEC_SETTLE_BISINESSOBJ = "pec_settle_businessobj";

    public static final String PEC_SETTLE_ENABLE = "pec_settle_enable";

    public static final String PEC_SETTLE_ENABLE_SET = "pec_settle_enable_set";

    public static final String GL_ACCOUNTBOOK = "gl_accountbook";

    public static final String FRM_TASK = "frm_task";

    /**
     * BOS_BIZAPP holds the same string as BOS_DEVPORTAL_BIZAPP, so either name refers to the same
     * entity.
     */
    public static final String BOS_BIZAPP = "bos_devportal_bizapp";

    /**
     * 对账明细
     */
    public static final String FRM_RECONCILIATION_INDEX = "frm_reconciliation_index";

    /**
     * 对账结果
     */
    public static final String FRM_RECONCILIATION_RST_NEW = "frm_reconciliation_rst_new";

    /**
     * 结算控制规则
     */
    public static final String PEC_SETTLECTLRULE="pec_settlectlrule";

    /**
     * 动态结时配置
     */
    public static final String PEC_SETTLE_CHOUTTIME = "pec_settle_chouttime";

    /**
     * 固定结账时间
     */
    public static final String PEC_SELLTETIME = "pec_selltetime";

    /**
     * 结账日志
     * */
    public static final String PEC_FINANCIALCLOSELOG = "pec_financialcloselog";
}
