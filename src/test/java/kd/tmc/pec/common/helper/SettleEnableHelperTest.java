/*
 * Checks two tests on a settle-enable record. isEnable is false only when all five business
 * statuses are 1; any other value, even null, counts as enabled. isEntryEmpty holds until any
 * business has a start period.
 */
package kd.tmc.pec.common.helper;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class SettleEnableHelperTest {
    private static final String[] BIZ = {"cfm", "lc", "cim", "bdim", "cdm"};

    @Test
    void enabledWhenAnyBusinessIsNotStatusOne() {
        DynamicObject entry = new DynamicObject("pec_settle_enable");
        for (String biz : BIZ) {
            entry.set(biz + "status", "1");
        }
        assertFalse(SettleEnableHelper.isEnable(entry));
        // One status other than 1, here at cdm, is enough.
        entry.set("cdmstatus", "3");
        assertTrue(SettleEnableHelper.isEnable(entry));
        // a missing status counts as enabled
        entry.set("cdmstatus", "1").set("lcstatus", null);
        assertTrue(SettleEnableHelper.isEnable(entry));
    }

    @Test
    void entryEmptyOnlyWithoutAnyPeriod() {
        DynamicObject entry = new DynamicObject("pec_settle_enable");
        assertTrue(SettleEnableHelper.isEntryEmpty(entry));
        // A start period of any business, not only cfm or lc, makes the entry non-empty.
        entry.set("bdimstartperiod", new DynamicObject("bd_period").set("id", 1L));
        assertFalse(SettleEnableHelper.isEntryEmpty(entry));
    }
}
