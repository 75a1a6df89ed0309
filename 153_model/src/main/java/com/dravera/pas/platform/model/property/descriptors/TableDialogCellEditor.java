package com.dravera.pas.platform.model.property.descriptors;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Lets the user pick one of a fixed list of entries in a dialog. The current value is selected
 * when the dialog opens.
 */
public class TableDialogCellEditor extends ExtendedDialogCellEditor {

	private final PlatformPropertyDescriptor descriptor;

	private final EObject object;

	private final String[] tableItems;

	public TableDialogCellEditor(PlatformPropertyDescriptor descriptor, Composite composite,
			ILabelProvider labelProvider, EObject object, EDataType eDataType, String[] tableItems) {
		super(composite, labelProvider);
		this.descriptor = descriptor;
		this.object = object;
		this.tableItems = tableItems;
	}

	/**
	 * Returns the chosen entry, or null on Cancel.
	 */
	@Override
	public Object openDialogBox(Control cellEditorWindow) {
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(cellEditorWindow.getShell(),
				new LabelProvider());
		dialog.setTitle(descriptor.getDisplayName() + " " + labelProvider.getText(object)); //$NON-NLS-1$
		dialog.setElements(tableItems);
		dialog.setMultipleSelection(false);
		if (getValue() != null) {
			dialog.setInitialSelections(new Object[] { getValue() });
		}
		return dialog.open() == Window.OK ? dialog.getFirstResult() : null;
	}
}
