/*
 * Serializable holder for an org's account-book settings: book type, start and current period and
 * period type ids, plus an isEndInit flag kept as a string.
 */
package kd.tmc.pec.vo;

import java.io.Serializable;

public class AccountBookRes implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2846885067051328335L;
	/**
	 * All ids are boxed Longs, so unset values stay null and unboxing them throws.
	 */
	private Long orgId;
	private Long bookTypeId;
	private Long currentPeriodId;
	private Long startPeriodId;
	private Long periodTypeId;
	/**
	 * A String rather than a boolean, so callers must compare it by its text.
	 */
	private String isEndInit;

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getBookTypeId() {
		return bookTypeId;
	}

	public void setBookTypeId(Long bookTypeId) {
		this.bookTypeId = bookTypeId;
	}

	public Long getCurrentPeriodId() {
		return currentPeriodId;
	}

	public void setCurrentPeriodId(Long currentPeriodId) {
		this.currentPeriodId = currentPeriodId;
	}

	public Long getStartPeriodId() {
		return startPeriodId;
	}

	public void setStartPeriodId(Long startPeriodId) {
		this.startPeriodId = startPeriodId;
	}

	public Long getPeriodTypeId() {
		return periodTypeId;
	}

	public void setPeriodTypeId(Long periodTypeId) {
		this.periodTypeId = periodTypeId;
	}

	public String getIsEndInit() {
		return isEndInit;
	}

	public void setIsEndInit(String isEndInit) {
		this.isEndInit = isEndInit;
	}
}
