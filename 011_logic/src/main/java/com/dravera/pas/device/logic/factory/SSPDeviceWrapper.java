/*
 * Wraps one Device so that reads go straight to it and writes are made through the project's
 * transactional editing domain. Each write builds a PASAbstractEMFOperation around a small change,
 * runs it, logs a failed run and then saves the device's resource. The project, and so the editing
 * domain, is looked up from the device anew on each write. The LNS config id map can be read only
 * through an unmodifiable view; it is changed only through the methods here, so each change runs
 * in a transaction and is saved.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.logic.command.SetIPAddressCommand;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EMap;

/**
 * Exposes a Device as ISSPDevice. Each setter runs its change as an operation on the project's
 * editing domain and then saves the device's resource.
 */
public class SSPDeviceWrapper implements ISSPDevice {

	/**
	 * The one model object behind this wrapper; every getter reads it at call time, so nothing
	 * here can go stale.
	 */
	private final Device _device;

	public SSPDeviceWrapper(Device device) {
		_device = device;
	}

	public String getName() {
		return _device.getName();
	}

	public String getDeviceId() {
		return _device.getId();
	}

	public String getIpAddress() {
		return _device.getIpAddress();
	}

	public void setIpAddress(String ipAddress) {
		// The IP address change is already an undoable command, so it goes to the operation
		// overload of runWithSave rather than being wrapped in a lambda.
		runWithSave(new SetIPAddressCommand(_device, ipAddress));
	}

	public String getProductClass() {
		return _device.getProductClass();
	}

	public String getOrderNo() {
		return _device.getOrderNo();
	}

	public int getReleaseCycleNumber() {
		return _device.getReleaseCycleNumber();
	}

	public void setChecksum(final String checksum) {
		runWithSave(() -> _device.setChecksum(checksum));
	}

	public void setFsDeviceChecksumParametersOnly(final String checksum) {
		runWithSave(() -> _device.setFsDeviceChecksumParametersOnly(checksum));
	}

	public void setFsDeviceChecksumExcludingParameterValues(final String checksum) {
		runWithSave(() -> _device.setFsDeviceChecksumExcludingParameterValues(checksum));
	}

	public String getSerialNo() {
		return _device.getSerialNo();
	}

	public void setSerialNo(final String serialNo) {
		runWithSave(() -> _device.setSerialNo(serialNo));
	}

	public String getComment() {
		return _device.getComment();
	}

	public void setComment(final String comment) {
		runWithSave(() -> _device.setComment(comment));
	}

	public String getSubnetMask() {
		return _device.getSubnetMask();
	}

	public void setSubnetMask(final String mask) {
		runWithSave(() -> _device.setSubnetMask(mask));
	}

	public String getGateway() {
		return _device.getGatewayAddress();
	}

	public void setGateway(final String gw) {
		runWithSave(() -> _device.setGatewayAddress(gw));
	}

	public <T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> type) {
		return DeviceServiceUtils.getConfigurationOnDevice(_device, type);
	}

	public String getDeviceType() {
		return _device.getDeviceType();
	}

	public void storeLNSConfigID(final String accessMethod, final String configId) {
		// Put replaces any id already stored for the same access method, so the map holds at most
		// one id per method.
		runWithSave(() -> _device.getEntityIdToLnsIdMap().put(accessMethod, configId));
	}

	public EMap<String, String> getAllLNSConfigIDs() {
		// Callers get an unmodifiable view; writing to it throws, which keeps every change inside
		// a transaction that is followed by a save.
		return ECollections.unmodifiableEMap(_device.getEntityIdToLnsIdMap());
	}

	public String getLNSConfigID(String accessMethod) {
		// Null when no id is stored for the access method.
		return _device.getEntityIdToLnsIdMap().get(accessMethod);
	}

	public void clearLNSConfigIDMap() {
		runWithSave(() -> _device.getEntityIdToLnsIdMap().clear());
	}

	/**
	 * Removes the entries that hold no config id.
	 */
	public void cleanupLNSConfigIDMap() {
		runWithSave(() -> {
			// Entries are removed through the iterator, because removing them through the map
			// while iterating would break the iteration. For example, {a=x, b="", c=null} is left
			// as {a=x}.
			for (Iterator<Map.Entry<String, String>> it = _device.getEntityIdToLnsIdMap().iterator(); it.hasNext();) {
				String value = it.next().getValue();
				if (value == null || value.isEmpty()) {
					it.remove();
				}
			}
		});
	}

	public IPasDevice convertToIPASDevice() {
		// Returns the device itself, so callers can cast the result back to Device.
		return _device;
	}

	public IPasProject getIPasProject() {
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device);
	}

	public int getVendorId() {
		return _device.getVendorId();
	}

	public boolean getBind2SDCardProperty() {
		return _device.isBindToSdCard();
	}

	public void setBind2SDCardProperty(final boolean enabled) {
		runWithSave(() -> _device.setBindToSdCard(enabled));
	}

	public short getOpcServerType() {
		OPCServerType type = _device.getOpcServerType();
		// A device with no OPC server type set reports the value of NONE; the value is then
		// narrowed to short.
		return (short) (type == null ? OPCServerType.NONE.getValue() : type.getValue());
	}

	public short getArrayAccessType() {
		ArrayAccessType type = _device.getOpcArrayAccessType();
		// Same fallback as for the OPC server type: no array access type set gives the value of
		// NONE.
		return (short) (type == null ? ArrayAccessType.NONE.getValue() : type.getValue());
	}

	private void runWithSave(final Runnable change) {
		// Resolving the editing domain on each call means the change always runs in the domain of
		// the project that holds the device now.
		runWithSave(new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getPasProject(_device).getTransactionalEditingDomain(), "") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The change runs inside the transaction that the EMF operation opens; a model
				// change made outside one would be rejected by a transactional editing domain.
				change.run();
				return Status.OK_STATUS;
			}
		});
	}

	/**
	 * A failed execution is only logged. The resource is saved in either case.
	 */
	private void runWithSave(IUndoableOperation operation) {
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		// The save also runs after an execution that failed, so anything the change wrote before
		// the failure is still persisted.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
	}
}
