/*
 * Computes a close status for each fund organization the current user is authorized for, per
 * business application (cfm, lc, cim, bdim, cdm), in the current period. getFinancialcloseState
 * resolves the period through getCurrentPeriod and the organizations through getOrgList. It then
 * derives each status from the enable table's current-period end dates. A failure status is laid
 * over that, taken from the newest close log per organization and application, which
 * buildSettleLogDs collects and ChangeRowToColDataSet pivots into columns.
 */
package kd.tmc.pec.common.helper;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.algo.Algo;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.JoinType;
import kd.bos.algo.Row;
import kd.bos.algo.RowMeta;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.helper.TmcOrgDataHelper;
import kd.tmc.fbp.common.util.DateUtils;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.pec.common.constant.PecEntityConst;
import kd.tmc.pec.common.enums.SettleStatusEnum;

public class IndexHelper {

    /**
     * Not read in this class.
     */
    private static final String APPIDS[] = {"pec_cfm", "pec_bdim", "pec_cim", "pec_lc", "pec_cdm"};

    /**
     * Status values follow the SettleStatusEnum codes. An application whose current period is
     * empty gets 2. One whose end date lies before the current period's begin date gets 0, and any
     * later end date gets 1. If the newest log in the period failed, the status becomes 3. The two
     * early exits return a dataset with only an "empty" column, so callers cannot assume the org
     * and status columns exist.
     */
    public static DataSet getFinancialcloseState(String appId) {
        // 获取当前期间
        // 从结账启用表 pec_settle_enable 获取当前用户有权限的资金组织
        // 从log表获取当前日志 即每个资金组织下各资金业务下最新的一条log记录
        RowMeta emptyRowMeta = new RowMeta(new String[]{"empty"}, new DataType[]{
                DataType.StringType
        });
        DataSet emptyDataSet = Algo.create("EmptyDataSet")
                .createDataSetBuilder(emptyRowMeta).build();
        DynamicObject period = getCurrentPeriod();
        if (null == period) {
            return emptyDataSet;
        }
        Date begindate = period.getDate("begindate");
        // Only the date part of the begin date is kept, and it is embedded as a literal in the
        // to_date calls below.
        String begindateStr =  DateUtils.formatString(begindate, "yyyy-MM-dd");

        String field = "org, " +
                "cfmcurrentperiod.enddate cfmstamp," +
                "lccurrentperiod.enddate lcstamp," +
                "cimcurrentperiod.enddate cimstamp," +
                "bdimcurrentperiod.enddate bdimstamp," +
                "cdmcurrentperiod.enddate cdmstamp" ;
        List<Long> orgList = getOrgList(appId);
        if(orgList == null) {
            return emptyDataSet;
        }
        // The prebuilt empty dataset is closed once both early exits have passed, because it is no
        // longer returned.
        emptyDataSet.close();
        QFilter orgFilter = new QFilter("org", "in", orgList.toArray());
        DataSet orgDbCollect = QueryServiceHelper.queryDataSet("IndexHelper", PecEntityConst.PEC_SETTLE_ENABLE, field,
                new QFilter[] {orgFilter}, null);
        // With no enable rows, the raw query result is returned; it has the queried columns but no
        // status columns.
        if (orgDbCollect.isEmpty()) {
            return orgDbCollect;
        }
        // Each status column starts as the not-enabled code "2" and is overwritten by the update
        // expressions below.
        orgDbCollect = orgDbCollect.addFields(new String[]{SettleStatusEnum.NOT_ENABLED.getValue(),
                        SettleStatusEnum.NOT_ENABLED.getValue(), SettleStatusEnum.NOT_ENABLED.getValue(),
                        SettleStatusEnum.NOT_ENABLED.getValue(), SettleStatusEnum.NOT_ENABLED.getValue()},
                new String[]{"cfmstatue", "lcstatue", "cimstatue","bdimstatue", "cdmstatue" });
        // Both placeholders receive the same end-date column. For example, a null cfmstamp gives
        // 2, an end date before the period's begin date gives 0, and an end date on or after it
        // gives 1.
        String updateTemp = "case when %1$s is null then 2 when  %2$s<to_date('"+begindateStr+"', 'yy-MM-dd') then 0 else 1 end";
        orgDbCollect = orgDbCollect.updateField("cfmstatue",
                        String.format(updateTemp,"cfmstamp", "cfmstamp"))
                .updateField("lcstatue",
                        String.format(updateTemp,"lcstamp", "lcstamp"))
                .updateField("cimstatue",
                        String.format(updateTemp,"cimstamp", "cimstamp"))
                .updateField("bdimstatue",
                        String.format(updateTemp,"bdimstamp", "bdimstamp"))
                .updateField("cdmstatue",
                        String.format(updateTemp,"cdmstamp", "cdmstamp"))
                .select(new String[]{"org", "cfmstatue","lcstatue", "cimstatue", "bdimstatue", "cdmstatue"});

        //去重
        Set<Long> orgIds = new HashSet<>(orgDbCollect.copy().count("org", false));
        // The loop iterates a copy because orgDbCollect is used again in the join. The set stores
        // each org id once.
        for(Row row : orgDbCollect.copy()) {
            orgIds.add(row.getLong("org"));
        }
        DataSet logDs = buildSettleLogDs(orgIds, period);
        // If no close log exists in the current period, the period-based statuses are returned
        // unchanged.
        if (logDs.isEmpty()) {
            return orgDbCollect;
        }
        // 日志行转列后按组织左连接到启用状态上
        DataSet logStatusDs = ChangeRowToColDataSet(logDs);
        // The left join keeps every enable row, including those of organizations without a log.
        orgDbCollect = orgDbCollect.join(logStatusDs, JoinType.LEFT).on("org", "logorg")
                .select(orgDbCollect.getRowMeta().getFieldNames(),
                        logStatusDs.getRowMeta().getFieldNames()).finish();
        // A log status of 3 means the latest log in the period failed and replaces the period
        // status; any other value, and the null that an org with no log gets from the left join,
        // keeps the period status.
        String updateLog = "case when %1$s = 3 then %3$s else %2$s end";
        // The final select drops the log columns, leaving the same six columns as the no-log
        // return path.
        orgDbCollect = orgDbCollect.updateField("cfmstatue",
                String.format(updateLog,"cfmrecstatus", "cfmstatue", "cfmrecstatus"))
                .updateField("lcstatue",
                        String.format(updateLog,"lcrecstatus", "lcstatue", "lcrecstatus"))
                .updateField("cimstatue",
                        String.format(updateLog,"cimrecstatus", "cimstatue", "cimrecstatus"))
                .updateField("bdimstatue",
                        String.format(updateLog,"bdimrecstatus", "bdimstatue", "bdimrecstatus"))
                .updateField("cdmstatue",
                        String.format(updateLog,"cdmrecstatus", "cdmstatue", "cdmrecstatus"))
                .select(new String[]{"org", "cfmstatue", "lcstatue","cimstatue", "bdimstatue", "cdmstatue"});
        return orgDbCollect;
    }

    /**
     * 获取当前用户有权限的资金组织
     */
    public static List<Long> getOrgList (String appId) {
        List<Long> orgList = TmcOrgDataHelper.getAuthorizedBankOrgId(RequestContext.get().getCurrUserId(), "pec", PecEntityConst.PEC_SETTLE_ENABLE, "47150e89000000ac");
        // Returns null instead of an empty list when no organization is authorized, and
        // getFinancialcloseState checks for exactly that null.
        if (null == orgList || orgList.size() < 1) {
            return null;
        }
        return orgList;
    }

    public static DynamicObject getCurrentPeriod() {
        // 先取结账启用配置的期间类型 然后再根据期间类型和日期查找期间
        DynamicObject settleEnable = QueryServiceHelper.queryOne(PecEntityConst.PEC_SETTLE_ENABLE, "periodtype",
                new QFilter[] {new QFilter("1", "=", 1)});
        if (EmptyUtil.isNoEmpty(settleEnable)) {
            QFilter qFilter = new QFilter("periodtype", "=", settleEnable.getLong("periodtype"));
            // A period qualifies when today lies between its begin and end dates, both inclusive.
            // If no enable row exists, null is returned without looking up any period.
            qFilter.and(new QFilter("begindate", "<=", DateUtils.getCurrentDate()).
                    and("enddate",">=",DateUtils.getCurrentDate()));
            return QueryServiceHelper.queryOne("bd_period",
                    "id,periodnumber,periodyear,begindate,enddate", new QFilter[] {qFilter});
        }
        return null;
    }

    /**
     * Keeps only the newest close log for each organization, application and period. It then
     * queries those logs for the org (as logorg), the application number (as bizapp) and
     * closestate.
     */
    private static DataSet buildSettleLogDs(Set orgs, DynamicObject period) {
        QFilter qFilter = new QFilter("org", "in", orgs);
        qFilter.and(new QFilter("curperiod", "=", period.get("id")));
        // 获取各组织各业务当前期间的log，按创建时间倒序
        DynamicObjectCollection logCols = QueryServiceHelper.query(PecEntityConst.PEC_FINANCIALCLOSELOG,
                "id,org,bizappid,curperiod", new QFilter[] {qFilter},
                "org,bizappid,curperiod,createdate desc", -1);
        if (EmptyUtil.isEmpty(logCols)) {
            RowMeta rowMeta = new RowMeta(new String[] { "org", "bizapp", "logid", "faildetails",
                    "detailslink" }, new DataType[] { DataType.LongType, DataType.StringType, DataType.LongType,
                    DataType.StringType, DataType.StringType });
            // The caller returns early when this dataset is empty, so only its emptiness matters
            // there.
            return Algo.create("EmptyDataSet").createDataSetBuilder(rowMeta).build();
        }
        Set<String> groupSet = new HashSet<>();
        Set<Long> idSet = new HashSet<>();
        // 每组只取最新的一条
        for (DynamicObject log : logCols) {
            // The sort puts createdate descending within each org, application and period group,
            // so the first log seen for a key is the newest. HashSet.add returns true only for
            // that first log, and later logs of the same group are skipped.
            String group = "" + log.getLong("org") + log.getString("bizappid") + log.getString("curperiod");
            if (groupSet.add(group)) {
                idSet.add(log.getLong("id"));
            }
        }
        return QueryServiceHelper.queryDataSet("buildSettleLogDs", PecEntityConst.PEC_FINANCIALCLOSELOG,
                "org logorg,bizappid.number bizapp,closestate", new QFilter[] {
                        new QFilter("id", "in", idSet)
                }, "", -1);
    }

    /**
     * Pivots one row per log into one row per organization. Rows of other applications contribute
     * 3, so min yields this application's closestate whenever it is below 3.
     */
    public static DataSet ChangeRowToColDataSet(DataSet ds) {
        // 按组织分组 将各业务的结账状态转为列
        DataSet logs = ds.executeSql("select logorg," +
                "min(case when bizapp = 'cfm' then cast(closestate as Integer) else 3 end) as cfmrecstatus," +
                "min(case when bizapp = 'cim' then cast(closestate as Integer) else 3 end) as cimrecstatus," +
                "min(case when bizapp = 'cdm' then cast(closestate as Integer) else 3 end) as cdmrecstatus," +
                "min(case when bizapp = 'bdim' then cast(closestate as Integer) else 3 end) as bdimrecstatus," +
                "min(case when bizapp = 'lc' then cast(closestate as Integer) else 3 end) as lcrecstatus " +
                "group by logorg");
        // A value of 2 becomes 3 and every other value becomes 2. For example, a cfm log with
        // closestate 2 gives cfmrecstatus 3, which replaces cfmstatue in the caller. An
        // organization with no cim log gets min 3, which becomes 2, so its period status is kept.
        return logs.updateField("cfmrecstatus",
                        "case when cfmrecstatus = 2 then 3 else 2 end")
                .updateField("cimrecstatus",
                        "case when cimrecstatus = 2 then 3 else 2 end")
                .updateField("cdmrecstatus",
                        "case when cdmrecstatus = 2 then 3 else 2 end")
                .updateField("bdimrecstatus",
                        "case when bdimrecstatus = 2 then 3 else 2 end")
                .updateField("lcrecstatus",
                        "case when lcrecstatus = 2 then 3 else 2 end");
    }
}
