/*
 * Supplies the undoable operation that keeps the project's download backup device setting in step
 * with a device rename. The device is adapted through the device service to read its current name.
 * Only when that name equals the project's DOWNLOAD_BACKUP_DEVICE property does it return an EMF
 * operation that stores the new name as the backup device. Otherwise it returns the identity
 * command, which changes nothing.
 */
package com.dravera.pas.network.logic.utils;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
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

public class DownloadUploadDeviceRenameHelper extends IPasDeviceRenameServiceAdapter {

	@Override
	public IUndoableOperation getRenameOperation(final IPasProject iPasProject, IPasDevice iPasDevice, final String newName,
			boolean isRename)
	{
		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice isspDevice = service.adaptWithAssertion(iPasDevice);
		String oldName = isspDevice.getName();
		if(iPasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE).equals(oldName))
		{
			// The operation runs in the project's transactional editing domain, so the change is
			// applied as a model transaction. The backup setting only changes when the caller
			// executes the returned operation.
			return new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), getClass().getName()) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					PASDownloadSourceUtils.setDeviceBackup(iPasProject, newName);
					return Status.OK_STATUS;
				}
			};
		}
		return IdentityCommand.INSTANCE;
	}
}
