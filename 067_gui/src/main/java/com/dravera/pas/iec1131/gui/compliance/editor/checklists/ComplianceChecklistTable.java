/*
 * Pairs a table's column layout with its checklist item widgets. The arrays are stored and
 * returned without copying, so changes made through a getter's result affect the table.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

/**
 * Configuration class for a Compliance checklist table.
 */
public class ComplianceChecklistTable {
	private final ComplianceChecklistWidgetInstance.Column[] _columns;
	private final ComplianceChecklistItemWidget[] _itemWidgets;
	
	/**
	 * With only items given, the table uses the four standard columns: DESCRIPTION, OK, NOK and
	 * NR.
	 */
	public ComplianceChecklistTable(final ComplianceChecklistItemWidget... itemWidgets) {
		this(new ComplianceChecklistWidgetInstance.Column[] {ComplianceChecklistWidgetInstance.Column.DESCRIPTION,
				ComplianceChecklistWidgetInstance.Column.OK, ComplianceChecklistWidgetInstance.Column.NOK,
				ComplianceChecklistWidgetInstance.Column.NR}, itemWidgets);
	}
	
	public ComplianceChecklistTable(final ComplianceChecklistWidgetInstance.Column[] columns, final ComplianceChecklistItemWidget... itemWidgets) {
		_columns = columns;
		_itemWidgets = itemWidgets;
	}
	
	public ComplianceChecklistWidgetInstance.Column[] getColumns() {
		return _columns;
	}
	
	public ComplianceChecklistItemWidget[] getItemWidgets() {
		return _itemWidgets;
	}
}
