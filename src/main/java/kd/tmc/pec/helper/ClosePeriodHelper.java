/*
 * Resolves accounting periods from the settlement-enable setup (pec_settle_enable) and the period
 * table (bd_period). The setup supplies the period type, which then filters period lookups by date
 * or by id order, and the setup's per-org rows are loaded with their five period groups.
 * Everything is static and stateless, so each call queries the data services afresh; the key and
 * comparison helpers run no queries.
 */
package kd.tmc.pec.helper;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 *生成日结接口类
 * @description 日结接口
 *
 */
public class ClosePeriodHelper {

    /**
     * Fields fetched by getCurrentPeriod; they must stay in step with SettleEnableProp's keys,
     * which hold the same strings.
     */
    public static final String LOAD_SET = "org,periodtype,cfmcurrentperiod,cfmstartperiod,cfmstatus," +
            "lccurrentperiod,lcstartperiod,lcstatus,cimcurrentperiod,cimstartperiod,cimstatus,bdimcurrentperiod," +
            "bdimstartperiod,bdimstatus,cdmcurrentperiod,cdmstartperiod,cdmstatus";

    /***
     * 获取当前日期所对应的期间
     * @param bizDate
     * @return DynamicObject
     */
    public static DynamicObject judgePeriod(Date bizDate) {
        //获取期间类型
        DynamicObject settleEnable = QueryServiceHelper.queryOne("pec_settle_enable", "periodtype.id", new QFilter[]{
                new QFilter("1", "=", 1)});
        // No enable record: null, as when no period covers bizDate; with several rows the period
        // type comes from whichever single row is returned.
        if(EmptyUtil.isEmpty(settleEnable)){
            return null;
        }
        // Both date bounds are inclusive: a period from 1 to 31 March matches a bizDate of 31
        // March.
        Long ptId = settleEnable.getLong("periodtype.id");
        QFilter qfBeginDate = new QFilter("begindate", "<=", bizDate);
        QFilter qfEndDate = new QFilter("enddate", ">=", bizDate);
        QFilter qfType = new QFilter("periodtype", "=", ptId);
        return QueryServiceHelper.queryOne("bd_period","id, begindate, enddate",new QFilter[] {
			qfBeginDate,qfEndDate,qfType
        });
    }

    /***
     * 获取当前组织的所有期间日结记录
     * @param orgid
     * @return DynamicObject[]
     */
    public static DynamicObject[] getCurrentPeriod(List<Long> orgid, Long periodTypeId) {

        // 核算体系多核算账簿合用账簿启用设置情况
        DynamicObject settleEnable = QueryServiceHelper.queryOne("pec_settle_enable", "periodtype", new QFilter[]{
                new QFilter("1", "=", 1)});
        if(EmptyUtil.isEmpty(settleEnable)){
            return null;
        }
        Long ptId = settleEnable.getLong("periodtype");
        // periodTypeId must not be null. Example: argument 5 with setup type 3 gives null; 3 or 2
        // go on, and the load below filters on the setup's type 3, not on the argument.
        if(periodTypeId.compareTo(ptId)>0){
            return null;
        }
        QFilter qforg = new QFilter("org", "in", orgid);
        QFilter qfperiodtype = new QFilter("periodtype", "=", ptId);

        // Returns loaded objects holding only the LOAD_SET fields, one for each enable row whose
        // org is in orgid.
        return BusinessDataServiceHelper.load("pec_settle_enable",
                LOAD_SET,
                new QFilter[]{
                        qforg,qfperiodtype
                        });

    }

    public static long getNextPeriod(Object curPeriodId, boolean isAdjustPeriod) {
        DynamicObject nextPeriod = null;
        // A null or empty id skips all queries and yields 0.
        if (!ObjectUtils.isEmpty(curPeriodId)) {
            String entityName = "bd_period";
            String selector = "id,name,periodtype.id periodtype_id,periodyear,periodnumber,begindate,enddate";
            // 多期间处理，筛选对应期间类型的期间数据
            DynamicObject currPeriod = QueryServiceHelper.queryOne(entityName, "periodtype",  new QFilter[]{new QFilter("id", "=", curPeriodId)});
            Object periodtypeid = currPeriod.getLong("periodtype");
            // Next means the smallest larger id of the same type, found by ordering on id with a
            // limit of 1. Example: ids 10, 11 (adjustment) and 12 with current 10 give 11 when
            // isAdjustPeriod is true and 12 when it is false.
            QFilter filterLaterId =  new QFilter("id", ">", curPeriodId);
            QFilter filterType =  new QFilter("periodtype.id", "=", periodtypeid);
            DynamicObjectCollection coll = null;
            if (isAdjustPeriod) {
                coll = QueryServiceHelper.query(entityName, selector, new QFilter[]{filterLaterId,filterType}, "id", 1);
            } else {
                QFilter filterAdjustPeriod = new QFilter("isadjustperiod", "=", isAdjustPeriod);
                coll = QueryServiceHelper.query(entityName, selector, new QFilter[]{filterLaterId,filterType, filterAdjustPeriod}, "id", 1);
            }
            if (coll != null && !coll.isEmpty()) {
                nextPeriod = coll.get(0);
            }
        }
        // 0 also stands for no next period.
        return Optional.ofNullable(nextPeriod).map(r -> r.getLong("id")).orElse(0L);
    }

    public static String genCacheKey(long orgId, String appNumber, Object periodId) {
        // Example: orgId 100, appNumber app and periodId 5 give CLOSE_PERIOD._100_app_5; a null
        // periodId becomes the text null.
        return "CLOSE_PERIOD._" + orgId + "_" + appNumber + "_" + periodId;
    }

    public static int compareTwoPeriod(DynamicObject firstPeriod, DynamicObject secondPeriod) {
        // An empty argument returns 0, the same as equal begin dates, so callers cannot tell the
        // two apart; otherwise only begindate counts, negative when the first period starts
        // earlier.
        if (EmptyUtil.isAnyoneEmpty(firstPeriod, secondPeriod)) {
            return 0;
        }
        return firstPeriod.getDate("begindate").compareTo(secondPeriod.getDate("begindate"));
    }



}
