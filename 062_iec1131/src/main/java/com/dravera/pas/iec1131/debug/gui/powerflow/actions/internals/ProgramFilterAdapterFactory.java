/*
 * Lets the Eclipse adapter mechanism turn a Program into an IActionFilter, handing back the one
 * shared ProgramActionFilterAdapter for every Program.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions.internals;

import com.dravera.pas.iec1131.model.Program;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IActionFilter;

/**
 * Factory adapting a Program object to an IActionFilter for action contributions.
 */
public class ProgramFilterAdapterFactory implements IAdapterFactory {
    private static final Class<?>[] _types = new Class[] { IActionFilter.class}; 

	@Override
	public Object getAdapter(Object adaptableObject, Class _adapter) {		
		// Any other object, or a request for any other adapter type, yields null, so no adapter is
		// offered for it.
		if(adaptableObject instanceof Program && _adapter == IActionFilter.class)
			return ProgramActionFilterAdapter.getInstance();
		return null;
	}

	@Override
	public Class[] getAdapterList() {
		return _types;
	}

}
