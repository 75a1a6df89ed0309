/*
 * Serves device location information to GMF callers. provides accepts a device-location operation
 * with a project and a non-empty device name, or a get-all operation with a project. A name lookup
 * scans the project's devices and builds a bean from the equipment id, device text, location
 * description and name. Link and plain-string lookups both route to that name lookup. The get-all
 * form keys four equal beans per device under formatted names. Variable lookups and code mappings
 * yield null or empty maps.
 */
package com.dravera.pas.device.logic.internal.extender;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.diag.location.IGetAllLocationOperation;
import com.dravera.pas.services.diag.location.ILocationDeviceOperation;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * The {@link DeviceLocationInformationProvider} implements the
 * {@link ILocationInformation} interface and provides location information
 * for the devices of a project.
 */
public class DeviceLocationInformationProvider extends AbstractProvider
implements ILocationInformation {

	/**
	 * Templates for String.format: %s becomes the device name while the braces and {0} stay
	 * literal, so device "D1" gives "{D1}_DEV" and "{D1}_DEVi{0}".
	 */
	private static final String dev = "{%s}_DEV";
	private static final String devi = "{%s}_DEVi{0}";
	private static final String deva = "{%s}_DEVa{0}";
	private static final String modh = "{%s}_MODh";

	/**
	 * Fetched on each call instead of being held in a field.
	 */
	private Logger getLogger() {
		return PlatformCorePlugin
				.getLogger(DeviceLocationInformationProvider.class);
	}

	/**
	 * An empty device name is rejected only for the device operation; any other operation type
	 * returns false.
	 */
	public boolean provides(IOperation operation) {
		if (operation instanceof ILocationDeviceOperation) {
			ILocationDeviceOperation locationOperation = (ILocationDeviceOperation) operation;
			if (locationOperation.getProjectContext() != null
					&& locationOperation.getDeviceName() != null
					&& !locationOperation.getDeviceName().isEmpty()) {
				return true;
			}
		} else if (operation instanceof IGetAllLocationOperation) {
			IGetAllLocationOperation baseLocationOperation = (IGetAllLocationOperation) operation;
			if (baseLocationOperation.getProjectContext() != null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public LocationInformationBean getLocationInformation(
			Project project, LocationKey key, IMVariable variable) {
		// Returns null for every input; the variable argument is not read.
		getLogger().trace(
				"How would I implement this if the pmis do not exist in the interface model!");
		return null;
	}

	@Override
	public LocationInformationBean getLocationInformation(
			Project project, LocationKey key, String deviceName) {
		// The first device whose name equals deviceName exactly is used, and the key is ignored; a
		// null deviceName or no match returns null.
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(project);
		for (Device device : devices) {
			if (device.getName().equals(deviceName)) {
				return new LocationInformationBean(device.getEquipmentId(),
						getDeviceText(device), device.getLocationDesc(),
						device.getName());
			}
		}
		return null;
	}

	/**
	 * Returns the device text, falling back to the product type from the DDF
	 * service when the device has none.
	 */
	private String getDeviceText(Device device) {
		// The DDF lookup runs only when the text is null, so an empty text is returned as is;
		// Assert.isNotNull throws when no DDF service is registered.
		if (device.getDeviceText() == null) {
			IDDFService ddfService = (IDDFService) PASServicePlugin
					.getPASService(IDDFService.class.getName());
			Assert.isNotNull(ddfService);
			return ddfService.getProductType(device.getOrderNo());
		} else {
			return device.getDeviceText();
		}
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(
			Project project, PilzDevice pdevice) {
		getLogger().trace(
				"Get all the location information beans for devices - currently just PMI 4s");
		// pdevice is not read; every device in the project is included.
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		List<Device> devices = DeviceModelUtils
				.getDevicesFromProject(project);
		// Each device adds four entries with equal content and calls getDeviceText four times.
		// Devices sharing a name overwrite each other, leaving four entries per distinct name.
		for (Device device : devices) {
			String realDeviceName = device.getName();
			result.put(String.format(dev, realDeviceName),
					new LocationInformationBean(device.getEquipmentId(),
							getDeviceText(device), device.getLocationDesc(),
							realDeviceName));
			result.put(String.format(devi, realDeviceName),
					new LocationInformationBean(device.getEquipmentId(),
							getDeviceText(device), device.getLocationDesc(),
							realDeviceName));
			result.put(String.format(deva, realDeviceName),
					new LocationInformationBean(device.getEquipmentId(),
							getDeviceText(device), device.getLocationDesc(),
							realDeviceName));
			result.put(String.format(modh, realDeviceName),
					new LocationInformationBean(device.getEquipmentId(),
							getDeviceText(device), device.getLocationDesc(),
							realDeviceName));
		}
		return result;
	}

	/**
	 * A device link gives the location information of its device; other links give null.
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project, LocationKey key, Link target) {
		// The device name is read from element 1, so a link needs at least two elements; element 0
		// is not used.
		if (target == null || target.getDomain() != Link.Domain.DEVICE || target.getElements().length < 2) {
			return null;
		}
		return getLocationInformation(project, key, target.getElements()[1].getInstance());
	}

	/**
	 * The target is a device name.
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project, String target) {
		// Passes the HARDWARE key, which the name lookup does not use.
		return getLocationInformation(project, LocationKey.HARDWARE, target);
	}

	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		// The null device is fine because the two-argument form never reads it.
		return getAllLocationInformation(project, null);
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(Project project) {
		// An immutable empty map, so callers cannot add entries to it.
		return Collections.emptyMap();
	}

	@Override
	public Map<String, CodeMappingBean> getAllCodeMappings(
			Project project, PilzDevice device) {
		return Collections.emptyMap();
	}

}
