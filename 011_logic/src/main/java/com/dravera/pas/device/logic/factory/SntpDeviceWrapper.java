/*
 * Exposes a device's SNTP settings through ISntpDevice. Reads go straight to the device's SNTP
 * configuration. Most writes run as EMF operations on the owning project's transactional editing
 * domain: each setter wraps a one-field change, and runOperationWithSave executes it and then
 * saves the device's resource. Boolean flags are stored as 1 or 0. PC and PMI checks ask the DDF
 * service, keyed by order number.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SntpDeviceWrapper implements ISntpDevice {

	private Device _device;

	public SntpDeviceWrapper(Device device) {
		this._device = device;
	}

	public void setAsSNTPServer(boolean isSNTPServer) {
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				// true is stored as 1 and false as 0; isSNTPServer reads the flag back.
				_device.getSntpConfiguration().setSntpServerEnabled(isSNTPServer ? 1 : 0);

				return Status.OK_STATUS;
			}

		});
	}
	
	public void setAsSNTPClient(boolean isSNTPEnabled) {
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				_device.getSntpConfiguration().setSntpClientEnabled(isSNTPEnabled ? 1 : 0);

				return Status.OK_STATUS;
			}

		});
	}
	
	/**
	 * The server address goes into the configuration's client IPv4 address field, the same field
	 * that setSntpClientIpv4Address writes and getSNTPServerIP reads.
	 */
	public void setSNTPServerIP(String sntpServerIP) {
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				_device.getSntpConfiguration().setSntpClientIpv4Address(sntpServerIP);

				return Status.OK_STATUS;
			}

		});
	}
	
	/**
	 * Writes the client port field that getSNTPPort returns.
	 */
	public void setSNTPPort(int sntpPort) {
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				_device.getSntpConfiguration().setSntpClientPort(sntpPort);

				return Status.OK_STATUS;
			}

		});
	}
	
	/**
	 * Only a stored 1 counts as enabled; 0 or any other value, for example 2, reads as false.
	 */
	public boolean isSNTPServer() {
		if (_device.getSntpConfiguration().getSntpServerEnabled() == 1)
			return true;
		else
			return false;
	}

	public boolean isSNTPClient() {
		if (_device.getSntpConfiguration().getSntpClientEnabled() == 1)
			return true;
		else
			return false;
	}

	public String getSNTPServerIP() {
		return _device.getSntpConfiguration().getSntpClientIpv4Address();
	}

	public int getSNTPPort() {
		return _device.getSntpConfiguration().getSntpClientPort();
	}

	public boolean isPC() {
		return getDDFService().isPC(_device.getOrderNo());
	}

	public boolean isPMI() {
		return getDDFService().isPMIDevice(_device.getOrderNo());
	}

	/**
	 * Looks the service up by interface name on every call; the cast requires the registered
	 * service to implement IDDFService.
	 */
	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	public String getName() {
		return _device.getName();
	}

	public String getDeviceIpAddress() {
		return _device.getIpAddress();
	}
	
	public void setSntpClientPort(int clientPort){
		_device.getSntpConfiguration().setSntpClientPort(clientPort);
	}
	
	public void setSntpClientIpv4Address(String clientIPAddress){
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				_device.getSntpConfiguration().setSntpClientIpv4Address(clientIPAddress);

				return Status.OK_STATUS;
			}

		});
	}

	/**
	 * Stores the int unchanged, unlike setAsSNTPClient, which maps a boolean to 1 or 0;
	 * isSNTPClient treats only 1 as enabled.
	 */
	public void setSntpClientEnabled(int isSNTPClient) {
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				_device.getSntpConfiguration().setSntpClientEnabled(isSNTPClient);

				return Status.OK_STATUS;
			}

		});

	}

	public void setSntpServerEnabled(int isSNTPServer) {
		runOperationWithSave(new PASAbstractEMFOperation(getTED(),
				"") { //$NON-NLS-1$

			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				_device.getSntpConfiguration().setSntpServerEnabled(isSNTPServer);

				return Status.OK_STATUS;
			}

		});

	}

	/**
	 * Resolves the editing domain of the project that owns the device; each setter fetches it when
	 * it creates its operation.
	 */
	private TransactionalEditingDomain getTED() {
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device)
				.getTransactionalEditingDomain();
	}

	/**
	 * Executes with no progress reporting and a null info argument. An ExecutionException is
	 * logged, not rethrown, and the save below runs whether or not the operation succeeded.
	 */
	private void runOperationWithSave(IUndoableOperation operation) {
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
	}

}
