/*
 * Fills the in-memory stores with what the host would hold: a current user, one period type with
 * four periods, two business apps, enable records and close logs for three orgs, an org grant and
 * three operations on an example bill. It then calls each helper once and prints the results,
 * numbered 1 to 9. All saves and the grant come first because the helpers read them back. The
 * combo must be set on the view before its page cache and operation names are read.
 */
package kd.tmc.pec.example;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.common.helper.TmcOrgDataHelper;
import kd.tmc.pec.common.enums.RecBizAppEnum;
import kd.tmc.pec.common.enums.RecStatusEnum;
import kd.tmc.pec.common.enums.SettleAcctTypeEnum;
import kd.tmc.pec.common.enums.SettleEnableStatusEnum;
import kd.tmc.pec.common.enums.SettleStatusEnum;
import kd.tmc.pec.common.helper.BillOperationHelper;
import kd.tmc.pec.common.helper.IndexHelper;
import kd.tmc.pec.common.helper.SettleEnableHelper;
import kd.tmc.pec.common.property.SettleCtlRuleProp;
import kd.tmc.pec.helper.ClosePeriodHelper;

/**
 * The library's example: it does the host's part through the stand-ins (user, records, permission,
 * operations, a form), then calls each job once and prints what came back.
 */
public class Example {

    public static void main(String[] args) {
        // The host's part: monthly periods around today, one an adjustment period.
        RequestContext.get().setCurrUserId(1L);
        // The type is saved before the periods that point to it; job 4 later reads its id.
        DynamicObject type = new DynamicObject("bd_periodtype");
        BusinessDataServiceHelper.save(type);
        // Truncating to day 1 makes every period start on the first of a month, whatever today is.
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        DynamicObject last = period(type, month.minusMonths(1), false);
        DynamicObject current = period(type, month, false);
        // Same month as current, but period() starts it on the month's last day, so it covers one
        // day that current also covers.
        DynamicObject adjustment = period(type, month, true);
        DynamicObject next = period(type, month.plusMonths(1), false);
        BusinessDataServiceHelper.save(last, current, adjustment, next);
        DynamicObject cfm = new DynamicObject("bos_devportal_bizapp").set("number", "cfm");
        DynamicObject lc = new DynamicObject("bos_devportal_bizapp").set("number", "lc");
        BusinessDataServiceHelper.save(cfm, lc);
        // Org 101 has cfm up to date and lc behind, 102 both up to date, 103 nothing enabled.
        DynamicObject org101 = enable(101L, type, current, last);
        // With both null, all five businesses get status 1 and no period, the case job 2 asks
        // about.
        DynamicObject org103 = enable(103L, type, null, null);
        BusinessDataServiceHelper.save(org101, enable(102L, type, current, current), org103);
        // Each log is in the current period; at org 102 lc gets close state 2 while the others get
        // 1.
        BusinessDataServiceHelper.save(log(101L, cfm, current, "1"), log(102L, lc, current, "2"),
                log(103L, cfm, current, "1"));
        // Grants the current user 1 the three orgs for pec_settle_enable, which job 6 lists under
        // app pec.
        TmcOrgDataHelper.grant(1L, "pec", "pec_settle_enable", "47150e89000000ac", 101L, 102L, 103L);
        String[][] operates = {{"save", "save", "保存"}, {"submit", "submit", "提交"}, {"audit", "audit", "审核"}};
        for (String[] op : operates) {
            // Each operation is registered under its key and type with a name keyed by locale; job
            // 8 uses only save and audit.
            EntityMetadataCache.addDataEntityOperate("pec_examplebill", op[0], op[1], Collections.singletonMap("zh_CN", op[2]));
        }
        // The view key and the control name passed to the helpers below are the same constant.
        FormView view = new FormView(SettleCtlRuleProp.HEAD_CHECKOP);

        // The jobs.
        System.out.println("1. enums: " + RecBizAppEnum.getEnum("cfm").getName() + ", " + RecStatusEnum.getEnum("2").getName()
                + ", " + SettleAcctTypeEnum.getEnum("closeperiod").getName() + ", " + SettleEnableStatusEnum.getEnum("2").getName()
                + ", " + SettleStatusEnum.getEnum("3").getName() + "; unknown code: " + RecBizAppEnum.getEnum("xx")
                + "; isLc(\"lc\"): " + RecBizAppEnum.isLc("lc"));
        System.out.println("2. org 101 enabled: " + SettleEnableHelper.isEnable(org101) + ", org 103 enabled: "
                + SettleEnableHelper.isEnable(org103) + ", org 103 entry empty: " + SettleEnableHelper.isEntryEmpty(org103));
        // Today is covered by current, and on the month's last day also by the adjustment period.
        System.out.println("3. period of today: " + ClosePeriodHelper.judgePeriod(new Date()));
        List<Long> orgs = Arrays.asList(101L, 102L);
        // Both orgs have an enable record of this type, so the array holds two.
        System.out.println("4. enable records of orgs " + orgs + ": " + ClosePeriodHelper.getCurrentPeriod(orgs, type.getLong("id")).length);
        // Without adjustment periods the next one is next month; with them it is this month's
        // adjustment period, as ClosePeriodHelperTest shows for the same layout.
        System.out.println("5. next period after " + current.get("id") + ": " + ClosePeriodHelper.getNextPeriod(current.get("id"), false)
                + ", with adjustment periods: " + ClosePeriodHelper.getNextPeriod(current.get("id"), true)
                + "; cache key: " + ClosePeriodHelper.genCacheKey(101L, "cfm", current.get("id"))
                + "; last month against this month: " + ClosePeriodHelper.compareTwoPeriod(last, current));
        System.out.println("6. current period: " + IndexHelper.getCurrentPeriod() + "; authorised orgs: " + IndexHelper.getOrgList("pec"));
        System.out.println("7. close state (2 not enabled, 0 behind, 1 up to date, 3 failed):");
        IndexHelper.getFinancialcloseState("pec").forEach(row -> System.out.println("   " + row));
        // Puts the items for save and audit into the view's page cache, which job 8 prints and job
        // 9 reads.
        BillOperationHelper.setOperateComboItem(view, "pec_examplebill", Arrays.asList("save", "audit"), SettleCtlRuleProp.HEAD_CHECKOP);
        System.out.println("8. combo items: " + view.getPageCache().get("controlMetaState"));
        // Only keys present in the combo are named, in the combo's order, each followed by a
        // full-width semicolon.
        System.out.println("9. names of save and audit: "
                + BillOperationHelper.getOpNameBykey(view, Arrays.asList("save", "audit"), SettleCtlRuleProp.HEAD_CHECKOP));
    }

    private static Date date(LocalDate day) {
        // java.sql.Date.valueOf gives midnight of that day in the default time zone; it is also a
        // java.util.Date.
        return java.sql.Date.valueOf(day);
    }

    private static DynamicObject period(DynamicObject type, LocalDate month, boolean adjustment) {
        // The last day of the month: for a 30-day month, day 1 plus one month is day 1 of the
        // next, minus one day is day 30.
        LocalDate end = month.plusMonths(1).minusDays(1);
        // toString gives yyyy-MM-dd, so substring(0, 7) keeps yyyy-MM; an adjustment period adds "
        // adj" and begins on its end date.
        return new DynamicObject("bd_period").set("periodtype", type).set("name", month.toString().substring(0, 7) + (adjustment ? " adj" : ""))
                .set("begindate", date(adjustment ? end : month)).set("enddate", date(end)).set("isadjustperiod", adjustment);
    }

    private static DynamicObject enable(long org, DynamicObject type, DynamicObject cfm, DynamicObject lc) {
        DynamicObject record = new DynamicObject("pec_settle_enable").set("org", org).set("periodtype", type);
        // Each business gets start period, current period and status fields; only cfm and lc can
        // receive a period.
        for (String biz : new String[]{"cfm", "lc", "cim", "bdim", "cdm"}) {
            DynamicObject period = biz.equals("cfm") ? cfm : biz.equals("lc") ? lc : null;
            // Status is 1 without a period and 2 with one, the codes SettleEnableStatusEnum reads
            // as not enabled and enabled.
            record.set(biz + "startperiod", period).set(biz + "currentperiod", period).set(biz + "status", period == null ? "1" : "2");
        }
        return record;
    }

    private static DynamicObject log(long org, DynamicObject bizapp, DynamicObject period, String closestate) {
        // Stamped with the current time; the logs here differ in org or app, so none outdates
        // another.
        return new DynamicObject("pec_financialcloselog").set("org", org).set("bizappid", bizapp).set("curperiod", period)
                .set("closestate", closestate).set("createdate", new Date());
    }
}
