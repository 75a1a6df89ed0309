package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Is used for editing AbstractBlock property dialogs
 *
 */
public class AbstractBlockPropertyDescriptor extends PropertyDescriptor
{
	
	private AbstractBlock _abstractBlock;

	/**
	 * Holds the block whose name is edited; the descriptor id decides what the cell editor does
	 * with it.
	 */
	public AbstractBlockPropertyDescriptor(AbstractBlock abstractBlock, String id, String displayName) {
		super(id, displayName);
		
		_abstractBlock= abstractBlock;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.PropertyDescriptor#createPropertyEditor(org.eclipse.swt.widgets.Composite)
	 */
	public CellEditor createPropertyEditor(Composite composite) 
	{
		// editing is allowed only if the user has the feature right on the project and the project is active
		if (canSetProperty()) {

			// The id is passed on unchanged; the editor opens the rename dialog only when it
			// equals NAME_ID.
			return new MultiNameDialogCellEditorAbBlock(composite, _abstractBlock, getId());

		} else {
			// if editing is not allowed, return null to make the cell uneditable
			return null;
		}
	}

	/**
	 * 
	 * @return Returns <b>true</b>, if the property can be set for the edited AbstractBlock.
	 * Returns <b>false</b> otherwise.
	 */
	private boolean canSetProperty() {
		IAuthenticationService authenticationService = PASServicePlugin
		.getPASService(IAuthenticationService.class);
		// The feature expression is evaluated before the project null check, so it receives the
		// project even when that project is null.
		boolean isEditable = authenticationService.evaluateFeatureExpression(_abstractBlock.getProject(),"EDIT_FS_ST_PROJECT",false);
		
		// Both the feature right and a non-null, active project are required; once false, the &=
		// keeps the result false.
		isEditable &= _abstractBlock.getProject() != null && _abstractBlock.getProject().isActive();

		return isEditable;
	}
}
