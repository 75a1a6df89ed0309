package com.dravera.pas.hwconfig.logic.internal;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.logic.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.logic.util.HwconfigLocationUtils;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * The Class HwconfigLocationInformationSwitch
 * </p>
 * 
 * <p>
 * Switch for the hardware configuration that computes the location information of a module.
 * <br>
 * 
 * This class is a specified
 * implementation of {@link HwconfigModuleSwitch}.
 * 
 * Each module and the entities associated with it get an entry with a key. The prefix "{DEV_NAME}"
 * identifies the hardware device. Keys are formed for the following elements:
 * <ul>
 *   <li>Module = "{DEV_NAME}"_MODs"SLOT_NUMBER"</li>
 *   <li>Input hardware = "{DEV_NAME}"_INPs"SLOT_NUMBER"c"IO_NUMBER"</li>
 *   <li>Sensor = "{DEV_NAME}"_SENs"SLOT_NUMBER"c"IO_NUMBER"</li>
 *   <li>Output hardware = "{DEV_NAME}"_OUTs"SLOT_NUMBER"c"IO_NUMBER"</li>
 *   <li>Actuator = "{DEV_NAME}"_ACTs"SLOT_NUMBER"c"IO_NUMBER"</li>
 * </ul>
 * 
 * Only non-internal inputs and outputs are numbered. Communications are numbered after all inputs
 * of the module and use the input hardware and sensor keys.
 * </p>
 * <p>
 * For modules without a specific case a single entry is created whose key uses
 * {@link PluginTexts#NO_SLOTNUMBER_KEY} instead of the slot number.
 * </p>
 * 
 * @see HwconfigLocationUtils
 */
public class HwconfigLocationInformationSwitch extends HwconfigModuleSwitch<Map<String, LocationInformationBean>> {
	
	/**
	 * Braces are literal characters for String.format, and only %s is substituted. Device "D1",
	 * slot 3, index 0 gives "{D1}_INPs3c0". Input hardware and communication hardware share this
	 * format, so their indices must not overlap.
	 */
	private static final String INPUT_HARDWARE_FORMAT = "{%s}_INPs%sc%s";
	private static final String INPUT_SENSOR_FORMAT = "{%s}_SENs%sc%s";
	private static final String OUTPUT_HARDWARE_FORMAT = "{%s}_OUTs%sc%s";
	private static final String OUTPUT_ACTUATOR_FORMAT = "{%s}_ACTs%sc%s";
	private static final String MODs_FORMAT = "{%s}_MODs%s";
	/**
	 * Joins an equipment id and a clamp with a colon, e.g. "E7" and "X2" give "E7:X2". A null
	 * value is formatted as "null".
	 */
	private static final String EQUIPID_APPEND_CLAMP_FORMAT = "%s:%s";


	/**
	 * Constructor 
	 * 
	 * @param module The {@link Module} to use for the current switch
	 */
	public HwconfigLocationInformationSwitch(Module module) {
		super(module);
	}

	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a output module
	 *
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	private Map<String, LocationInformationBean> doOutputModule() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		
		// All IO cases cast the context to IOModule, so routing a module that is not an IOModule
		// to one of them throws ClassCastException.
		IOModule ioModule = (IOModule) context;
		String key = "";
		
		// The hardware device name becomes the key prefix of every entry for this module and the
		// {0} argument of the address texts.
		String realDeviceName = HwconfigModelUtils.getHardwareDevice(ioModule).getName();		
		String textFor = HwconfigLocationUtils.getDeviceTextOrProductType(ioModule);
		String equipmentId = HwconfigLocationUtils.getEquipmentId(ioModule);
		String locationDescription = HwconfigLocationUtils.getLocationDescription(ioModule);
		// NLS.bind fills {0} with the device name and {1} with the slot number. CLAMP_ADDRESS
		// additionally gets the clamp label as {2}.
		String physicalLocationDescription = NLS.bind(PluginTexts.MODULE_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber()});


		
		key = String.format(MODs_FORMAT, realDeviceName, ioModule.getSlotNumber());
		// A HashMap keeps one entry per key, so a repeated key replaces the earlier bean.
		result.put(key, new LocationInformationBean(
				equipmentId, 
				textFor, 
				locationDescription, 
				physicalLocationDescription));
		
		// Counts only non-internal outputs, so an internal output uses no index. The c number in a
		// key is therefore not the position in getOutputs() when internal outputs come before it.
		int x = 0;
		for(Output output : ioModule.getOutputs()) {
			if (!output.isInternal()) {
				// Label built from the dense index and the clamp, e.g. x = 1 and clamp "X4" give
				// "O1(X4)". The same label is used in both the hardware and the actuator
				// description.
				String clamp = String.format("O%s(%s)", x, output.getClamp());
				

				// per output
				textFor = HwconfigLocationUtils.getDeviceTextOrProductType(ioModule);
				// The hardware entry gets the output's id with the clamp appended, while the
				// actuator entry below gets the plain output id. Text and location for the
				// hardware entry come from the module.
				equipmentId = String.format(EQUIPID_APPEND_CLAMP_FORMAT, HwconfigLocationUtils.getEquipmentId(output), output.getClamp());
				locationDescription = HwconfigLocationUtils.getLocationDescription(ioModule);
				physicalLocationDescription = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber(), clamp});
				key = String.format(OUTPUT_HARDWARE_FORMAT, realDeviceName, ioModule.getSlotNumber(), x);
				// Hardware and actuator entries of one output use the same index and physical
				// description and differ only in the key prefix and the descriptive fields.
				result.put(key, new LocationInformationBean(equipmentId, textFor, locationDescription, physicalLocationDescription));
				// per actuator
				textFor = HwconfigLocationUtils.getDeviceName(output);
				equipmentId = HwconfigLocationUtils.getEquipmentId(output);
				locationDescription = HwconfigLocationUtils.getLocationDescription(output);
				physicalLocationDescription = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber(), clamp});
				key = String.format(OUTPUT_ACTUATOR_FORMAT, realDeviceName,    ioModule.getSlotNumber(), x);
				result.put(key, new LocationInformationBean(equipmentId, textFor, locationDescription, physicalLocationDescription));
			
				x++;
			}
		}
		return result;
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a input module
	 *
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	private Map<String, LocationInformationBean> doInputModule() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		
		IOModule ioModule = (IOModule) context;
		String key = "";
		
		String realDeviceName = HwconfigModelUtils.getHardwareDevice(ioModule).getName();
		// The device is only dereferenced in the PSS67 branch here and in doInputModuleHardware.
		Device device = HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(ioModule));
		String textFor, equipmentId, locationDescription, physicalLocationDescription;

		// PSS67 modules take text, equipment id and location from the device rather than the
		// module. The raw device fields go through postProcessInfo first, while the module values
		// come from HwconfigLocationUtils getters.
		if (HwconfigIP67Util.isPSS67(ioModule)) {
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(device);
			equipmentId = HwconfigLocationUtils.postProcessInfo(device.getEquipmentId());
			locationDescription = HwconfigLocationUtils.postProcessInfo(device.getLocationDesc());
		} else {
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(ioModule);
			equipmentId = HwconfigLocationUtils.getEquipmentId(ioModule);
			locationDescription = HwconfigLocationUtils.getLocationDescription(ioModule);
		}
		physicalLocationDescription = NLS.bind(PluginTexts.MODULE_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber()});
		
		key = String.format(MODs_FORMAT, realDeviceName, ioModule.getSlotNumber());
		result.put(key, new LocationInformationBean(
				equipmentId, 
				textFor, 
				locationDescription, 
				physicalLocationDescription));

		
		// Same dense numbering as for outputs: internal inputs are skipped and do not advance x.
		int x = 0;
		for(Input input : ioModule.getInputs()) {
			if (!input.isInternal()) {
				
				// Input counterpart of the output label, e.g. x = 0 and clamp "X1" give "I0(X1)".
				String clamp = String.format("I%s(%s)", x, input.getClamp());

				// hardware information
				doInputModuleHardware(result, ioModule, realDeviceName, device, x, input, clamp);
				// sensor information
				doInputModuleSensor(result, ioModule, realDeviceName, x, input, clamp);
				
				x++;
			}
		}
		return result;
	}
	
	/**
	 * Adds the INP entry for one non-internal input at dense index x. The caller must pass the
	 * same x and clamp label it passes to doInputModuleSensor so both entries line up.
	 */
	private void doInputModuleHardware(Map<String, LocationInformationBean> result, IOModule ioModule, String realDeviceName, Device device, int x, Input input, String clamp) {
		String textFor, equipmentId, locationDescription, physicalLocationDescription, key;
		
		// hardware information
		if (HwconfigIP67Util.isPSS67(ioModule)) {
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(device);
			equipmentId = HwconfigLocationUtils.postProcessInfo(device.getEquipmentId());
			locationDescription = HwconfigLocationUtils.postProcessInfo(device.getLocationDesc());
		} else {
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(ioModule);
			equipmentId = HwconfigLocationUtils.getEquipmentId(ioModule);
			locationDescription = HwconfigLocationUtils.getLocationDescription(ioModule);
		}
		// The clamp is appended after the source is chosen, so a PSS67 device equipment id gets
		// the ":clamp" suffix as well. The sensor entry keeps the plain id.
		equipmentId = String.format(EQUIPID_APPEND_CLAMP_FORMAT, equipmentId, input.getClamp()); 
		physicalLocationDescription = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber(), clamp});
		key = String.format(INPUT_HARDWARE_FORMAT, realDeviceName, ioModule.getSlotNumber(), x);
		result.put(key, new LocationInformationBean(equipmentId, textFor, locationDescription, physicalLocationDescription));
	}
	
	/**
	 * Adds the SEN entry for one non-internal input at dense index x, using the same physical
	 * description as the hardware entry.
	 */
	private void doInputModuleSensor(Map<String, LocationInformationBean> result, IOModule ioModule, String realDeviceName, int x, Input input, String clamp) {
		
		String textFor, equipmentId, locationDescription, physicalLocationDescription, key;

		// sensor information
		Device device = HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(HwconfigModelUtils.getModule(input)));
		if (HwconfigIP67Util.isPSS67(device)) {
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(device);
			// The PSS67 sensor id is the device id without a clamp suffix.
			equipmentId = HwconfigLocationUtils.postProcessInfo(device.getEquipmentId());
		} else {
			textFor = HwconfigLocationUtils.getDeviceName(input);
			equipmentId = HwconfigLocationUtils.getEquipmentId(input);
		}
		// The sensor location is always taken from the input, even in the PSS67 case, unlike text
		// and equipment id.
		locationDescription = HwconfigLocationUtils.getLocationDescription(input);
		physicalLocationDescription = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber(), clamp});
		key = String.format(INPUT_SENSOR_FORMAT, realDeviceName,    ioModule.getSlotNumber(), x);
		result.put(key, new LocationInformationBean(equipmentId, textFor, locationDescription, physicalLocationDescription));
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a communication module
	 *
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	private Map<String, LocationInformationBean> doCommunicationsModule() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		IOModule module = (IOModule) context;
		String key = "";
		
		String realDeviceName = HwconfigModelUtils.getHardwareDevice(module).getName();		
		String textFor = HwconfigLocationUtils.getDeviceTextOrProductType(module);
		String equipmentId = HwconfigLocationUtils.getEquipmentId(module);
		String locationDescription = HwconfigLocationUtils.getLocationDescription(module);
		String physicalLocationDescription = NLS.bind(PluginTexts.MODULE_ADDRESS, new Object[] {realDeviceName, module.getSlotNumber()});


		
		key = String.format(MODs_FORMAT, realDeviceName, module.getSlotNumber());
		result.put(key, new LocationInformationBean(
				equipmentId, 
				textFor, 
				locationDescription, 
				physicalLocationDescription));
		
		
		// communications are numbered after all inputs of the module
		int commCounter = 0;
		
		// The counter starts at the number of all inputs, internal ones included, while
		// doInputModule numbers only non-internal inputs. With 4 inputs of which 1 is internal,
		// the inputs get c0 to c2 and the first communication gets c4. Because a communication
		// index is never below the input count, communication keys never collide with input keys
		// in doInputOutputCommunicationModule.
		for(Input input : module.getInputs()) {
			commCounter++;
		}
		
		for(Communication communication : module.getCommunications()) {
			// For communications the clamp label is the defined name itself, not the
			// "I<n>(<clamp>)" form used for inputs.
			String clamp = communication.getDefinedNamePASApplication();

			// per communication hardware
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(module);
			// The equipment id carries the communication clamp, while the physical description
			// uses the defined name as its clamp label, so the two can differ.
			equipmentId = String.format(EQUIPID_APPEND_CLAMP_FORMAT, HwconfigLocationUtils.getEquipmentId(communication), communication.getClamp()); 
			locationDescription = HwconfigLocationUtils.getLocationDescription(module);
			physicalLocationDescription = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] {realDeviceName, module.getSlotNumber(), clamp});
			key = String.format(INPUT_HARDWARE_FORMAT, realDeviceName, module.getSlotNumber(), commCounter);
			result.put(key, new LocationInformationBean(equipmentId, textFor, locationDescription, physicalLocationDescription));
			// per communication sensor
			textFor = HwconfigLocationUtils.getDeviceTextOrProductType(module);
			equipmentId = HwconfigLocationUtils.getEquipmentId(communication);
			locationDescription = HwconfigLocationUtils.getLocationDescription(communication);
			physicalLocationDescription = NLS.bind(PluginTexts.CLAMP_ADDRESS, new Object[] {realDeviceName, module.getSlotNumber(), clamp});
			key = String.format(INPUT_SENSOR_FORMAT, realDeviceName,    module.getSlotNumber(), commCounter);
			result.put(key, new LocationInformationBean(equipmentId, textFor, locationDescription, physicalLocationDescription));
			commCounter++;
		}
		

		return result;
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a input and output module
	 *
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	private Map<String, LocationInformationBean> doInputOutputModule() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		result.putAll(doInputModule());
		// The MOD key is the same in both results, so this putAll replaces the module entry from
		// doInputModule with the one from doOutputModule. For a PSS67 module this drops the
		// device-based text, equipment id and location in favour of the module's own values.
		result.putAll(doOutputModule());
		return result;
	}
	
	private Map<String, LocationInformationBean> doInputOutputCommunicationModule() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		result.putAll(doInputModule());
		result.putAll(doOutputModule());
		// Added last, so the module entry from doCommunicationsModule wins over the two before it.
		// Communication INP and SEN keys are separate from input keys because of the starting
		// index in doCommunicationsModule.
		result.putAll(doCommunicationsModule());
		return result;
	}

	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a KFFAUP object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseKFFAUP() {
		// Combines inputs, outputs and communications; later putAll calls replace entries with
		// equal keys.
		return doInputOutputCommunicationModule();
	}
	/**
	 * Same handling as caseKFFAUP.
	 */
	@Override
	public Map<String, LocationInformationBean> caseKFFAUB() {
		return doInputOutputCommunicationModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EF2DO2 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEF2DO2() {
		return doOutputModule();
	}
	
	@Override
	public Map<String, LocationInformationBean> caseEF2DOR8() {
		return doOutputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EF4DI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEF4DI() {
		return doInputModule();
	}
	
	@Override
	public Map<String, LocationInformationBean> caseEF2DI60() {
		return doInputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EF4DO object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEF4DO() {
		return doOutputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFAII object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFAII() {
		return doInputModule();	
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFAIU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFAIU() {
		return doInputModule();	
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFAII_V2 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFAII_V2() {
		return doInputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFAIU_V2 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFAIU_V2() {
		return doInputModule();	
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFDIOZ object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFDIOZ() {
		return doInputOutputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a KFFCU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseKFFCU() {
		return doInputOutputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a KS8DI8DO object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseKS8DI8DO() {
		return doInputOutputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a KS16DI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseKS16DI() {
		return doInputModule();	
	}
	
	
	@Override
	public Map<String, LocationInformationBean> caseKS16DO() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a KFEI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseKFEI() {
		return doInputOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a KFEICV object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseKFEICV() {
		return doInputOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFINC object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFINC() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFPVMI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFPVMI() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFPVMU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFPVMU() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a EFSSI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseEFSSI() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES232 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES232() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2AIISE object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2AIISE() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2AIU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2AIU() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2AIRTD object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2AIRTD() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2AITC object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2AITC() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2AOI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2AOI() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2AOU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2AOU() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2DO2 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2DO2() {
		return doOutputModule();
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2DO2D object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2DO2D() {
		return doOutputModule();
	}
	

	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES4DOD object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES4DOD() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2DOR10 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2DOR10() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES2DOR2 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES2DOR2() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES485 object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES485() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES4AIU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES4AIU() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES4AOU object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES4AOU() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES4DI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES4DI() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES4DID object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES4DID() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ESPDD object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseESPDD() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ES4DO object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseES4DO() {
		return doOutputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ESINC object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseESINC() {
		return doInputModule();
	}

	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ESINC24V object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseESINC24V() {
		return doInputModule();
	}
	
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a ESSSI object.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> caseESSSI() {
		return doInputModule();
	}
	
		
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects without a specific case.
	 * The key uses {@link PluginTexts#NO_SLOTNUMBER_KEY} instead of the slot number.
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	@Override
	public Map<String, LocationInformationBean> defaultCase() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		
		// Cast to Module only, so any module type is accepted here.
		Module ioModule = (Module) context;
		String realDeviceName = HwconfigModelUtils.getHardwareDevice(ioModule).getName();		
		String textFor = HwconfigLocationUtils.getDeviceTextOrProductType(ioModule);
		String equipmentId = HwconfigLocationUtils.getEquipmentId(ioModule);
		String locationDescription = HwconfigLocationUtils.getLocationDescription(ioModule);
		String physicalLocationDescription = NLS.bind(PluginTexts.MODULE_ADDRESS, new Object[] {realDeviceName, ioModule.getSlotNumber()});

		// The key uses NO_SLOTNUMBER_KEY instead of the slot number, but the physical description
		// still binds the real slot number. Only the module entry is created; inputs, outputs and
		// communications get no entries here.
		String key = String.format(MODs_FORMAT, realDeviceName, PluginTexts.NO_SLOTNUMBER_KEY);

		result.put(key, new LocationInformationBean(
				equipmentId, 
				textFor, 
				locationDescription, 
				physicalLocationDescription));
		
		return result;
	}
	
	/**
	 * Implementation of {@link HwconfigModuleSwitch} for {@link Module} objects that represents a power module object.
	 * 
	 * 
	 * @return Map of new {@link LocationInformationBean} objects
	 */
	public Map<String, LocationInformationBean> powerCase() {
		Map<String, LocationInformationBean> result = new HashMap<String, LocationInformationBean>();
		
		Module powerModule = (Module) context;
		String realDeviceName = HwconfigModelUtils.getHardwareDevice(powerModule).getName();		
		String textFor = HwconfigLocationUtils.getDeviceTextOrProductType(powerModule);
		String equipmentId = HwconfigLocationUtils.getEquipmentId(powerModule);
		String locationDescription = HwconfigLocationUtils.getLocationDescription(powerModule);
		String physicalLocationDescription = NLS.bind(PluginTexts.MODULE_ADDRESS, new Object[] {realDeviceName, powerModule.getSlotNumber()});
		
		String key = String.format(MODs_FORMAT, realDeviceName,    powerModule.getSlotNumber());
		result.put(key, new LocationInformationBean(
				equipmentId, 
				textFor, 
				locationDescription, 
				physicalLocationDescription));
		
		return result;
	}
}
