/*
 * Supplies the condition strategy for interfaces that Indirect1131AccessUtility reports as 1131
 * execution type. Its variables come from ICMUtilities for the POU and are cached in the inherited
 * list. Names are produced by stripVarNameFromInterfaceName. A diagnostic item is resolved through
 * the ICM connection of its first variable.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.gui.editor.actions.OpenPOUEditorAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.ArrayList;

public class EditorIMInterfaceStrategy extends ConditionStrategy {

	
	public EditorIMInterfaceStrategy(IMInterface im) {
		_im = im;
		// A null list marks the variables as not yet loaded; getIMAbstractVariableList fills it on
		// first use.
		_variables = null;
	}

	@Override
	public IMAbstractVariable getSelectedVariable(DiagnosticItem diagnosticItem) {
		// Only the first variable of the item is used, so an item without variables has no
		// connection.
		if (diagnosticItem.getVariables().size() == 0)
			return null;
		return (IMAbstractVariable)ICMUtilities.getInstance(diagnosticItem).getConnection((IMAbstractVariable)diagnosticItem.getVariables().get(0));		
	}

	@Override
	public String getInterfaceName(IMAbstractVariable v) {
		return ICMUtilities.stripVarNameFromInterfaceName(v);		
	}

	@Override
	public ArrayList<IMAbstractVariable> getIMAbstractVariableList() {
		if (_variables == null) {
			_variables = new ArrayList<IMAbstractVariable>();
			// Filled once, so every later call returns this same list instance.
			_variables.addAll(ICMUtilities.getInstance(_im).get1131VarFromIMforPOU(_im));
		}
		return _variables;
	}


	@Override
	public void openEditor() {
		OpenPOUEditorAction act = new OpenPOUEditorAction();
		act.open(_im);
		
	}

	@Override
	public String getDisplayName() {		
		return _im.getDisplayName();
	}

	@Override
	public String getCompleteVariableInterfaceName(IMAbstractVariable v) {
		String interfaceName = v.getInterfaceName();
		// A leading "RTP" is cut off, so "RTPMotor.speed" becomes "Motor.speed"; other names pass
		// through unchanged.
		if (interfaceName.startsWith("RTP"))
			interfaceName = interfaceName.substring(3);
		return interfaceName;
	}
	
}
