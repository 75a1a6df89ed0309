package com.dravera.pas.iec1131.debug.gui.powerflow.actions.internals;

import com.dravera.pas.iec1131.model.Program;

import org.eclipse.ui.IActionFilter;

/**
 * Adapter to filter action contribution for Program model objects.
 */
public class ProgramActionFilterAdapter implements IActionFilter{
	
	private static final String TYPE_ATTRIBUTE = "type";
	/**
	 * One shared instance is handed out, which works because the filter holds no state.
	 */
	private static final ProgramActionFilterAdapter INSTANCE = new ProgramActionFilterAdapter();

	/**
	 * With the private constructor, this class cannot be instantiated from outside of this class.
	 */
	private ProgramActionFilterAdapter() {
		
	}
	
	@Override
	public boolean testAttribute(Object target, String name, String value) {
		// Answers only the "type" attribute of a Program. It matches when the name of the
		// program's type equals the value exactly, case-sensitively. Any other target or attribute
		// name gives false.
		if(target instanceof Program && name.equals(TYPE_ATTRIBUTE)){
            return ((Program)target).getType().getName().equals(value);
        }
		return false;
	}

	/**
	 * @return the shared instance
	 */
	public static ProgramActionFilterAdapter getInstance() {
		return INSTANCE;
	}

}
