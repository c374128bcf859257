/*
 * Enable status of a settlement entry: "1" is not enabled, "2" enabled and "3" settled, each with
 * a localized name. SettleEnableHelper.isEnable applies isNotEnabled to each business status
 * field. SETTLED has no predicate of its own and is tested through getEnum or getValue.
 */
package kd.tmc.pec.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @Description 启用状态
 */
public enum SettleEnableStatusEnum {
	 NOT_ENABLED("1", new MultiLangEnumBridge("未启用", "SettleEnableStatusEnum_0","tmc-pec-common")),
	 ENABLED("2", new MultiLangEnumBridge("已启用", "SettleEnableStatusEnum_1","tmc-pec-common")),
	 SETTLED("3", new MultiLangEnumBridge("结过账", "SettleEnableStatusEnum_2","tmc-pec-common"));


    private String value;
    private MultiLangEnumBridge name;

    private SettleEnableStatusEnum(String value, MultiLangEnumBridge name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public static SettleEnableStatusEnum getEnum(String value) {
        return Arrays.stream(SettleEnableStatusEnum.values()).filter((e) -> {
            return e.getValue().equals(value);
        }).findFirst().orElse(null);
    }
    
    /**
     * Only "1" counts as not enabled. "2", "3" and null all return false.
     */
    public static boolean isNotEnabled(String value) {
    	return NOT_ENABLED.value.equals(value);
    }
    
    public static boolean isEnabled(String value) {
    	return ENABLED.value.equals(value);
    }
}
