/*
 * XY layout edit policy that refuses to add existing parts into its host by returning an
 * unexecutable command for every add request.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;

public class CustomXYPolicy extends XYLayoutEditPolicy implements EditPolicy {
	
	/*
	 * Do nothing
	 */
	protected Command getAddCommand(Request generic) {
			return UnexecutableCommand.INSTANCE;
	}

}
