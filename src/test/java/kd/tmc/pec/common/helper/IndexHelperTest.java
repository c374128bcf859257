/*
 * Tests IndexHelper against the records Records saves. User 7 is granted orgs 11 and 12 once per
 * class. Before each test the store is rebuilt and user 7 made current again, since tests switch
 * users. Close states come first from each enable record's periods. The latest close log per org
 * and business in the current period then replaces them.
 */
package kd.tmc.pec.common.helper;

import static kd.tmc.pec.Records.MONTH;
import static kd.tmc.pec.Records.date;
import static kd.tmc.pec.Records.periods;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.common.helper.TmcOrgDataHelper;
import kd.tmc.pec.Records;

class IndexHelperTest {
    /**
     * Column names as the data set gives them, spelt "statue"; assertStates reads rows in this
     * order.
     */
    private static final String[] STATUSES = {"org", "cfmstatue", "lcstatue", "cimstatue", "bdimstatue", "cdmstatue"};

    @BeforeAll
    static void grant() {
        TmcOrgDataHelper.grant(7L, "pec", "pec_settle_enable", "47150e89000000ac", 11L, 12L);
    }

    @BeforeEach
    void save() {
        Records.save();
        RequestContext.get().setCurrUserId(7L);
    }

    @Test
    void currentPeriodAndAuthorisedOrgs() {
        // Id 2 is this month's regular period in the order Records saves.
        assertEquals(2L, IndexHelper.getCurrentPeriod().getLong("id"));
        assertEquals(Arrays.asList(11L, 12L), IndexHelper.getOrgList("pec"));
        RequestContext.get().setCurrUserId(8L);
        // User 8 has no grant and gets null, not an empty list.
        assertNull(IndexHelper.getOrgList("pec"));
    }

    @Test
    void financialcloseStateFromPeriodsThenFromLatestLogs() {
        // cfm up to date, lc behind at org 11 and up to date at org 12, the rest not enabled
        assertStates(IndexHelper.getFinancialcloseState("pec"), new long[]{11, 1, 0, 2, 2, 2}, new long[]{12, 1, 1, 2, 2, 2});

        DynamicObject[] apps = new DynamicObject[3];
        for (int i = 0; i < apps.length; i++) {
            apps[i] = new DynamicObject("bos_devportal_bizapp").set("number", new String[]{"cfm", "lc", "cim"}[i]);
        }
        BusinessDataServiceHelper.save(apps);
        // The last argument is the hour of the log's time, which orders the logs. cfm's latest
        // success gives 1. lc's latest failure gives 3.
        BusinessDataServiceHelper.save(
                // at org 12, cfm failed then succeeded and lc succeeded then failed
                log(12, apps[0], periods[1], "2", 1), log(12, apps[0], periods[1], "1", 2),
                log(12, apps[1], periods[1], "1", 1), log(12, apps[1], periods[1], "2", 2),
                // a failure in another period does not count
                log(11, apps[0], periods[0], "2", 3));
        // org 11, with no log in this period, keeps its period statuses
        assertStates(IndexHelper.getFinancialcloseState("pec"), new long[]{11, 1, 0, 2, 2, 2}, new long[]{12, 1, 3, 2, 2, 2});
        // A successful log for cim, which is not enabled at org 11, leaves its 2 as it was.
        BusinessDataServiceHelper.save(log(11, apps[2], periods[1], "1", 1));
        assertStates(IndexHelper.getFinancialcloseState("pec"), new long[]{11, 1, 0, 2, 2, 2}, new long[]{12, 1, 3, 2, 2, 2});
    }

    @Test
    void financialcloseStateIsEmptyWithoutPeriodOrOrgs() {
        // Without authorised orgs there is no row.
        RequestContext.get().setCurrUserId(8L);
        assertTrue(IndexHelper.getFinancialcloseState("pec").isEmpty());
        RequestContext.get().setCurrUserId(7L);
        for (DynamicObject period : periods) {
            // Ends every period two months before this month, so no period covers today.
            period.set("enddate", date(MONTH.minusMonths(2)));
        }
        DataSet state = IndexHelper.getFinancialcloseState("pec");
        assertTrue(state.isEmpty());
        // Even when empty, the data set carries a single placeholder column.
        assertArrayEquals(new String[]{"empty"}, state.getRowMeta().getFieldNames());
    }

    private static DynamicObject log(long org, DynamicObject app, DynamicObject period, String state, int hour) {
        return new DynamicObject("pec_financialcloselog").set("org", org).set("bizappid", app).set("curperiod", period)
                .set("closestate", state).set("createdate", new Date(date(MONTH).getTime() + 3600_000L * hour));
    }

    private static void assertStates(DataSet state, long[]... expected) {
        assertArrayEquals(STATUSES, state.getRowMeta().getFieldNames());
        List<long[]> rows = new ArrayList<>();
        for (Row row : state) {
            rows.add(Arrays.stream(STATUSES).mapToLong(row::getLong).toArray());
        }
        // Sorting by org makes the check independent of the data set's row order.
        rows.sort((a, b) -> Long.compare(a[0], b[0]));
        assertArrayEquals(expected, rows.toArray());
    }
}
