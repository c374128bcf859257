package kd.tmc.pec;

import java.time.LocalDate;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * The host's records for the period tests, saved into the stand-in store around today.
 */
public final class Records {
    /**
     * Fixed once when the class loads, so every test in a run uses the same month.
     */
    public static final LocalDate MONTH = LocalDate.now().withDayOfMonth(1);
    /** Last month, this month, this month's adjustment period (its last day), next month. */
    public static DynamicObject[] periods;

    /**
     * Empties the store, then saves monthly periods of type 1 (ids 1 to 4, see periods), a period
     * of type 2 two months on (id 5), and enable records of type 1 for orgs 11, 12 and 13.
     */
    public static void save() {
        // Emptied first because every test expects the same ids.
        BusinessDataServiceHelper.clear();
        DynamicObject type = new DynamicObject("bd_periodtype");
        DynamicObject otherType = new DynamicObject("bd_periodtype");
        // Saving in this order makes type id 1 and otherType id 2, the type ids the tests pass.
        BusinessDataServiceHelper.save(type, otherType);
        periods = new DynamicObject[]{period(type, MONTH.minusMonths(1), false), period(type, MONTH, false),
                period(type, MONTH, true), period(type, MONTH.plusMonths(1), false)};
        // Moved to this month's last day, where period() would have let it span the whole month.
        periods[2].set("begindate", periods[1].get("enddate"));
        BusinessDataServiceHelper.save(periods);
        // Saved after the four, so it takes id 5 and the type 1 ids stay 1 to 4.
        BusinessDataServiceHelper.save(period(otherType, MONTH.plusMonths(2), false));
        // Org 11 has lc behind, org 12 is up to date, and org 13 has lc not enabled.
        BusinessDataServiceHelper.save(
                enable(11L, type, periods[1], periods[0]),
                enable(12L, type, periods[1], periods[1]),
                enable(13L, type, periods[1], null));
    }

    public static Date date(LocalDate day) {
        return java.sql.Date.valueOf(day);
    }

    private static DynamicObject period(DynamicObject type, LocalDate month, boolean adjust) {
        return new DynamicObject("bd_period").set("periodtype", type).set("name", month + (adjust ? " adjustment" : ""))
                .set("begindate", date(month)).set("enddate", date(month.plusMonths(1).minusDays(1)))
                .set("isadjustperiod", adjust);
    }

    /**
     * cfm and lc enabled with these current periods (lc not enabled without one), the rest not.
     */
    private static DynamicObject enable(long org, DynamicObject type, DynamicObject cfm, DynamicObject lc) {
        // Reads periods, so it must run only after periods is assigned.
        DynamicObject record = new DynamicObject("pec_settle_enable").set("org", org).set("periodtype", type)
                .set("cfmstartperiod", periods[0]).set("cfmcurrentperiod", cfm).set("cfmstatus", "2")
                .set("lcstartperiod", lc).set("lccurrentperiod", lc).set("lcstatus", lc == null ? "1" : "2");
        for (String biz : new String[]{"cim", "bdim", "cdm"}) {
            record.set(biz + "status", "1");
        }
        return record;
    }
}
