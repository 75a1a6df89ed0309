/*
 * Wraps each setter of a UAIDeviceConfiguration (project name, entities, device info) in an EMF
 * operation so the change runs as a transaction. The three public methods only capture their
 * arguments in a Runnable, and execute finds the editing domain and runs that Runnable inside the
 * operation's doExecute.
 */
package com.dravera.pas.platform.uai.logic.util;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Sets what was read from a device on the UAI configuration of the project, each in a transaction
 * of the configuration's editing domain.
 */
public final class TransactionCommands {

	private TransactionCommands() {
	}

	public static void executeSetProjectNameCommand(final UAIDeviceConfiguration config, final String projectName) {
		execute(config, new Runnable() {
			public void run() {
				config.setDeviceProjectName(projectName);
			}
		});
	}

	public static void executeSetDeviceEntitiesCommand(final UAIDeviceConfiguration config, final ArrayList<Entity> entities) {
		execute(config, new Runnable() {
			public void run() {
				config.setEntities(entities);
			}
		});
	}

	public static void executeSetDeviceInfoCommand(final UAIDeviceConfiguration config, final Group deviceInfo) {
		execute(config, new Runnable() {
			public void run() {
				config.setDeviceInfo(deviceInfo);
			}
		});
	}

	private static void execute(UAIDeviceConfiguration config, final Runnable change) {
		// The configuration's own editing domain is used when it has one; a configuration that is
		// not held by a transactional domain falls back to the project manager's workspace editing
		// domain.
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(config);
		if (domain == null) {
			domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		}
		try {
			// The operation's label is empty, and it is executed with no progress monitor and no
			// adaptable; doExecute uses neither.
			new PASAbstractEMFOperation(domain, "") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					change.run();
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			// A failed operation is only logged, and the method returns normally either way.
			ExceptionLogger.logException(e);
		}
	}
}
