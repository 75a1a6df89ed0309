/*
 * Adapts an EMF Device to the IOPCDevice interface. Getters read the device directly or ask the
 * DDF service what its order number and release cycle support. Setters pass their change to
 * runWithSave, which runs it as an EMF operation on the editing domain of the device's project and
 * then saves the device's resource. The OPC type is mapped between the two enumerations by
 * constant name and the array access type by numeric value; a device with no value set is read as
 * NONE.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Exposes a Device as IOPCDevice: its OPC server type, port, array access type and the alternative
 * address clients connect to (the device's secondary address). Each setter runs as an operation on
 * the project's editing domain and saves the device's resource.
 */
public class OPCDeviceWrapper implements IOPCDevice {

	/**
	 * The wrapper keeps no state of its own; every value is read from and written to this device.
	 */
	private final Device _device;

	public OPCDeviceWrapper(Device device) {
		_device = device;
	}

	public String getName() {
		return _device.getName();
	}

	public String getIpAddress() {
		return _device.getIpAddress();
	}

	public void setOPCServer(final OPCType type) {
		// The two enumerations are matched by constant name.
		runWithSave(() -> _device.setOpcServerType(OPCServerType.valueOf(type.name())));
	}

	public boolean isOPCServer() {
		return getOPCType() != OPCType.NONE;
	}

	public boolean isOPCUACapable() {
		// The capability checks depend only on the device's order number and release cycle, so
		// they change when the device's version changes.
		return getDDFService().isOPCUASupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}

	public boolean isOPCUAConfigurableArrayAccessCapable() {
		return getDDFService().isOPCUAConfigurableArrayAccessTypeSupported(_device.getOrderNo(),
				_device.getReleaseCycleNumber());
	}

	public boolean isOPCClassicCapable() {
		return getDDFService().isOPCClassicSupported(_device.getOrderNo(), _device.getReleaseCycleNumber());
	}

	public OPCType getOPCType() {
		OPCServerType type = _device.getOpcServerType();
		// A device with no server type counts as NONE, so isOPCServer is then false.
		return type == null ? OPCType.NONE : OPCType.valueOf(type.name());
	}

	public int getDeviceVersion() {
		return _device.getReleaseCycleNumber();
	}

	public String getPort() {
		// The port is stored as an int and handed out as its decimal text.
		return Integer.toString(_device.getOpcPort());
	}

	public void setPort(final String port) {
		// Blanks around the text are trimmed before parsing, so " 4840 " is stored as 4840.
		runWithSave(() -> _device.setOpcPort(Integer.parseInt(port.trim())));
	}

	public void setOPCConnectionIPAddress(final String opcConnectionIPAddress) {
		// The OPC connection address is stored in the device's secondary address, and the getter
		// below reads it from there.
		runWithSave(() -> _device.setSecondaryAddress(opcConnectionIPAddress));
	}

	public String getOPCConnectionIPAddress() {
		return _device.getSecondaryAddress();
	}

	public <T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> type) {
		return DeviceServiceUtils.getConfigurationOnDevice(_device, type);
	}

	public short getArrayAccessType() {
		ArrayAccessType type = _device.getOpcArrayAccessType();
		// A device with no array access type reports the value of NONE.
		return (short) (type == null ? ArrayAccessType.NONE.getValue() : type.getValue());
	}

	public void setArrayAccessType(final short arrayAccessType) {
		// ArrayAccessType.get maps the number back to its enumeration literal.
		runWithSave(() -> _device.setOpcArrayAccessType(ArrayAccessType.get(arrayAccessType)));
	}

	private static IDDFService getDDFService() {
		// The service is looked up by interface name on every call, not kept in a field.
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	/**
	 * A failed execution is only logged. The resource is saved in either case.
	 */
	private void runWithSave(final Runnable change) {
		try {
			// The change runs in an operation on the editing domain of the project that owns the
			// device, not as a direct model write.
			new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getPasProject(_device).getTransactionalEditingDomain(), "") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// The setter's change runs inside doExecute, and the operation then reports
					// OK.
					change.run();
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
	}
}
