package com.dravera.pas.diag.ui.errorlog;

/**
 * Column indices of the error log table by what they show; they follow the order in which
 * DiagnosticLogMasterDetailsBlock creates the columns.
 */
public final class DiagnosticErrorLogTableConstants {

	private DiagnosticErrorLogTableConstants() {
	}

	public static final int COL_IDX_STATE = DiagnosticLogMasterDetailsBlock.STATE_ICON_COL;
	public static final int COL_IDX_DATETIME = DiagnosticLogMasterDetailsBlock.TIME_STAMP_COL;
	/** the icon column whose image follows the severity (the priority number) */
	public static final int COL_IDX_SEVERITY = DiagnosticLogMasterDetailsBlock.PRIORITY_ICON_COL;
	public static final int COL_IDX_PRIORITY = DiagnosticLogMasterDetailsBlock.PRIORITY_COL;
	public static final int COL_IDX_TEXT = DiagnosticLogMasterDetailsBlock.TEXT_COL;
	public static final int COL_IDX_DID_HRN = DiagnosticLogMasterDetailsBlock.ID_COL;
	public static final int COL_IDX_SCOPE = DiagnosticLogMasterDetailsBlock.SCOPE_COL;
	/** the column titled severity shows the priority number */
	public static final int COL_IDX_PRIORITY_NUMBER = DiagnosticLogMasterDetailsBlock.SEVERITY_COL;
	public static final int COL_IDX_EQUIPMENT_ID = DiagnosticLogMasterDetailsBlock.EQUIP_ID_COL;
	public static final int COL_IDX_DEVICE_NAME = DiagnosticLogMasterDetailsBlock.DEVICE_NAME_COL;
	public static final int COL_IDX_LOCATION_DESCRIPTION = DiagnosticLogMasterDetailsBlock.LOCATION_DESC_COL;
	public static final int COL_IDX_LOCATION_PHYSICAL_LOCATION = DiagnosticLogMasterDetailsBlock.PHYS_LOCN_COL;
	/** the hex dump column */
	public static final int COL_IDX_PARAMETERS = DiagnosticLogMasterDetailsBlock.HEX_DMP_COL;
}
