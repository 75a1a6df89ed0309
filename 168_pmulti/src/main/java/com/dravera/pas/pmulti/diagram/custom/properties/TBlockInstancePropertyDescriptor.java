/*
 * Describes a TBlockInstance property for the Properties view and supplies an editor only when the
 * instance's project may be edited. createPropertyEditor asks canSetProperty, which evaluates the
 * EDIT_FS_ST_PROJECT feature expression through the authentication service and also requires a
 * non-null, active project. Otherwise it returns null, so the cell gets no editor.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * PropertyDescriptor to provide an CellEditor for the PropertiesView
 *
 */
public class TBlockInstancePropertyDescriptor extends PropertyDescriptor {

	/**
	 * The instance that the cell editor edits and whose project decides editability.
	 */
	private TBlockInstance tbInstance;

	/**
	 * Constructor
	 * @param tbi
	 * @param id
	 * @param displayName
	 */
	public TBlockInstancePropertyDescriptor(TBlockInstance tbi, String id, String displayName) {
		super(id, displayName);
		this.tbInstance = tbi;
	}

	@Override
	public CellEditor createPropertyEditor(Composite composite) {		
		if(canSetProperty()){
			return new MultiNameDialogCellEditorTbInstance(composite, tbInstance, getId());	
		}
		return null;		
	}

	/**
	 * @return true iff the project of the tbInstance is modifiable
	 */
	private boolean canSetProperty() {
		IAuthenticationService authenticationService = PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEditable = authenticationService.evaluateFeatureExpression(
				tbInstance.getProject(), "EDIT_FS_ST_PROJECT", false); //$NON-NLS-1$
		isEditable &= tbInstance.getProject() != null
				&& tbInstance.getProject().isActive();
		return isEditable;
	}	

}
