/*
 * Provides a property-sheet cell editor whose button opens an InputDialog subclass with a masked
 * field. The dialog is titled from the descriptor and the object's label, starts with the
 * handler's text of the current value, and hands its entry to the handler for conversion only when
 * confirmed.
 */
package com.dravera.pas.platform.model.property.descriptors;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.core.properties.util.InputDialog;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Edits a value in a dialog whose field hides what is typed. The handler turns the cell value
 * into text for the dialog, validates the entry and turns it back into a value.
 */
public class PasswordDialogCellEditor extends ExtendedDialogCellEditor {

	private final PlatformPropertyDescriptor descriptor;

	private final EObject object;

	protected CoreTypeValueHandler valueHandler;

	public PasswordDialogCellEditor(PlatformPropertyDescriptor descriptor, Composite composite,
			ILabelProvider labelProvider, EObject object, EDataType eDataType, CoreTypeValueHandler valueHandler) {
		super(composite, labelProvider);
		this.descriptor = descriptor;
		this.object = object;
		this.valueHandler = valueHandler;
	}

	@Override
	public Object openDialogBox(Control cellEditorWindow) {
		// The title joins the display name and the object label with a space, so "Password" and
		// "Device1" give "Password Device1"; the null argument leaves the dialog without a
		// message.
		InputDialog dialog = new InputDialog(cellEditorWindow.getShell(),
				descriptor.getDisplayName() + " " + labelProvider.getText(object), null, //$NON-NLS-1$
				valueHandler.toString(getValue()), valueHandler) {
			@Override
			protected Text createText(Composite composite) {
				// SWT.PASSWORD masks the typed characters; the grid data lets the field take the
				// dialog's full width.
				Text password = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
				password.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
				return password;
			}
		};
		// Cancel gives null, which ExtendedDialogCellEditor takes as no new value, so the cell
		// keeps its old value.
		return dialog.open() == Window.OK ? valueHandler.toValue(dialog.getValue()) : null;
	}
}
