/*
 * Maps each source business application code (cfm, lc, cim, bdim, cdm, ifm) to a display name that
 * MultiLangEnumBridge localizes. getEnum turns a stored code back into its constant. Each isXxx
 * method compares a code with one constant's code. The constant's string is the receiver of
 * equals, so a null argument gives false rather than an exception.
 */
package kd.tmc.pec.common.enums;

import java.util.Arrays;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @Description 来源资金业务类型
 */
public enum RecBizAppEnum {
	    CFM("cfm", new MultiLangEnumBridge("贷款管理","Filter_recbizappEnum_0","tmc-pec-common")),
	    LC("lc", new MultiLangEnumBridge("信用证","Filter_recbizappEnum_1","tmc-pec-common")),
	    CIM("cim", new MultiLangEnumBridge("投资理财","Filter_recbizappEnum_2","tmc-pec-common")),
	    BDIM("bdim", new MultiLangEnumBridge("发债管理","Filter_recbizappEnum_3","tmc-pec-common")),
	    CDM("cdm", new MultiLangEnumBridge("票据管理","Filter_recbizappEnum_4","tmc-pec-common")),
	    IFM("ifm", new MultiLangEnumBridge("内部金融","Filter_recbizappEnum_5","tmc-pec-common"));

		private String value;
	    private MultiLangEnumBridge name;

	    private RecBizAppEnum(String value, MultiLangEnumBridge name) {

	        this.value = value;
	        this.name = name;
	    }

	    public String getValue() {
	        return value;
	    }

	    public String getName() {
	        // loadKDString is called on every getName call; the enum keeps the bridge, not the
	        // string.
	        return this.name.loadKDString();
	    }

	    public static RecBizAppEnum getEnum(String value) {
	        // Each code is unique, so at most one constant matches. An unknown or null code leaves
	        // the stream empty and returns null, so callers must check for null before use.
	        return Arrays.stream(RecBizAppEnum.values()).filter((e) -> {
	            return e.getValue().equals(value);
	        }).findFirst().orElse(null);
	    }
	    
	    public static boolean isCfm(String value) {
	    	return CFM.value.equals(value);
	    }
	    
	    public static boolean isLc(String value) {
	    	return LC.value.equals(value);
	    }
	    
	    public static boolean isCim(String value) {
	    	return CIM.value.equals(value);
	    }
	    public static boolean isBdim(String value) {
	    	return BDIM.value.equals(value);
	    }
	    
	    public static boolean isCdm(String value) {
	    	return CDM.value.equals(value);
	    }
	    
	    public static boolean isIfm(String value) {
	    	return IFM.value.equals(value);
	    }
}
