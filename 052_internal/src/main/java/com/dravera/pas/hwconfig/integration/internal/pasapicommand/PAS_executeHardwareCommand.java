/*
 * Handles an API request that sets configuration values on one element of a device's hardware
 * configuration. startCommand parses "Type", then locates the target from "DeviceName",
 * "ModuleIndex" and "ChannelIndex": the hardware device, the module at logical position 0, a
 * module by slot number, an input or output channel, or a communication entry. executeSet applies
 * each name/value pair of "ModuleConfigData" to that target as an EMF SetCommand and saves after
 * each pair, after which the whole hardware device is validated. Every expected failure is raised
 * as the private exception and turned into a result map with MethodResult false and its message.
 * The module field is the only state shared between the lookups and executeSet.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * I am responsible for implementing the pas.server.api.offline.device.setchannelconfiguration interface
 * 
 */
public class PAS_executeHardwareCommand extends BasePASAPICommand {

	/**
	 * Target kinds accepted in the "Type" parameter; Input and Output share the IOPoint lookup and
	 * differ only in which channel list is read.
	 */
	public static enum Type {
		HardwareDevice, HeadModule, Module, Input, Output, Communication;
	};

	/**
	 * Module found by the latest slot lookup (getModule, getIOPoint, getCommunication); executeSet
	 * reads it only to name the module in the unknown-parameter error, and getHeadModule does not
	 * assign it.
	 */
	Module module;

	/**
	 * Carries the user-facing message that becomes "MethodMessage" of a failed result; lookup,
	 * parse, validation and save failures in this class are all reported through it.
	 */
	private static final class PAS_exectuteHardwareCommandException extends Exception {
		private static final long serialVersionUID = 1L;

		public PAS_exectuteHardwareCommandException(String errorMessage) {
			super(errorMessage);
		}
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.device.setchannelconfiguration";
	}

	/**
	 * The returned map holds "MethodResult" (Boolean) and "MethodMessage", which is the empty
	 * string on success; only the private exception is caught here, so any other exception leaves
	 * this method.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getDefault().getLogger().debug("Start PAS_executeHardwareCommand :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			// Parsing the type first makes a misspelled type fail before any device lookup or
			// change.
			Type type = deduceType();

			switch (type) {
			case HardwareDevice:
				executeSet(deduceHardwareDevice());
				break;
			case HeadModule:
				executeSet(getHeadModule());
				break;
			case Module:
				executeSet(getModule());
				break;
			case Input:
			// Input and Output fall through to the same lookup; getIOPointBasedOnModule re-reads
			// the type to pick the list.
			case Output:
				executeSet(getIOPoint());
				break;
			case Communication:
				executeSet(getCommunication());
				break;
			default:
				break;
			}

			// Validation runs after every value has already been set and saved, so a validation
			// failure returns false while the changes remain in the model and on disk.
			validateHarwareDevice();
		} catch (final PAS_exectuteHardwareCommandException e) {
			ExceptionLogger.handledException("Failure mech is via this exception type!", e);
			Activator.getDefault().getLogger()
					.error(new StringBuilder().append("Failed PAS_executeHardwareCommand :: ").append(e.getMessage()).toString());
			// This path returns before the closing debug log below.
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");

		Activator.getDefault().getLogger().debug("End PAS_executeHardwareCommand :: startCommand () method.");
		return methodResult;
	}

	/**
	 * The head module is taken as logical position 0 of the hardware device rather than by slot
	 * number; deviceName is read only for the error message.
	 */
	private EObject getHeadModule() throws PAS_exectuteHardwareCommandException {
		final String deviceName = (String) this.getParamData().get("DeviceName");
		final Module module = PAS_executeHardwareCommand.getModuleAtLogicalPosition(this.deduceHardwareDevice(), 0);
		if (module == null) {
			throw new PAS_exectuteHardwareCommandException(
					new StringBuilder().append("Could not determine head module in device ").append(deviceName).toString());
		}
		return module;
	}

	/**
	 * Matching is case-insensitive, so "input" or "INPUT" both give Input. executeSet,
	 * getCommunication and getIOPointBasedOnModule call this again, each re-reading the same
	 * parameter.
	 */
	private Type deduceType() throws PAS_exectuteHardwareCommandException {
		final String type = (String) this.getParamData().get("Type");

		if (type.equalsIgnoreCase("HardwareDevice")) {
			return Type.HardwareDevice;
		} else if (type.equalsIgnoreCase("Module")) {
			return Type.Module;
		} else if (type.equalsIgnoreCase("HeadModule")) {
			return Type.HeadModule;
		} else if (type.equalsIgnoreCase("Input")) {
			return Type.Input;
		} else if (type.equalsIgnoreCase("Output")) {
			return Type.Output;
		} else if (type.equalsIgnoreCase("Communication")) {
			return Type.Communication;
		} else {
			throw new PAS_exectuteHardwareCommandException(
					new StringBuilder().append("Could not determine type ").append(type).append(", please check spelling.").toString());
		}
	}

	/**
	 * Any severity other than OK, warnings included, fails the command, and only the message of
	 * the first child diagnostic is reported.
	 */
	private void validateHarwareDevice() throws PAS_exectuteHardwareCommandException {
		final Diagnostic d = Diagnostician.INSTANCE.validate(this.deduceHardwareDevice());
		if (d.getSeverity() != Diagnostic.OK) {
			throw new PAS_exectuteHardwareCommandException(d.getChildren().get(0).getMessage());
		}
	}

	/**
	 * Resolves the named device, then scans its config container's children for a HardwareDevice;
	 * the loop does not break, so with several matches the last one is used. A missing device and
	 * a device without hardware configuration give the same message.
	 */
	private HardwareDevice deduceHardwareDevice() throws PAS_exectuteHardwareCommandException {
		final String deviceName = (String) this.getParamData().get("DeviceName");
		final Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Device with name ").append(deviceName)
					.append(" could not be found, please check spelling.").toString());
		}
		HardwareDevice hardwareDevice = null;
		for (final ChildSideOfReference csor : device.getDeviceConfigContainer().getChildrenLink()) {
			if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor)) {
				hardwareDevice = (HardwareDevice) csor;
			}
		}
		if (hardwareDevice == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Device with name ").append(deviceName)
					.append(" could not be found, please check spelling.").toString());
		}
		return hardwareDevice;
	}

	/**
	 * Keys of "ModuleConfigData" must be EMF feature names of the target's class and values either
	 * enum literal names or string forms of the feature's data type. Each pair is set and saved on
	 * its own, so when one pair fails, the pairs before it in the map's iteration order stay
	 * applied.
	 */
	private void executeSet(final EObject eObject) throws PAS_exectuteHardwareCommandException {

		@SuppressWarnings("unchecked")
		final Map<String, String> moduleConfigData = (Map<String, String>) this.getParamData().get("ModuleConfigData");

		// The PSS67 check uses the device that owns the target object, found through its hardware
		// device.
		final boolean isDevicePSS67 = HwconfigIP67Util.isPSS67(HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(eObject)));
		final boolean isLocationInfoKey = (moduleConfigData
				.containsKey(HwconfigPackage.eINSTANCE.getModule_EquipmentID().getName())
				|| moduleConfigData.containsKey(HwconfigPackage.eINSTANCE.getModule_DeviceName().getName())
				|| moduleConfigData.containsKey(HwconfigPackage.eINSTANCE.getModule_LocationDescription().getName()));

		// Only the Module type is blocked; for example, Type "Module" on a PSS67 device with the
		// equipment ID key is rejected before any pair is applied, while a HeadModule target still
		// accepts these keys.
		if ((Type.Module == this.deduceType()) && isDevicePSS67 && isLocationInfoKey) {
			throw new PAS_exectuteHardwareCommandException("Device PSSu67 can not set location info in modules.");
		}

		for (final Iterator<Map.Entry<String, String>> iterator = moduleConfigData.entrySet().iterator(); iterator.hasNext();) {

			final Map.Entry<String, String> entry = iterator.next();
			final String configDataParam = entry.getKey();
			final String configDataValue = entry.getValue();

			// An empty key or value rejects the pair, so ("Comment":"") fails and a feature cannot
			// be set to an empty string here.
			if (configDataParam.isEmpty() || configDataValue.isEmpty()) {
				throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Incorrect pair (configDataParam:configDataValue) (")
						.append(configDataParam).append(":").append(configDataValue).append(")").toString());
			}

			// The feature is looked up by its exact name in the target's EClass.
			final EStructuralFeature feature = eObject.eClass().getEStructuralFeature(configDataParam);

			if (feature == null) {
				// A non-null module means a slot lookup supplied the target, so the message names
				// that module's metadata name instead of the object's toString.
				if (this.module != null) {
					throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("The module ")
							.append(this.module.getMetaData().getModuleName()).append(" does not have a configuration parameter: ")
							.append(configDataParam).append(". Please ensure you are addressing the correct module.").toString());
				} else {
					throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("The type ").append(eObject.toString())
							.append(" does not have a configuration parameter: ").append(configDataParam)
							.append(". Please ensure you are addressing the correct item.").toString());
				}
			}

			Object value = null;
			// Enum values are matched by literal name, and the literal's instance is the value
			// that gets set.
			if (feature.getEType() instanceof EEnum) {
				final EEnum enumm = (EEnum) feature.getEType();
				if (enumm.getEEnumLiteral(configDataValue) != null) {
					value = enumm.getEEnumLiteral(configDataValue).getInstance();
				} else {
					throw new PAS_exectuteHardwareCommandException(new StringBuilder()
							.append("Could not determine what enumerated type a (")
							.append(configDataValue).append(") is. Please check your parameters.").toString());
				}
			} else {
				// createFromString converts through the data type's factory; for example "abc" for
				// an int feature throws NumberFormatException, an IllegalArgumentException, which
				// is swallowed so value stays null and the check below reports the pair.
				try {
					value = EcoreUtil.createFromString((EDataType) feature.getEType(), configDataValue);
				} catch (final IllegalArgumentException e) {
					ExceptionLogger.handledException("Ignore bad input... ", e);
				}
			}

			// Also catches a conversion that returns null without throwing.
			if (value == null) {
				throw new PAS_exectuteHardwareCommandException(new StringBuilder("Could not determine what value ")
						.append(configDataValue).append(" means for ").append(configDataParam)
						.append(". Please check your parameter values.").toString());
			}

			// The SetCommand runs on the target's TransactionalEditingDomain command stack, so the
			// write happens inside that domain's transaction as an undoable command.
			HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject).getCommandStack()
			.execute(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), eObject, feature, value));

			// Each pair is saved immediately, before the next pair is examined.
			try {
				// Save the result
				eObject.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
			} catch (final IOException e) {
				throw new PAS_exectuteHardwareCommandException("Could not save object");
			}

			// Runs after the target's own save, so the device-side copy of the change and its
			// separate save follow each pair.
			fixForFL1361(eObject, feature, value);
		}
	}

	/**
	 * This method synchronizes the change in the module config parameter with the corresponding configuration item in 
	 * a device's location tab
	 * 
	 * @throws PAS_exectuteHardwareCommandException
	 *          if the device could not be saved
	 */
	private void fixForFL1361(final EObject eObject, final EStructuralFeature feature, final Object value) throws PAS_exectuteHardwareCommandException {

		// isSaved turns false only when a mirrored feature was written, signalling that the
		// device's resource must be saved. Only HeadModule targets are handled: location
		// description, comment, device name and equipment ID are copied to the device's location
		// desc, long comment, device text and equipment id, using the device's own editing domain.
		// Other features and other target types do nothing.
		boolean isSaved = true;
		if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(eObject)) {
			final HeadModule hm = (HeadModule) eObject;
			final HardwareDevice hw = HwconfigModelUtils.getHardwareDevice(hm);
			final Device device = HwconfigModelUtils.getDevice(hw);

			final TransactionalEditingDomain ted = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(device);

			if (feature.equals(HwconfigPackage.eINSTANCE.getModule_LocationDescription())) {
				ted.getCommandStack().execute(SetCommand.create(ted, device, DevicePackage.eINSTANCE.getDevice_LocationDesc(), value));
				isSaved = false;
			} else if (feature.equals(HwconfigPackage.eINSTANCE.getModule_Comment())) {
				ted.getCommandStack().execute(SetCommand.create(ted, device, DevicePackage.eINSTANCE.getDevice_LongComment(), value));
				isSaved = false;
			} else if (feature.equals(HwconfigPackage.eINSTANCE.getModule_DeviceName())) {
				ted.getCommandStack().execute(SetCommand.create(ted, device, DevicePackage.eINSTANCE.getDevice_DeviceText(), value));
				isSaved = false;
			} else if (feature.equals(HwconfigPackage.eINSTANCE.getModule_EquipmentID())) {
				ted.getCommandStack().execute(SetCommand.create(ted, device, DevicePackage.eINSTANCE.getDevice_EquipmentId(), value));
				isSaved = false;
			}

			if (!isSaved) {
				try {
					device.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
				} catch (final IOException e) {
					throw new PAS_exectuteHardwareCommandException("Could not save object");
				}
			}
		}
	}

	/**
	 * ModuleIndex is matched against module slot numbers, not list positions, while ChannelIndex
	 * is a zero-based index into the input or output list; for example ModuleIndex 3, ChannelIndex
	 * 1, Type Output selects the second output of the module in slot 3. Both parameters must
	 * arrive as Integer for the casts.
	 */
	private IOPoint getIOPoint() throws PAS_exectuteHardwareCommandException {
		final String deviceName = (String) this.getParamData().get("DeviceName");
		final int slotNumber = (Integer) this.getParamData().get("ModuleIndex");
		final int channelIndex = (Integer) this.getParamData().get("ChannelIndex");

		this.module = PAS_executeHardwareCommand.getModuleAtSlotPosition(this.deduceHardwareDevice(), slotNumber);

		if (this.module == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Could not determine iomodule at slot position - ")
					.append(slotNumber).append(" in device ").append(deviceName).toString());
		}

		// A null result covers an out-of-range channel index and a module that is neither an
		// IOModule nor a BSWPowerModule.
		IOPoint iopoint = getIOPointBasedOnModule(deviceName, slotNumber, channelIndex, this.module);
		if (iopoint == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Could not determine iopoint at index ").append(channelIndex)
					.append(" on slot ").append(slotNumber).append(" in device ").append(deviceName).toString());
		}

		return iopoint;
	}

	/**
	 * Uses the same slot and channel addressing as getIOPoint, but indexes the IOModule's
	 * communications list.
	 */
	private Communication getCommunication() throws PAS_exectuteHardwareCommandException {
		final String deviceName = (String) this.getParamData().get("DeviceName");
		final int slotNumber = (Integer) this.getParamData().get("ModuleIndex");
		final int channelIndex = (Integer) this.getParamData().get("ChannelIndex");

		Communication communication = null;

		this.module = PAS_executeHardwareCommand.getModuleAtSlotPosition(this.deduceHardwareDevice(), slotNumber);

		if (this.module == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Could not determine iomodule at slot position - ")
					.append(slotNumber).append(" in device ").append(deviceName).toString());
		}

		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(this.module)) {
			final IOModule ioModule = (IOModule) this.module;

			// startCommand calls this method only for the Communication type, so this check holds
			// on that path.
			if (this.deduceType() == Type.Communication) {
				if (ioModule.getCommunications().isEmpty()) {
					throw new PAS_exectuteHardwareCommandException(
							new StringBuilder().append("No communications on module at slot position - ").append(slotNumber)
							.append(" in device ").append(deviceName).toString());
				}
				// An out-of-range index leaves communication null; for example with two
				// communications, index 2 or -1 reaches the error below.
				if ((channelIndex >= 0) && (channelIndex < ioModule.getCommunications().size())) {
					communication = ioModule.getCommunications().get(channelIndex);
				}
			}
		}

		if (communication == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Could not determine communication at index ")
					.append(channelIndex).append(" on slot ").append(slotNumber).append(" in device ").append(deviceName).toString());
		}

		return communication;
	}

	/**
	 * Chooses the inputs or outputs list by the requested type; an empty list fails with its own
	 * message, and an out-of-range index returns null for the caller to report.
	 */
	private IOPoint getIOPointBasedOnModule(final String deviceName, final int slotNumber, final int channelIndex, final Module module)
			throws PAS_exectuteHardwareCommandException {
		IOPoint iopoint = null;
		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
			final IOModule ioModule = (IOModule) module;

			if (this.deduceType() == Type.Input) {
				if (ioModule.getInputs().isEmpty()) {
					throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("No inputs on module at slot position - ")
							.append(slotNumber).append(" in device ").append(deviceName).toString());
				}
				if ((channelIndex >= 0) && (channelIndex < ioModule.getInputs().size())) {
					iopoint = ioModule.getInputs().get(channelIndex);
				}
			} else if (this.deduceType() == Type.Output) {
				if (ioModule.getOutputs().isEmpty()) {
					throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("No outputs on module at slot position - ")
							.append(slotNumber).append(" in device ").append(deviceName).toString());
				}
				if ((channelIndex >= 0) && (channelIndex < ioModule.getOutputs().size())) {
					iopoint = ioModule.getOutputs().get(channelIndex);
				}
			} else {
				throw new PAS_exectuteHardwareCommandException("Cannot determine correct type of input/output, please check configuration");
			}
		} else if (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module)) {
			final BSWPowerModule powerModule = (BSWPowerModule) module;

			if (this.deduceType() == Type.Output) {
				if (powerModule.getOutputs().isEmpty()) {
					throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("No outputs on module at slot position - ")
							.append(slotNumber).append(" in device ").append(deviceName).toString());
				}
				if ((channelIndex >= 0) && (channelIndex < powerModule.getOutputs().size())) {
					iopoint = powerModule.getOutputs().get(channelIndex);
				}
			} else {
				throw new PAS_exectuteHardwareCommandException("Configuration incorrect, no inputs exist on BSWPowerModule");
			}
		}
		return iopoint;
	}

	/**
	 * Looks up the module by slot number and records it in the module field so executeSet can name
	 * it in errors.
	 */
	private Module getModule() throws PAS_exectuteHardwareCommandException {
		final String deviceName = (String) this.getParamData().get("DeviceName");
		final int slotIndex = (Integer) this.getParamData().get("ModuleIndex");

		this.module = PAS_executeHardwareCommand.getModuleAtSlotPosition(this.deduceHardwareDevice(), slotIndex);

		if (this.module == null) {
			throw new PAS_exectuteHardwareCommandException(new StringBuilder().append("Could not determine module at slot position - ")
					.append(slotIndex).append(" in device ").append(deviceName).toString());
		}

		return this.module;
	}

	/**
	 * Returns null; the whole command runs in startCommand.
	 */
	@Override
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		// I am not needed.
		return null;
	}

	/**
	 * Returns null, as nothing runs beyond startCommand.
	 */
	@Override
	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		// I am not needed.
		return null;
	}

	/**
	 * I am responsible for returning any hardware device child which is a module.
	 *
	 * @param logicalPosition
	 *          the logicalPosition as defined in the model
	 *
	 * @param hardwareDevice
	 *          the hardware device from which a module is to be pulled
	 *
	 * @return the module at logical position
	 */
	private static Module getModuleAtLogicalPosition(final HardwareDevice hardwareDevice, final int logicalPosition) {

		// A null or empty logical module list triggers a refresh of the hardware device before the
		// list is indexed.
		if ((hardwareDevice.getLogicalModules() == null) || hardwareDevice.getLogicalModules().isEmpty()) {
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
		}
		return hardwareDevice.getLogicalModules().get(logicalPosition);
	}

	private static Module getModuleAtSlotPosition(final HardwareDevice hardwareDevice, final int slotPosition) {

		// Refreshes the hardware device first when its logical module list is null or empty, as
		// getModuleAtLogicalPosition does.
		if ((hardwareDevice.getLogicalModules() == null) || hardwareDevice.getLogicalModules().isEmpty()) {
			HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
		}
		for (final Module module : hardwareDevice.getLogicalModules()) {
			// Modules with a slot weight of zero or less are skipped even when their slot number
			// matches; the first remaining match is returned, and null means no slot-occupying
			// module has that number.
			if ((module.getMetaData().getSlotWeight() > 0) && (module.getSlotNumber() == slotPosition)) {
				return module;
			}
		}
		return null;
	}
}
