package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.math.BigDecimal;

/**
 * 
 * condition of a diagnostic
 *
 */
public interface Condition extends PBaseObject {
	
	/** 
	 * boolean condition kinds
	 */
	public int HIGH = 1;
	/**
	 * Interface fields are implicitly public, static and final. The boolean kinds run from 1 to 4,
	 * so a value of 0 matches no kind at all.
	 */
	public int LOW = 2;
	/**
	 * These are plain int constants rather than an enum, so an int holding a kind also accepts
	 * numbers outside 1 to 4 without any check.
	 */
	public int RISING_EDGE = 3; 
	/**
	 * A new kind needs a number not already taken; reusing 1 to 4 would make stored conditions
	 * ambiguous between two kinds.
	 */
	public int FALLING_EDGE = 4; 
	
	/**
	 * link to the variable
	 * 
	 * @return Link
	 */
	Link getVariableLogicalAddress();

	/**
	 * 
	 * @param value
	 *            Link
	 */
	void setVariableLogicalAddress(Link value);

	/**
	 * select from type list
	 * 
	 * @return ConditionType
	 */
	ConditionType getConditionType();

	/**
	 * 
	 * @param value
	 *            ConditionType
	 */
	void setConditionType(ConditionType value);

	/**
	 * value from type bool
	 * 
	 * @return int
	 */
	int getValueBoolean();

	/**
	 * 
	 * @param value
	 *            int
	 */
	void setValueBoolean(int value);

	/**
	 * operator for the analog value
	 * 
	 * @return String
	 */
	String getValueAnalOperator();

	/**
	 * 
	 * @param value
	 *            String
	 */
	void setValueAnalOperator(String value);

	/**
	 * contains the value
	 * 
	 * @return BigDecimal
	 */
	BigDecimal getValueAnal();

	/**
	 * 
	 * @param value
	 *            BigDecimal
	 */
	void setValueAnal(BigDecimal value);

	/**
	 * operator of the lower range bound
	 * 
	 * @return String
	 */
	String getRangeLowOperator();

	/**
	 * 
	 * @param value
	 *            String
	 */
	void setRangeLowOperator(String value);

	/**
	 * lower range bound
	 * 
	 * @return BigDecimal
	 */
	BigDecimal getRangeLow();

	/**
	 * 
	 * @param value
	 *            BigDecimal
	 */
	void setRangeLow(BigDecimal value);

	/**
	 * operator of the upper range bound
	 * 
	 * @return String
	 */
	String getRangeHighOperator();

	/**
	 * 
	 * @param value
	 *            String
	 */
	void setRangeHighOperator(String value);

	/**
	 * upper bounder of value
	 * 
	 * @return BigDecimal
	 */
	BigDecimal getRangeHigh();

	/**
	 * 
	 * @param value
	 *            BigDecimal
	 */
	void setRangeHigh(BigDecimal value);

	/**
	 * lower bound for the hysteresis
	 * 
	 * @return BigDecimal
	 */
	BigDecimal getHsyteresisLow();

	/**
	 * 
	 * @param value
	 *            BigDecimal
	 */
	void setHsyteresisLow(BigDecimal value);

	/**
	 * upper bound for the hysteresis
	 * 
	 * @return BigDecimal
	 */
	BigDecimal getHysteresisHigh();

	/**
	 * 
	 * @param value
	 *            BigDecimal
	 */
	void setHysteresisHigh(BigDecimal value);

	/**
	 * switch for set or reset of the value inside the hysteresis
	 * 
	 * @return boolean
	 */
	boolean isHysteresisSetOrReset();

	/**
	 * 
	 * @param value
	 *            boolean
	 */
	void setHysteresisSetOrReset(boolean value);

}
