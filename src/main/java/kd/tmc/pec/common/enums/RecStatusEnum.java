/*
 * Reconciliation status codes "1" to "4" paired with localized names. getEnum maps a stored code
 * back to its constant. Each isXxx predicate tests a code against one constant, with the
 * constant's value as the receiver of equals.
 */
package kd.tmc.pec.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @Description 对平状态
 */
public enum RecStatusEnum {
	 REC_OK("1", new MultiLangEnumBridge("对平", "Filter_recstatusEnum_0", "tmc-pec-common")),
     REC_FAIL("2", new MultiLangEnumBridge("对不平", "Filter_recstatusEnum_1", "tmc-pec-common")),
     REC_NOT("3", new MultiLangEnumBridge("未对账", "Filter_recstatusEnum_2", "tmc-pec-common")),
     REC_ERR("4", new MultiLangEnumBridge("对账异常", "Filter_recstatusEnum_3", "tmc-pec-common"));

    private String value;
    private MultiLangEnumBridge name;

    private RecStatusEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public static RecStatusEnum getEnum(String value) {
        // Linear search over the four constants. For example, getEnum("2") returns REC_FAIL, while
        // getEnum("5") or getEnum(null) returns null.
        return Arrays.stream(RecStatusEnum.values()).filter((e) -> {
            return e.getValue().equals(value);
        }).findFirst().orElse(null);
    }
    
    public static boolean isRecOk(String value) {
    	return REC_OK.value.equals(value);
    }
    
    public static boolean isRecFail(String value) {
    	return REC_FAIL.value.equals(value);
    }
    
    public static boolean isRecNot(String value) {
    	return REC_NOT.value.equals(value);
    }
    
    public static boolean isRecErr(String value) {
    	return REC_ERR.value.equals(value);
    }
}
