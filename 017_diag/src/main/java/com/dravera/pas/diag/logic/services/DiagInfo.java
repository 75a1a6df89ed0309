/*
 * Holds the values of one diagnostic, set once in the constructor and read back through one getter
 * per field. Every field is final, so an instance never changes after it is built. The int fields
 * cannot be null, while each String, the variable list and the project hold whatever the caller
 * passed, null included. No value is checked, trimmed or given a default, so each getter returns
 * exactly what went in.
 */
package com.dravera.pas.diag.logic.services;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * One diagnostic as a row of the PAS server's diagnostics CSV. DiagPasServerProvider's CsvBeanWriter
 * reads the columns through the getters named after its header (DiagName -> getDiagName).
 */
public class DiagInfo
{
	private final String diagName;
	private final String diagComment;
	private final String diagMessageText;
	private final int diagPriority;
	private final int diagScopeNumber;
	private final int diagConditionType;
	private final String diagValOperator;
	private final String diagConditionValue;
	private final String diagConditionRangeLowOperator;
	private final String diagConditionRangeLow;
	private final String diagConditionHighOperator;
	private final String diagConditionRangeHigh;
	private final String diagConditionHysteresisHigh;
	private final String diagConditionHysteresisLow;
	private final int conditionHysteresisSet;
	private final String diagPOUName;
	/**
	 * The caller's list object is stored without copying, so later changes the caller makes to
	 * that list show through getDiagUsedVariables.
	 */
	private final List<String> diagUsedVariables;
	private final int diagSupressionTime;
	/**
	 * Kept alongside the column values; it is only ever returned by getProject and takes no part
	 * in any other getter.
	 */
	private final IPasProject project;

	/**
	 * Parameters arrive in the same order as the fields, so two adjacent String or int arguments
	 * given in swapped order compile without error but land in the wrong columns.
	 */
	public DiagInfo(String diagName, String diagComment, String diagMessageText, int diagPriority, int diagScopeNumber,
			int diagConditionType, String diagValOperator, String diagConditionValue, String diagConditionRangeLowOperator,
			String diagConditionRangeLow, String diagConditionHighOperator, String diagConditionRangeHigh,
			String diagConditionHysteresisHigh, String diagConditionHysteresisLow, int conditionHysteresisSet,
			String diagPOUName, List<String> diagUsedVariables, int diagSupressionTime, IPasProject project)
	{
		this.diagName = diagName;
		this.diagComment = diagComment;
		this.diagMessageText = diagMessageText;
		this.diagPriority = diagPriority;
		this.diagScopeNumber = diagScopeNumber;
		this.diagConditionType = diagConditionType;
		this.diagValOperator = diagValOperator;
		this.diagConditionValue = diagConditionValue;
		this.diagConditionRangeLowOperator = diagConditionRangeLowOperator;
		this.diagConditionRangeLow = diagConditionRangeLow;
		this.diagConditionHighOperator = diagConditionHighOperator;
		this.diagConditionRangeHigh = diagConditionRangeHigh;
		this.diagConditionHysteresisHigh = diagConditionHysteresisHigh;
		this.diagConditionHysteresisLow = diagConditionHysteresisLow;
		this.conditionHysteresisSet = conditionHysteresisSet;
		this.diagPOUName = diagPOUName;
		this.diagUsedVariables = diagUsedVariables;
		this.diagSupressionTime = diagSupressionTime;
		this.project = project;
	}

	/**
	 * Each getter name is get plus the field name with a capital first letter. A renamed getter
	 * would no longer match a header name such as DiagName, so a rename needs the same change on
	 * the writer's side.
	 */
	public String getDiagName() { return diagName; }
	public String getDiagComment() { return diagComment; }
	public String getDiagMessageText() { return diagMessageText; }
	public int getDiagPriority() { return diagPriority; }
	public int getDiagScopeNumber() { return diagScopeNumber; }
	public int getDiagConditionType() { return diagConditionType; }
	public String getDiagValOperator() { return diagValOperator; }
	public String getDiagConditionValue() { return diagConditionValue; }
	public String getDiagConditionRangeLowOperator() { return diagConditionRangeLowOperator; }
	public String getDiagConditionRangeLow() { return diagConditionRangeLow; }
	/**
	 * This getter has no Range in its name, unlike getDiagConditionRangeLowOperator, so its header
	 * name must be DiagConditionHighOperator.
	 */
	public String getDiagConditionHighOperator() { return diagConditionHighOperator; }
	public String getDiagConditionRangeHigh() { return diagConditionRangeHigh; }
	public String getDiagConditionHysteresisHigh() { return diagConditionHysteresisHigh; }
	public String getDiagConditionHysteresisLow() { return diagConditionHysteresisLow; }
	/**
	 * This field has no diag prefix, so its getter is getConditionHysteresisSet, not
	 * getDiagConditionHysteresisSet.
	 */
	public int getConditionHysteresisSet() { return conditionHysteresisSet; }
	public String getDiagPOUName() { return diagPOUName; }
	public List<String> getDiagUsedVariables() { return diagUsedVariables; }
	public int getDiagSupressionTime() { return diagSupressionTime; }
	public IPasProject getProject() { return project; }
}
