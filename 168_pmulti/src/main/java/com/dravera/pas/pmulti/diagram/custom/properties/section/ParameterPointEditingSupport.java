/*
 * Provides editing for a ParameterPoint table column. Struct-typed rows cannot be edited. The
 * editor shows the interface's parameter value and writes changes back through
 * SetInterfaceParameterValueCommand in the global undo context.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import org.eclipse.core.commands.operations.IOperationHistory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

class ParameterPointEditingSupport extends EditingSupport {

	private TableViewer tableViewer;

	private TextCellEditor cellEditor;

	public ParameterPointEditingSupport(final TableViewer tableViewer, final ColumnViewer viewer) {
		super(viewer);
		this.tableViewer = tableViewer;
	}

	@Override
	protected CellEditor getCellEditor(final Object element) {
		// One text editor is created on first use, with the table as its parent, and reused after that.
		if (cellEditor == null) {
			cellEditor = new TextCellEditor(tableViewer.getTable());
		}
		return cellEditor;
	}

	@Override
	protected boolean canEdit(final Object element) {
		// A row may be edited only when its type is not a struct, as StructUtils decides.
		final ParameterPoint pp = (ParameterPoint) element;
		return !StructUtils.isStruct(pp.varType);
	}

	@Override
	protected Object getValue(final Object element) {
		final ParameterPoint pp = (ParameterPoint) element;

		// A row with no linked interface, or one with a null value, shows an empty string.
		if (pp.inputInterface == null) {
			return "";
		}

		final String value = pp.inputInterface.getParameterValue();
		return value == null ? "" : value;
	}

	@Override
	protected void setValue(final Object element, final Object value) {
		final ParameterPoint pp = (ParameterPoint) element;
		if (pp.inputInterface != null) {
			// Rows without an interface are skipped, but the cell is refreshed either way.
			SetInterfaceParameterValueCommand.setParameterValue(value, pp.inputInterface, IOperationHistory.GLOBAL_UNDO_CONTEXT);
		}

		getViewer().update(element, null);
	}

}
