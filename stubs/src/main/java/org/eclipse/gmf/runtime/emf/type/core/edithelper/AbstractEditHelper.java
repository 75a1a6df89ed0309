// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Answers edit requests on the elements of one type: creation and destruction by default.
 */
public abstract class AbstractEditHelper {

	public ICommand getEditCommand(IEditCommandRequest request) {
		if (request instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) request);
		} else if (request instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) request);
		}
		return null;
	}

	protected ICommand getCreateCommand(CreateElementRequest req) {
		return new CreateElementCommand(req);
	}

	protected ICommand getDestroyElementCommand(DestroyElementRequest req) {
		return new DestroyElementCommand(req);
	}
}
