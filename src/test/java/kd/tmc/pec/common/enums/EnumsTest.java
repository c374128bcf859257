/*
 * Checks the five code enums. Lookup by code gives the constant and its display name. An unknown
 * or null code gives null without throwing. Each is* check accepts only its own code and rejects
 * null.
 */
package kd.tmc.pec.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EnumsTest {

    @Test
    void getEnumByCodeWithNames() {
        assertEquals(RecBizAppEnum.BDIM, RecBizAppEnum.getEnum("bdim"));
        assertEquals("发债管理", RecBizAppEnum.BDIM.getName());
        assertEquals(RecStatusEnum.REC_NOT, RecStatusEnum.getEnum("3"));
        assertEquals("未对账", RecStatusEnum.REC_NOT.getName());
        assertEquals(SettleAcctTypeEnum.ANTICLOSEPERIOD, SettleAcctTypeEnum.getEnum("anticloseperiod"));
        assertEquals("反结账", SettleAcctTypeEnum.ANTICLOSEPERIOD.getName());
        assertEquals(SettleEnableStatusEnum.SETTLED, SettleEnableStatusEnum.getEnum("3"));
        assertEquals("结过账", SettleEnableStatusEnum.SETTLED.getName());
        assertEquals(SettleStatusEnum.NOTSETTLE_FAULT, SettleStatusEnum.getEnum("3"));
        assertEquals("结账失败", SettleStatusEnum.NOTSETTLE_FAULT.getName());
    }

    @Test
    void unknownAndNullCodesGiveNull() {
        // "5" matches no constant in any of the five enums; null checks that lookup does not
        // throw.
        for (String code : new String[]{"5", null}) {
            assertNull(RecBizAppEnum.getEnum(code));
            assertNull(RecStatusEnum.getEnum(code));
            assertNull(SettleAcctTypeEnum.getEnum(code));
            assertNull(SettleEnableStatusEnum.getEnum(code));
            assertNull(SettleStatusEnum.getEnum(code));
        }
    }

    @Test
    void isChecksMatchTheirOwnCodeOnly() {
        // ifm is accepted by its own check, although the settle-enable records elsewhere use only
        // five businesses.
        assertTrue(RecBizAppEnum.isCfm("cfm") && RecBizAppEnum.isLc("lc") && RecBizAppEnum.isCim("cim")
                && RecBizAppEnum.isBdim("bdim") && RecBizAppEnum.isCdm("cdm") && RecBizAppEnum.isIfm("ifm"));
        assertFalse(RecBizAppEnum.isCfm("lc") || RecBizAppEnum.isIfm(null));
        assertTrue(RecStatusEnum.isRecOk("1") && RecStatusEnum.isRecFail("2") && RecStatusEnum.isRecNot("3")
                && RecStatusEnum.isRecErr("4"));
        assertFalse(RecStatusEnum.isRecOk("2") || RecStatusEnum.isRecErr(null));
        assertTrue(SettleAcctTypeEnum.isClosePeriod("closeperiod") && SettleAcctTypeEnum.isAntiClosePeriod("anticloseperiod"));
        assertFalse(SettleAcctTypeEnum.isClosePeriod("anticloseperiod") || SettleAcctTypeEnum.isAntiClosePeriod(null));
        // SettleEnableStatusEnum: 1 is not enabled and 2 is enabled.
        assertTrue(SettleEnableStatusEnum.isNotEnabled("1") && SettleEnableStatusEnum.isEnabled("2"));
        // 3 is SETTLED, yet isEnabled matches 2 only and so rejects it.
        assertFalse(SettleEnableStatusEnum.isNotEnabled(null) || SettleEnableStatusEnum.isEnabled("3"));
        // SettleStatusEnum: 2 is not enabled and 1 is settled.
        assertTrue(SettleStatusEnum.isNotEnabled("2") && SettleStatusEnum.isSettlecount("1"));
        // a failed settlement counts as not settled
        assertTrue(SettleStatusEnum.isNotsettlecount("0") && SettleStatusEnum.isNotsettlecount("3"));
        // A settled code is never counted as not settled, and null counts as neither.
        assertFalse(SettleStatusEnum.isNotsettlecount("1") || SettleStatusEnum.isSettlecount(null));
    }
}
