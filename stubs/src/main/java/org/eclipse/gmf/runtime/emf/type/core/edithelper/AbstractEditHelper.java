// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Answers edit requests on the elements of one type: creation and destruction by default.
 */
public abstract class AbstractEditHelper {

	public ICommand getEditCommand(IEditCommandRequest request) {
		ICommand instead = getInsteadCommand(request);
		if (instead != null) {
			return instead;
		}
		if (request instanceof ConfigureRequest) {
			return getConfigureCommand((ConfigureRequest) request);
		} else if (request instanceof CreateElementRequest) {
			return getCreateCommand((CreateElementRequest) request);
		} else if (request instanceof DestroyElementRequest) {
			return getDestroyElementCommand((DestroyElementRequest) request);
		}
		return null;
	}

	/** @return a command done instead of the usual one for the request, or null */
	protected ICommand getInsteadCommand(IEditCommandRequest req) {
		return null;
	}

	/** @return the command configuring a new element, or null for none */
	protected ICommand getConfigureCommand(ConfigureRequest req) {
		return null;
	}

	protected ICommand getCreateCommand(CreateElementRequest req) {
		return new CreateElementCommand(req);
	}

	protected ICommand getDestroyElementCommand(DestroyElementRequest req) {
		return new DestroyElementCommand(req);
	}
}
