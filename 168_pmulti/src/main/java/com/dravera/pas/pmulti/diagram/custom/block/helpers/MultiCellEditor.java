package com.dravera.pas.pmulti.diagram.custom.block.helpers;

import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Use the {@link MultiCellEditor} as a basis for all editors in the PNOZmulti
 * diagram. Applies the editor value as soon as an entry is selected.
 *
 */
public class MultiCellEditor extends ComboBoxViewerCellEditor {

	public MultiCellEditor(Composite parent) {
		super(parent);
	}

	public MultiCellEditor(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected Control createControl(Composite parent) {

		// ComboBoxViewerCellEditor builds its control as a CCombo, which this cast relies on.
		CCombo comboBox = (CCombo) super.createControl(parent);
		// now add the event handler
		comboBox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			@Override
			public void widgetSelected(SelectionEvent event) {

				ISelection selection = getViewer().getSelection();
				// An empty selection applies nothing.
				if (!selection.isEmpty()) {
					// Deferred so the value is applied after the current selection event has
					// finished processing.
					Display.getCurrent().asyncExec(new Runnable() {
						@Override
						public void run() {
							fireApplyEditorValue();
						}
					});
				}
			}
		});
		return comboBox;
	}

}
