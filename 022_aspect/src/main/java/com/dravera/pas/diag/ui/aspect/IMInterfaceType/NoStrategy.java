/*
 * A null-object strategy used when there is no interface or the interface is of an unsupported
 * kind. It has an empty cached variable list, null names and selection, an empty display name and
 * an editor action that does nothing.
 */
package com.dravera.pas.diag.ui.aspect.IMInterfaceType;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayList;

public class NoStrategy extends ConditionStrategy {

	
	public NoStrategy() {		
	}
		
	@Override
	public ArrayList<IMAbstractVariable> getIMAbstractVariableList() {
		if (_variables == null) {		
			_variables = new ArrayList<IMAbstractVariable>();			
		}
		return _variables;
	}

	@Override
	public String getInterfaceName(IMAbstractVariable v) {
		// A null name makes the inherited getSelectedText(IMAbstractVariable) return "".
		return null;
	}

	@Override
	public IMAbstractVariable getSelectedVariable(DiagnosticItem diagnosticItem) {
		return null;
	}

	@Override
	public void openEditor() {
		
	}

	@Override
	public String getDisplayName() {
		return "";
	}

	@Override
	public String getCompleteVariableInterfaceName(IMAbstractVariable v) {
		return null;
	}
	
}
