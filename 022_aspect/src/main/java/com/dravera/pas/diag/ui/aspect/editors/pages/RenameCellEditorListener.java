/*
 * Validates a diagnostic name while it is typed into a table cell editor and reports the result in
 * the form heading. Each change first checks the text with A61131NameValidation, then checks for a
 * clash with existing diagnostic names on the interface connected to the edited item. The outcome
 * is passed to the cell modifier through setIsNameOk. Applying or cancelling the edit clears the
 * heading message.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.swt.widgets.Text;

public class RenameCellEditorListener implements ICellEditorListener
{
	private DiagnosticTableComposite _diagTableComposite = null;

	private final DiagnosticTableCellModifier _cellModifier;

	private Text _textBox = null;

	private String _errorMessage;

	/**
	 * Default Constructor
	 * 
	 * @param diagTableComp
	 *            diagTableComp
	 * @param cellModifier
	 *            cellModifier
	 */
	public RenameCellEditorListener(final DiagnosticTableComposite diagTableComp, final DiagnosticTableCellModifier cellModifier)
	{
		// The text control comes from the cell editor active at construction, so the composite
		// must already be editing a cell.
		_textBox = (Text) diagTableComp.getCellBeingEdited().getControl();
		_diagTableComposite = diagTableComp;
		_cellModifier = cellModifier;
	}

	@Override
	public void applyEditorValue()
	{
		_diagTableComposite.getFormPage().getManagedForm().getForm().getForm().setMessage(null, IMessageProvider.NONE);
	}

	@Override
	public void cancelEditor()
	{
		_diagTableComposite.getFormPage().getManagedForm().getForm().getForm().setMessage(null, IMessageProvider.NONE);
	}

	@Override
	public void editorValueChanged(final boolean oldValidState, final boolean newValidState)
	{
		final A61131NameValidation nameValidator = new A61131NameValidation();
		// The syntax check comes first. A name that fails it shows the validator's own error text,
		// and the duplicate check is skipped.
		if (!nameValidator.isValid(_textBox.getText(), true))
		{
			_errorMessage = nameValidator.getErrorText();
			_cellModifier.setIsNameOk(false);
			_diagTableComposite.getFormPage().getManagedForm().getForm().getForm().setMessage(_errorMessage, IMessageProvider.ERROR);
		}
		else if (DiagUtils.diagnosticNameExists(_textBox.getText(), getImInterface()))
		{
			// Reached only for names that pass the syntax check but already exist on the connected
			// interface.
			_errorMessage = AspectMessages.getString("DiagnosticRenameExistingName_ERROR_MESSAGE");
			_cellModifier.setIsNameOk(false);
			_diagTableComposite.getFormPage().getManagedForm().getForm().getForm().setMessage(_errorMessage, IMessageProvider.ERROR);
		}
		else
		{
			// Both checks passed, so the heading is cleared and the modifier is told the name is
			// acceptable.
			_diagTableComposite.getFormPage().getManagedForm().getForm().getForm().setMessage(null, IMessageProvider.NONE);
			_cellModifier.setIsNameOk(true);
		}
	}

	private IMInterface getImInterface()
	{
		// The item comes from the cell modifier, so it must be the item being edited when
		// editorValueChanged runs.
		final DiagnosticItem item = _cellModifier.getDiagnosticItem();
		final IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(item);
		return imInterface;
	}
}
