/*
 * Supplies location information to the location service for hardware-configuration variables and
 * links: equipment id, device text, location description and physical address. provides decides
 * which operations this adapter answers. The variable form of getLocationInformation builds one
 * bean for a location key, and the link form resolves the link to a variable and reuses that path.
 * getAllLocationInformation walks every hardware device of a project and collects beans keyed by
 * string, adding pseudo entries for free and reserved slots. PSS67 hardware takes its own branch
 * at several points: a device-level lookup, a different address format, and a reshaped address for
 * link requests.
 */
package com.dravera.pas.hwconfig.logic.internal;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.logic.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.logic.logicaladdress.HwconfigAbsVarWrapper;
import com.dravera.pas.hwconfig.logic.util.HwconfigLocationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.DeviceLocationInformationBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IBaseLocationOperation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;
import com.dravera.pas.services.diag.location.ILocationOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.osgi.util.NLS;

public class HwconfigLocationInformation extends AbstractLocationInfoAdapter {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(HwconfigLocationInformation.class);

	/**
	 * Claims link operations in the hardware-configuration domain, location operations whose
	 * variable is a hardware-configuration variable, and other base location operations that carry
	 * a project context.
	 */
	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof IGetLocationInformationLinkOperation) {
			IGetLocationInformationLinkOperation locationOperation = (IGetLocationInformationLinkOperation) operation;
			if (locationOperation.getLink().getSemanticDomain() == Link.Domain.HW_CONFIG) {
				return true;
			}
		}
		// A location operation never reaches the project-context branch below, even when its
		// variable is null or of another kind, because that branch is an else-if.
		if (operation instanceof ILocationOperation) {
			ILocationOperation locationOperation = (ILocationOperation) operation;
			if (locationOperation.getIMVariable() != null) {
				if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable()
						.isInstance(((ILocationOperation) operation).getIMVariable())) {
					return true;
				}
			}
		} else if (operation instanceof IBaseLocationOperation) {
			IBaseLocationOperation baseLocationOperation = (IBaseLocationOperation) operation;
			if (baseLocationOperation.getProjectContext() != null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public LocationInformationBean getLocationInformation(Project project, ILocationInformation.LocationKey key,
			IMVariable variable) {

		LocationInformationBean result = null;

		// For the hardware key, the chain runs from variable to IO point, module, hardware device
		// and device. The variable is cast to the hardware-configuration type here.
		if (key == ILocationInformation.LocationKey.HARDWARE) {
			IOPoint ioPoint = HwconfigModelUtils.getIOPoint((HwconfigIMVariable) variable);
			Module module = HwconfigModelUtils.getModule(ioPoint);
			HardwareDevice hwconfig = HwconfigModelUtils.getHardwareDevice(module);
			Device device = HwconfigModelUtils.getDevice(hwconfig);
			// On PSS67, the whole answer comes from the shared location service for the device, so
			// no clamp or slot information is added.
			if (HwconfigIP67Util.isPSS67(device)) {
				result = getLocationInformationOfDevice(project, device);
			} else {
				String equipmentID = HwconfigLocationUtils.getEquipmentId(module);
				String clampNo = getClampNumber(ioPoint);
				// A blank or null clamp leaves the id unchanged. Otherwise the trimmed clamp is
				// appended: equipment id "EQ1" with clamp " 3 " gives "EQ1:3".
				if (clampNo != null && !clampNo.trim().isEmpty()) {
					equipmentID = equipmentID + ":" + clampNo.trim();
				}
				String physicalLocation = getPhysicalLocation(ioPoint, variable, module, hwconfig);

				result = new LocationInformationBean(equipmentID, HwconfigLocationUtils.getDeviceTextOrProductType(module),
						HwconfigLocationUtils.getLocationDescription(module), physicalLocation);
			}
		} else if (key == ILocationInformation.LocationKey.SENSOR_ACTUATOR
				|| key == ILocationInformation.LocationKey.MAPPING) {
			IOPoint ioPoint = HwconfigModelUtils.getIOPoint((HwconfigIMVariable) variable);
			Module module = HwconfigModelUtils.getModule(ioPoint);
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);

			String physicalLocation = getPhysicalLocation(ioPoint, variable, module, hardwareDevice);
			// Outputs always get a plain bean built from the output itself, whatever the device
			// type.
			if (ioPoint instanceof Output) {
				Output output = (Output) ioPoint;
				result = new LocationInformationBean(HwconfigLocationUtils.getEquipmentId(output),
						HwconfigLocationUtils.getDeviceName(output), HwconfigLocationUtils.getLocationDescription(output),
						physicalLocation);
			} else {
				Device device = HwconfigModelUtils.getDevice(hardwareDevice);
				// Inputs on PSS67 always carry the test pulse. On other devices, the module-type
				// switch picks the bean, which is why its result is cast back here.
				if (HwconfigIP67Util.isPSS67(device)) {
					Input input = (Input) ioPoint;
					result = new DeviceLocationInformationBean(HwconfigLocationUtils.getEquipmentId(input),
							HwconfigLocationUtils.getDeviceName(input),
							HwconfigLocationUtils.getLocationDescription(input), physicalLocation,
							HwconfigLocationUtils.getTestPulse(input));
				} else {
					HwconfigInputModuleIMultiTooltipSwitch hwconfigInputModuleIMultiTooltipSwitch = new HwconfigInputModuleIMultiTooltipSwitch(
							ioPoint, physicalLocation);
					result = (LocationInformationBean) hwconfigInputModuleIMultiTooltipSwitch.doSwitch(module);
				}
			}
		} else if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(String.format("Hwconfig does not support this key '%s', result will be '%s'!", key.name(), result));
		}
		return result;
	}

	/**
	 * Asks the registered ILocationInformation service for the entry stored under the device's
	 * name.
	 */
	private LocationInformationBean getLocationInformationOfDevice(Project project, Device device) {
		ILocationInformation service = (ILocationInformation) PASServicePlugin
				.getPASService(ILocationInformation.class);
		return service.getLocationInformation(project, device.getName());
	}

	private String getClampNumber(IOPoint ioPoint) {
		String clampString = null;
		if (ioPoint instanceof Input) {
			clampString = ((Input) ioPoint).getClamp();
		} else if (ioPoint instanceof Output) {
			clampString = ((Output) ioPoint).getClamp();
		}
		return clampString;
	}

	/**
	 * The module is cast to IOModule unconditionally. PSS67 modules use the raw clamp as the last
	 * address part. Other modules use a letter, the point's index in the module's input or output
	 * list, and the clamp in brackets: the third input with clamp 5 gives "I2(5)". A point missing
	 * from its list gives index -1, and any point that is not an Input takes the output form.
	 */
	private String getPhysicalLocation(IOPoint ioPoint, IMVariable variable, Module module,
			HardwareDevice hardwareDevice) {
		String physicalLocation;
		IOModule ioModule = (IOModule) module;
		if (HwconfigIP67Util.isPSS67(ioModule)) {
			physicalLocation = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] { hardwareDevice.getName(),
					Integer.valueOf(module.getSlotNumber()), getClampNumber(ioPoint) });
		} else {
			String phyClamp;
			if (ioPoint instanceof Input) {
				phyClamp = String.format("I%s(%s)", ioModule.getInputs().indexOf(ioPoint), getClampNumber(ioPoint));
				physicalLocation = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] { hardwareDevice.getName(),
						Integer.valueOf(module.getSlotNumber()), phyClamp });
			} else {
				phyClamp = String.format("O%s(%s)", ioModule.getOutputs().indexOf(ioPoint), getClampNumber(ioPoint));
				physicalLocation = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] { hardwareDevice.getName(),
						Integer.valueOf(module.getSlotNumber()), phyClamp });
			}
		}
		return physicalLocation;
	}

	/**
	 * Only IO modules, and power modules that are not also head modules, contribute beans. Entries
	 * from later modules replace earlier ones that have the same key.
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project) {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		List<HardwareDevice> hwconfigs = HwconfigModelUtils.getHardwareDevices(project);

		for (HardwareDevice hwconfig : hwconfigs) {
			for (ModuleContainer moduleContainer : hwconfig.getDeviceParts()) {
				for (Module module : moduleContainer.getModules()) {
					if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
						result.putAll(
								new HwconfigLocationInformationSwitch(module)
										.doSwitch(module));
					} else if (HwconfigPackage.eINSTANCE.getPowerModule().isInstance(module)
							&& !HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module)) {
						// Power Modules which are not head modules should also be listed
						result.putAll(new HwconfigLocationInformationSwitch(module).powerCase());
					}
				}
			}
			// Pseudo entries are added after the device's real modules, so they replace any real
			// entry that has the same key.
			result.putAll(getPsuedoSlotMappings(hwconfig));
		}
		return result;
	}

	/**
	 * Replaces the part after the last '.' of the physical location with the
	 * text inside its parentheses.
	 */
	private LocationInformationBean adaptPhysicalLocToPssu67(LocationInformationBean loc) {
		String phyLoc = loc.getPhysicalLocation();
		int start = phyLoc.indexOf("(");
		int end = phyLoc.indexOf(")");
		// Example: "Dev.3.I2(5)" keeps everything up to the last '.' and adds the bracketed text,
		// giving "Dev.3.5". With no '.', lastIndexOf gives -1 and only the bracketed text remains.
		String newPhyLoc = phyLoc.substring(0, phyLoc.lastIndexOf(".") + 1) + phyLoc.substring(start + 1, end);
		// The subtype is kept so that a test pulse is not dropped.
		if (loc instanceof DeviceLocationInformationBean) {
			DeviceLocationInformationBean deviceBean = (DeviceLocationInformationBean) loc;
			return new DeviceLocationInformationBean(deviceBean.getEquipmentId(), deviceBean.getTextFor(),
					deviceBean.getLocationDescription(), newPhyLoc, deviceBean.getTestPulse());
		} else {

			return new LocationInformationBean(loc.getEquipmentId(), loc.getTextFor(), loc.getLocationDescription(),
					newPhyLoc);
		}
	}

	/**
	 * Keys follow the pattern "{device}_MODs<slot>". Slots 125 to 127, and every slot from just
	 * past the last weighted logical module up to 63, map to an anonymous-module entry. Slot 64
	 * maps to the device itself.
	 */
	private Map<String, LocationInformationBean> getPsuedoSlotMappings(HardwareDevice hardwareDevice) {
		Map<String, LocationInformationBean> psuedoMappings = new HashMap<String, LocationInformationBean>();
		String moduleFormatter = "{%s}_MODs%s";
		String deviceName = hardwareDevice.getName();

		// "x" fills the module part of the address for every anonymous pseudo slot.
		String psuedoPhysicalLocation = NLS.bind(PluginTexts.MODULE_ADDRESS, new Object[] { deviceName, "x" });

		psuedoMappings.put(String.format(moduleFormatter, deviceName, "125"), new LocationInformationBean(null,
				PluginTexts.PSEUDO_ANONYMOUS_MODULE_TEXT, null, psuedoPhysicalLocation));
		psuedoMappings.put(String.format(moduleFormatter, deviceName, "126"), new LocationInformationBean(null,
				PluginTexts.PSEUDO_ANONYMOUS_MODULE_TEXT, null, psuedoPhysicalLocation));
		psuedoMappings.put(String.format(moduleFormatter, deviceName, "127"), new LocationInformationBean(null,
				PluginTexts.PSEUDO_ANONYMOUS_MODULE_TEXT, null, psuedoPhysicalLocation));

		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		String equipmentId = device.getEquipmentId();
		String location = device.getLocationDesc();
		String physicalLocation = NLS.bind(PluginTexts.DEVICE_ADDRESS, new Object[] { deviceName });
		LocationInformationBean locationInformationBean = new LocationInformationBean(equipmentId,
				HwconfigLocationUtils.getDeviceTextOrProductType(device), location, physicalLocation);

		// Slot 64 carries the device's own equipment id, text and location description with the
		// device-level address.
		psuedoMappings.put(String.format(moduleFormatter, deviceName, "64"), locationInformationBean);

		// lastslot ends as the slot of the last logical module, in list order, that has a positive
		// slot weight. Pseudo slots then start one past it: a weighted module in slot 4 gives
		// pseudo slots 5 to 63. The flag makes a weighted module in slot 0 still start the range
		// at 1. With no weighted module, the range covers 0 to 63.
		int lastslot = 0;
		boolean hasweightedslot = false;
		for (Module m : hardwareDevice.getLogicalModules()) {
			if (m.getMetaData().getSlotWeight() > 0) {
				lastslot = m.getSlotNumber();
				hasweightedslot = true;
			}
		}
		if (lastslot != 0 || hasweightedslot) {
			lastslot++;
		}
		for (int i = lastslot; i < 64; i++) {
			psuedoMappings.put(String.format(moduleFormatter, deviceName, Integer.valueOf(i)), new LocationInformationBean(
					null, PluginTexts.PSEUDO_ANONYMOUS_MODULE_TEXT, null, psuedoPhysicalLocation));
		}
		return psuedoMappings;
	}

	/**
	 * Only links in the hardware-configuration domain are resolved. For any other link the result
	 * is null.
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project project, ILocationInformation.LocationKey key,
			Link link) {

		LocationInformationBean bean = null;
		HardwareDevice linkedHwconfig = null;

		if (link.getSemanticDomain() == Link.Domain.HW_CONFIG) {
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			LinkResult result = LinkResolverService.getInstance().resolve(pasProj, link);

			IMInterface imInterface = result.getInterface();
			// A wrapped abstract variable is unwrapped first, so the variable path below can
			// handle it.
			if (imInterface != null && imInterface instanceof HwconfigAbsVarWrapper) {
				imInterface = ((HwconfigAbsVarWrapper) imInterface).unWrapVariable();
			}

			if (imInterface != null && imInterface instanceof IMVariable) {
				bean = getLocationInformation(project, key, (IMVariable) imInterface);
			}
			if (bean != null) {
				// a bean is only made for a hardware configuration variable
				linkedHwconfig = HwconfigModelUtils.getHardwareDevice((HwconfigIMVariable) imInterface);
			}
		}

		// The bean is adapted only if the hardware device the link resolves to is PSS67.
		if (bean != null && HwconfigIP67Util.isPSS67(HwconfigModelUtils.getDevice(linkedHwconfig))) {
			String phyLoc = bean.getPhysicalLocation();
			// The address is rewritten only when it holds both brackets, which the substrings in
			// adaptPhysicalLocToPssu67 depend on.
			if (phyLoc.contains("(") && phyLoc.contains(")")) {
				bean = adaptPhysicalLocToPssu67(bean);
			}
		}

		return bean;
	}

}
