/*
 * Declares four validation callbacks, one per value kind, each taking a flag or an id.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

public interface IConditionAdapter
{

	public void validateAnalValue(boolean isHysteresis);

	public void validateRangeValue(int rangeValueId);

	public void validateBooleanValue(int booleanStateID);

	public void validateHysteresisValue(int textValueId);
}
