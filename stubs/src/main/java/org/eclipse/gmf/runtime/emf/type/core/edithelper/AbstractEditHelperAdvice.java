// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Dispatches edit requests by kind to the before/after methods, which give no command unless
 * overridden.
 */
public abstract class AbstractEditHelperAdvice implements IEditHelperAdvice {

	public ICommand getBeforeEditCommand(IEditCommandRequest request) {
		if (request instanceof DestroyElementRequest) {
			return getBeforeDestroyElementCommand((DestroyElementRequest) request);
		} else if (request instanceof CreateRelationshipRequest) {
			return getBeforeCreateRelationshipCommand((CreateRelationshipRequest) request);
		} else if (request instanceof CreateElementRequest) {
			return getBeforeCreateCommand((CreateElementRequest) request);
		} else if (request instanceof ConfigureRequest) {
			return getBeforeConfigureCommand((ConfigureRequest) request);
		}
		// Every other kind of request, such as set, move, reorient or duplicate, gets no command
		// in this stub; GMF's advice also sends those kinds to their own before and after methods.
		return null;
	}

	public ICommand getAfterEditCommand(IEditCommandRequest request) {
		if (request instanceof DestroyElementRequest) {
			return getAfterDestroyElementCommand((DestroyElementRequest) request);
		} else if (request instanceof CreateRelationshipRequest) {
			return getAfterCreateRelationshipCommand((CreateRelationshipRequest) request);
		} else if (request instanceof CreateElementRequest) {
			return getAfterCreateCommand((CreateElementRequest) request);
		} else if (request instanceof ConfigureRequest) {
			return getAfterConfigureCommand((ConfigureRequest) request);
		}
		return null;
	}

	public void configureRequest(IEditCommandRequest request) {
	}

	public boolean approveRequest(IEditCommandRequest request) {
		return true;
	}

	protected ICommand getBeforeDestroyElementCommand(DestroyElementRequest request) {
		return null;
	}

	protected ICommand getAfterDestroyElementCommand(DestroyElementRequest request) {
		return null;
	}

	protected ICommand getBeforeCreateCommand(CreateElementRequest request) {
		return null;
	}

	protected ICommand getAfterCreateCommand(CreateElementRequest request) {
		return null;
	}

	protected ICommand getBeforeCreateRelationshipCommand(CreateRelationshipRequest request) {
		return null;
	}

	protected ICommand getAfterCreateRelationshipCommand(CreateRelationshipRequest request) {
		return null;
	}

	protected ICommand getBeforeConfigureCommand(ConfigureRequest request) {
		return null;
	}

	protected ICommand getAfterConfigureCommand(ConfigureRequest request) {
		return null;
	}
}
