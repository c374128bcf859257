/*
 * Tells a period close ("closeperiod") apart from its reversal ("anticloseperiod"), each with a
 * localized name. getEnum maps a code to its constant or to null. The two predicates compare a
 * code with one constant and return false for null.
 */
package kd.tmc.pec.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum SettleAcctTypeEnum {
	CLOSEPERIOD("closeperiod", new MultiLangEnumBridge("结账","SettleAcctTypeEnum_1","tmc-pec-common")),
    ANTICLOSEPERIOD("anticloseperiod", new MultiLangEnumBridge("反结账","SettleAcctTypeEnum_2","tmc-pec-common"));

	 private String value;
	 private MultiLangEnumBridge name;

	 private SettleAcctTypeEnum(String value, MultiLangEnumBridge name) {
	 this.value = value;
	 this.name = name;
	 }

	 public String getValue() {
	 return this.value;
	 }

	 public String getName() {
	 return this.name.loadKDString();
	 }


	 public static SettleAcctTypeEnum getEnum(String value) {
	 return Arrays.stream(SettleAcctTypeEnum.values()).filter((e) -> {
	 return e.getValue().equals(value);
	 }).findFirst().orElse(null);
	 }
	 
	 public static boolean isClosePeriod(String value) {
		 return CLOSEPERIOD.value.equals(value);
	 }
	 
	 public static boolean isAntiClosePeriod(String value) {
		 return ANTICLOSEPERIOD.value.equals(value);
	 }
}
