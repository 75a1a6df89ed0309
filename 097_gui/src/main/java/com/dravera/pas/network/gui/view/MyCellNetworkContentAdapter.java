/*
 * Watches the network model and, whenever a DeviceContainer reports a change, runs a
 * PopulateDeployedUnitsCommand on it at once. Failures are logged and not passed on, so
 * notification handling carries on.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Listens to the different notification events originating from the network model and updates
 * the resource view if necessary.
 */
public class MyCellNetworkContentAdapter extends EContentAdapter {

	/*
	 * @see
	 * org.eclipse.emf.ecore.util.EContentAdapter#notifyChanged(org.eclipse.
	 * emf.common.notify.Notification)
	 */
	@Override
	public void notifyChanged(final Notification notification) {
        // The inherited EContentAdapter handling attaches this adapter to newly contained objects
        // and detaches it from removed ones, so changes deeper in the tree also arrive here.
        super.notifyChanged(notification);

		if(notification.getNotifier() instanceof DeviceContainer) {
			// The container is used as a ParentSideOfReference, which the command is built from.
			ParentSideOfReference cellNetwork = (ParentSideOfReference)notification.getNotifier();
			PopulateDeployedUnitsCommand populateDeployedUnitsCommand = new PopulateDeployedUnitsCommand(cellNetwork);
			try {
				// Runs synchronously on the notifying thread, with no progress reporting and no
				// extra info.
				populateDeployedUnitsCommand.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e1) {
				ExceptionLogger.logException(e1); 
				PlatformCorePlugin.getLogger(MyCellNetworkContentAdapter.class).error(e1.getMessage(), e1);
			}
		}

		super.notifyChanged(notification);
	}
}
