/*
 * Supplies the operation to run when a device is renamed. If the device carries an Ethip
 * configuration, the returned operation updates that configuration's interface-model names and
 * saves its resource, working through the project's transactional editing domain. Otherwise a
 * command that does nothing is returned. Nothing is changed until the caller executes the returned
 * operation.
 */
package com.dravera.pas.ethip.rename;

import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;

public class EthipRenameHandler extends IPasDeviceRenameServiceAdapter {

	@Override
	public IUndoableOperation getRenameOperation(IPasProject iPasProject, IPasDevice iPasDevice, String newName, boolean isRename) {
		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice isspDevice = service.adaptWithAssertion(iPasDevice);
		// Null when the device has no Ethip configuration, which selects the no-op branch. The
		// variable is final so that the anonymous operation below can capture it.
		final EthipConfiguration ethipConfig = isspDevice.getConfigurationOnDevice(EthipConfiguration.class);

		if (ethipConfig != null) {
			// Built with the project's transactional editing domain; the model change happens only
			// when the operation is executed.
			PASAbstractEMFOperation op = new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), "update...") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// The names are updated first and the resource is saved afterwards, so the
					// save writes the updated configuration.
					EthipIMUtils.setIMName_EnrichValidbits(ethipConfig);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
					return Status.OK_STATUS;
				}
			};

			return op;
		} else {
			// IdentityCommand does nothing when executed, so the caller gets an operation to run
			// in both branches.
			return IdentityCommand.INSTANCE;
		}
	}

}
