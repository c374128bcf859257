/*
 * Settlement status codes that match the status columns IndexHelper computes: "0" not settled, "1"
 * settled, "2" not enabled, "3" settle failed. getEnum maps a code back to its constant, and the
 * predicates test codes against constants.
 */
package kd.tmc.pec.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum SettleStatusEnum {
	NOTSETTLE_FAULT("3", new MultiLangEnumBridge("结账失败", "SettleStatusEnum_3","tmc-pec-common")), 
	NOT_ENABLED("2", new MultiLangEnumBridge("未启用", "SettleStatusEnum_2","tmc-pec-common")), 
	SETTLECOUNT("1", new MultiLangEnumBridge("已结账", "SettleStatusEnum_1","tmc-pec-common")), 
	NOTSETTLECOUNT("0", new MultiLangEnumBridge("未结账", "SettleStatusEnum_0","tmc-pec-common"));

	private String value;
	private MultiLangEnumBridge name;

	private SettleStatusEnum(String value, MultiLangEnumBridge name) {
		this.value = value;
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return this.name.loadKDString();
	}

	public static SettleStatusEnum getEnum(String value) {
		return Arrays.stream(SettleStatusEnum.values()).filter((e) -> {
			return e.getValue().equals(value);
		}).findFirst().orElse(null);
	}

	public static boolean isNotEnabled(String value) {
		return NOT_ENABLED.value.equals(value);
	}

	public static boolean isSettlecount(String value) {
		return SETTLECOUNT.value.equals(value);
	}

	public static boolean isNotsettlecount(String value) {
		// A failed close counts as not settled. isNotsettlecount("3") is true through the second
		// test, and "1", "2" or null give false.
		return NOTSETTLECOUNT.value.equals(value) || NOTSETTLE_FAULT.value.equals(value);
	}
}
