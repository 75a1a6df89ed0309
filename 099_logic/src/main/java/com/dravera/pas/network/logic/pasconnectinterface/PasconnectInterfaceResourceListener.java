package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;

/**
 * Saves the PASconnect Interface after committed model changes, and rolls back any transaction
 * while the project is inactive.
 */
public class PasconnectInterfaceResourceListener extends ResourceSetListenerImpl {

	private IPasProject _pasProject;

	/**
	 * Constructor
	 * 
	 * @param pasProject
	 *            The IPasProject to which the listener is assigned
	 */
	public PasconnectInterfaceResourceListener(IPasProject pasProject) {
		super();
		_pasProject = pasProject;
	}

	@Override
	public boolean isPrecommitOnly() {
		return false;
	}

	@Override
	public boolean isAggregatePrecommitListener() {
		// As an aggregate listener it is called once per root transaction, with all notifications
		// collected, rather than once per nested transaction.
		return true;
	}

	@Override
	public boolean isPostcommitOnly() {
		return false;
	}

	@Override
	public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
		// Every transaction is rejected while the project is inactive, whatever it changes.
		if (!_pasProject.isActive()) {
			// Cancel this transaction
			throw new RollbackException(Status.CANCEL_STATUS);
		} else {
			return super.transactionAboutToCommit(event);
		}
	}

	@Override
	public void resourceSetChanged(ResourceSetChangeEvent event) {

		// just save the PASconnect Interface, but not when the project is being saved
		if (isSaveEvent(event)) {
			return;
		}
		else {
			PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(_pasProject);
			controller.saveAll();
		}
	}
	
	/**
	 * check if the change only concerns resources, i.e. the project is being saved
	 * 
	 * @param event The resourceSetChangeEvent that triggered this event
	 * @return true if every notification comes from a resource
	 */
	private boolean isSaveEvent(ResourceSetChangeEvent event) {
		for (Object n : event.getNotifications()) {
			if (!(((Notification) n).getNotifier() instanceof Resource)) {
				return false;
			}
		}
		return true;
	}
}
