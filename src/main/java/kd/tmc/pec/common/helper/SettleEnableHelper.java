/*
 * Checks a settlement enable entry across the five business applications cfm, lc, cim, bdim and
 * cdm. isEnable is true as soon as one status field holds anything other than the not-enabled code
 * "1", including null. isEntryEmpty is true only when every current and start period reference is
 * empty.
 */
package kd.tmc.pec.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.pec.common.enums.SettleEnableStatusEnum;

/**
 * @Description 结账启用帮助类
 */
public class SettleEnableHelper {
    /**
     * @Description 是否已启用
     */
    public static boolean isEnable(DynamicObject entry) {
        return !SettleEnableStatusEnum.isNotEnabled(entry.getString("cfmstatus"))
                || !SettleEnableStatusEnum.isNotEnabled(entry.getString("lcstatus"))
                || !SettleEnableStatusEnum.isNotEnabled(entry.getString("cimstatus"))
                || !SettleEnableStatusEnum.isNotEnabled(entry.getString("bdimstatus"))
                || !SettleEnableStatusEnum.isNotEnabled(entry.getString("cdmstatus"));
    }

    /**
     * @Description 分录各业务的当前期间和启用期间是否均为空
     */
    public static boolean isEntryEmpty(DynamicObject entry) {
        // The && chain stops at the first filled reference. A single filled period, for example
        // cfmstartperiod alone, makes the result false.
        return EmptyUtil.isEmpty( entry.getDynamicObject("cfmcurrentperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("cfmstartperiod")) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("lccurrentperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("lcstartperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("cimcurrentperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("cimstartperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("bdimcurrentperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("bdimstartperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("cdmcurrentperiod") ) &&
                EmptyUtil.isEmpty( entry.getDynamicObject("cdmstartperiod") );
    }
}
