/*
 * Rebuilds the Records store before each test and checks ClosePeriodHelper. It covers period
 * lookup by date within type 1 and loading enable records per org and type. It also checks the
 * next period with and without adjustment periods, the cache key format and period order.
 */
package kd.tmc.pec.helper;

import static kd.tmc.pec.Records.MONTH;
import static kd.tmc.pec.Records.date;
import static kd.tmc.pec.Records.periods;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.pec.Records;

class ClosePeriodHelperTest {

    @BeforeEach
    void save() {
        Records.save();
    }

    @Test
    void judgePeriodFindsThePeriodOfTheConfiguredTypeCoveringADate() {
        // The day before last month's first precedes period 1, the earliest.
        assertNull(ClosePeriodHelper.judgePeriod(date(MONTH.minusMonths(1).minusDays(1))));
        assertEquals(1L, ClosePeriodHelper.judgePeriod(date(MONTH.minusMonths(1))).getLong("id"));
        // Mid-month falls only in period 2; the adjustment period 3 covers just the month's last
        // day.
        assertEquals(2L, ClosePeriodHelper.judgePeriod(date(MONTH.plusDays(14))).getLong("id"));
        assertEquals(4L, ClosePeriodHelper.judgePeriod(date(MONTH.plusMonths(2).minusDays(1))).getLong("id"));
        // only a period of the other type covers this day
        assertNull(ClosePeriodHelper.judgePeriod(date(MONTH.plusMonths(2))));
    }

    @Test
    void getCurrentPeriodLoadsTheOrgsEnableRecords() {
        DynamicObject[] records = ClosePeriodHelper.getCurrentPeriod(Arrays.asList(11L, 12L), 1L);
        // Records come back in org order, and org 11's lc is still in last month.
        assertArrayEquals(new Object[]{11L, 12L}, Arrays.stream(records).map(r -> r.get("org")).toArray());
        assertEquals(periods[0], records[0].getDynamicObject("lccurrentperiod"));
        // Type 2 has a period but no enable record, giving null rather than an empty array.
        assertNull(ClosePeriodHelper.getCurrentPeriod(Arrays.asList(11L), 2L));
        BusinessDataServiceHelper.clear();
        assertNull(ClosePeriodHelper.getCurrentPeriod(Arrays.asList(11L), 1L));
    }

    @Test
    void getNextPeriodTakesTheNextOfTheSameType() {
        assertEquals(4L, ClosePeriodHelper.getNextPeriod(2L, false));
        assertEquals(3L, ClosePeriodHelper.getNextPeriod(2L, true));
        // Period 5 follows 4 but is of type 2, so nothing comes next and the result is 0, as for a
        // null id.
        assertEquals(0L, ClosePeriodHelper.getNextPeriod(4L, true));
        assertEquals(0L, ClosePeriodHelper.getNextPeriod(null, false));
    }

    @Test
    void cacheKeyAndPeriodOrder() {
        // The key joins the prefix, org, business and period with underscores.
        assertEquals("CLOSE_PERIOD._100_cfm_5", ClosePeriodHelper.genCacheKey(100L, "cfm", 5L));
        assertTrue(ClosePeriodHelper.compareTwoPeriod(periods[0], periods[1]) < 0);
        assertTrue(ClosePeriodHelper.compareTwoPeriod(periods[3], periods[1]) > 0);
        // A null period gives 0, the same as equal periods.
        assertEquals(0, ClosePeriodHelper.compareTwoPeriod(null, periods[1]));
    }
}
