/*
 * Holds the element and attribute names of the library diagnostics XML, plus a timestamp pattern
 * for item dates.
 */
package com.dravera.pas.diag.logic.library;

public class LibraryDiagConstants {
	
	// Elements
	public static final String EL_Diagnostics = "Diagnostics"; //$NON-NLS-1$
	/**
	 * Element names. EL_Diagnostics is the root element that ExportFileCreator creates for each
	 * export file.
	 */
	public static final String EL_DiagnosticItem = "DiagnosticItem"; //$NON-NLS-1$
	public static final String EL_DiagnosticName = "DiagnosticName"; //$NON-NLS-1$
	public static final String EL_DID = "DID"; //$NON-NLS-1$
	public static final String EL_PLATFORM_DID = "diagnosticID";
	public static final String EL_Variable = "variables"; //$NON-NLS-1$
	public static final String EL_TextRef = "TextRef"; //$NON-NLS-1$
	public static final String EL_PrioRef = "PrioRef"; //$NON-NLS-1$
	public static final String EL_ScopeRef = "ScopeRef"; //$NON-NLS-1$
	public static final String EL_RespRef = "RespRef"; //$NON-NLS-1$
	public static final String EL_Remedies = "Remedies"; //$NON-NLS-1$
	public static final String EL_Remedy = "Remedy"; //$NON-NLS-1$
	public static final String EL_LocationInformation = "LocationInformation"; //$NON-NLS-1$
	public static final String EL_CONDITION = "setCondition";
	
	// Attributes
	public static final String ATTR_Name = "Name"; //$NON-NLS-1$
	public static final String ATTR_DIDNumber = "DIDNumber"; //$NON-NLS-1$
	public static final String ATTR_DIDKind = "DIDKind"; //$NON-NLS-1$
	public static final String ATTR_DIDClass = "DIDClass"; //$NON-NLS-1$
	/**
	 * Same attribute name as the idref on the TextRef elements that the backup list writers in
	 * ExportFileCreator emit.
	 */
	public static final String ATTR_idref = "idref"; //$NON-NLS-1$
	public static final String ATTR_PI_Var = "PI_Var"; //$NON-NLS-1$
	public static final String ATTR_Location_Description = "Location_Description"; //$NON-NLS-1$
	public static final String ATTR_LI_Kind = "LI_Kind"; //$NON-NLS-1$
	public static final String ATTR_EquipmentID = "EquipmentID"; //$NON-NLS-1$
	public static final String ATTR_Device = "Device"; //$NON-NLS-1$
	public static final String ATTR_Address = "Address"; //$NON-NLS-1$
	/**
	 * These names match DiagnosticItem properties that translateDI sets, such as author through
	 * setAuthor and pouLogicalAddress through setPouLogicalAddress.
	 */
	public static final String ATTR_AUTHOR = "author";
	public static final String ATTR_COMMENT = "comment";
	public static final String ATTR_ENABLED = "enabled";
	public static final String ATTR_CREATIONDATE = "creationDate";
	public static final String ATTR_MODDATE = "lastModificationDate";
	public static final String ATTR_DELAY = "suppressionTime";
	public static final String ATTR_POU_ADDR = "pouLogicalAddress";
	/**
	 * Condition attributes name the fields of an item's set condition, including the
	 * variableLogicalAddress that translateDI rewrites.
	 */
	public static final String ATTR_COND_TYPE = "conditionType";
	public static final String ATTR_COND_VALUE_BOOL = "valueBoolean";
	public static final String ATTR_COND_VALUE_OP = "valueAnalOperator";
	public static final String ATTR_COND_RANGE_HIGH_OP = "rangeHighOperator";
	public static final String ATTR_COND_RANGE_LOW_OP = "rangeLowOperator";
	public static final String ATTR_COND_HYST_HIGH = "hsyteresisLow";
	public static final String ATTR_COND_HYST_LOW = "hysteresisHigh";
	public static final String ATTR_COND_VALUE = "valueAnal";
	public static final String ATTR_COND_RANGE_HIGH = "rangeHigh";
	public static final String ATTR_COND_RANGE_LOW = "rangeLow";
	/**
	 * Final attribute of the condition group; the constant after it is a date-time pattern with
	 * milliseconds and a numeric zone offset.
	 */
	public static final String ATTR_COND_VAR_LOGIC_ADDR = "variableLogicalAddress";
	// Other
	public static final String LIBRARY_DIAG_ITEM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
}
