/*
 * Computes a safety checksum and compares configuration models for a device, working from a shadow
 * runtime model rebuilt from XML documents. transformXMLtoRuntime attaches a shadow IO entity to a
 * device, and getCrc then walks that entity's fail-safe bus data, fail-safe modules, output and
 * input port settings and selected analogue parameters. It appends them all to one string and
 * turns it into an int through MD5. RTcompare compares the IO entity of the deployed runtime
 * device with the shadow one. transformRuntimeToEng turns the shadow runtime into an engineering
 * project, which EngCompare then matches against the deployed engineering device by device name.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Holds no state of its own: each call builds fresh builders or comparators, and the only data
 * shared between calls is what they attach to the device and project objects passed in.
 */
public class ReverseBuilder implements IReverseBuildInterface {

	/**
	 * Device IDs of analogue modules whose parameters go into the checksum; an analogue module
	 * whose ID is missing here adds nothing, even if getCrcForModule has a case for it.
	 */
	private static final List<Integer> IO_PARAM_DOC_FSMODULES = Arrays.asList(3857,3841, 3585,3872,3876,3874,3875);

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ReverseBuilder.class);
	}
	
	/**
	 * buildContext is not read here.
	 */
	public void transformXMLtoRuntime(final BuildContext<?> buildContext, ArrayList<SSPDocumentType> XMLdocs,
			final PilzDevice originalDevice) {

		getLogger().trace("hwconfig entering transformXMLtoRuntime");
		ShadowHardwareRuntimeBuilder shadowBuilder = new ShadowHardwareRuntimeBuilder();
		// If the builder returns null, the device is left unchanged and no IO entity is attached.
		IOSystemEntity shadowIoSystemEntity = shadowBuilder.buildShadowRuntime(XMLdocs);

		if (shadowIoSystemEntity != null) {
			// The link is set both ways, adding the entity to the device's list and setting the
			// device as its parent, so later steps can go from either side to the other.
			originalDevice.getSystemEntities().add(shadowIoSystemEntity);
			shadowIoSystemEntity.setParentDevice(originalDevice);
		}

		getLogger().trace("hwconfig exiting transformXMLtoRuntime");
	}

	public FSChecksums getCrc(final BuildContext<?> buildContext, final PilzDevice shadowRTDevice) {

		/*
		 * If modules or other configuration items are added/removed (available
		 * for F or not available) the CRC value changes.
		 */
		getLogger().trace("hwconfig entering getCrc");
		// An empty collector leaves this default-constructed result, so a device with no IO entity
		// or no bus configuration gets no computed checksum.
		FSChecksums checksumResult = new FSChecksums();
		StringBuffer crcCollector = new StringBuffer();
		getCRCForDevice(shadowRTDevice, crcCollector);
		
		if (crcCollector.length() != 0) {
			int crcResult = getCRCFromString(crcCollector);
			// The second constructor argument is fixed at 0; only the first carries the value
			// derived from the collected string.
			checksumResult = new FSChecksums(
					crcResult, 0);
		}

		getLogger().trace("hwconfig exiting getCrc");

		return checksumResult;
	}

	/**
	 * Compares runtime models from deployed device with the runtime model of
	 * the shadow model.
	 */
	public boolean RTcompare(final BuildContext<?> buildContext, final PilzDevice originalRTDevice,
			final PilzDevice shadowRTDevice) throws SafetyLoopException {
		
		getLogger().trace("hwconfig entering RTcompare");
		if (originalRTDevice == null) {
			throw new SafetyLoopException(
					"SafetyLoopException in hwconfig ReverseBuilder: no device found in runtime model");
		}
		
		EList<ISystemEntity> originalEntities = originalRTDevice.getSystemEntities();
		// Only the first IO entity in each device's list is compared; any further IO entities are
		// ignored.
		IOSystemEntity originalEntity = findIoSystemEntity(originalEntities);
		
		EList<ISystemEntity> shadowEntities = shadowRTDevice.getSystemEntities();
		IOSystemEntity shadowEntity = findIoSystemEntity(shadowEntities);
		
		// When either device has no IO entity, nothing is compared and the method still returns
		// true.
		if ((originalEntity != null) && (shadowEntity != null)) {
			RuntimeComparator runtimeComparator = new RuntimeComparator();
			runtimeComparator.compareRuntimeModels(originalEntity, shadowEntity);
		}
		
		getLogger().trace("hwconfig exiting RTcompare");
		// True on every path that does not throw; any mismatch must surface through the comparator
		// call.
		return true;
	}

	/**
	 * Transforms the shadow runtime model into an engineering model hierarchy
	 * which is more convenient for comparison against the "expected" eng model
	 * of the deployed device.
	 */
	public void transformRuntimeToEng(final BuildContext<?> buildContext, final PilzDevice runtimeDevice,
			final Project engShadowProject) {
		
		getLogger().trace("hwconfig entering transformRuntimeToEng");
		EList<ISystemEntity> shadowEntities = runtimeDevice.getSystemEntities();
		IOSystemEntity shadowEntity = findIoSystemEntity(shadowEntities);
		
		ShadowHardwareEngineeringBuilder shadowBuilder = new ShadowHardwareEngineeringBuilder();
		if (shadowEntity != null) {
			try {
				shadowBuilder.buildShadowEngineeringModel(shadowEntity, engShadowProject);
			} catch (SafetyLoopException ex) {
				ExceptionLogger.logException(ex);
				getLogger().error("shadow hardware builder exception");
				// The method declares no checked exception, so the builder's failure is logged and
				// rethrown as an unchecked RuntimeException, which carries no message or cause.
				throw new RuntimeException();
			}
		}

		getLogger().trace("hwconfig exiting transformRuntimeToEng");
	}

	/**
	 * This method compares the original eng model loaded from the deployed
	 * device with the reversed model (engShadowDevice).
	 * 
	 * Remark: only portions of the original eng model are validated. We just
	 * compare IO modules/channels and parameters with the corresponding
	 * ("expected") values in the engShadowDevice.
	 */
	public void EngCompare(final BuildContext<?> buildContext, final Project EngShadowProject, final PilzDevice EngDevice,
			final PilzDevice EngShadowDevice) throws SafetyLoopException {

		getLogger().trace("hwconfig entering EngCompare");
		// The deployed engineering model comes from the build context's project, while the shadow
		// project is looked up through the project manager from the Project object passed in.
		IPasProject engProject     = buildContext.getProject();
		IPasProject engShadowProject = PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject);

		EngineeringComparator comparator = new EngineeringComparator();

		// Each device is resolved by its device name within its own project before the comparison.
		comparator.compareDevices(getHardwareDevice(engProject, EngDevice),getHardwareDevice(engShadowProject, EngShadowDevice));
		
		getLogger().trace("hwconfig exiting EngCompare");
	}

	/** search for the IOSystemEntity of the given RT device. */
	private IOSystemEntity findIoSystemEntity(EList<ISystemEntity> entities) {
		IOSystemEntity ioSystemEntity = null;
		
		// Returns the first entry that is an IOSystemEntity, or null if there is none or the list
		// is empty.
		for (ISystemEntity entity : entities) {
			if (entity instanceof IOSystemEntity) {
				ioSystemEntity = (IOSystemEntity) entity;
				break;
			}
		}
		return ioSystemEntity;
	}

	private int calculateCrcFromString(String str) throws NoSuchAlgorithmException {
		// getInstance throws NoSuchAlgorithmException if the platform offers no MD5; the caller
		// turns that into a result of 0.
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.reset();
		// getBytes uses the platform default charset, but the collected text is digits, booleans
		// and signs, which encode the same in common charsets.
		md5.update(str.getBytes());

		byte[] bytes = md5.digest();

		ByteBuffer bb = ByteBuffer.wrap(bytes);
		// Only the first 4 of the 16 digest bytes are used, read big-endian, which is ByteBuffer's
		// default order; digest bytes 0x12 0x34 0x56 0x78 … give 0x12345678.
		int crc = bb.getInt();
		return crc;
	}

	private int getCRCFromString(StringBuffer crcCollector) {
		int crc = 0;
		try {
			crc = calculateCrcFromString(crcCollector.toString());
		} catch (NoSuchAlgorithmException nsae) {
			ExceptionLogger.logException(nsae);
		}
		return crc;
	}

	/**
	 * This method retrieves all modules from the shadow RT configuration and
	 * extracts and collects the relevant CRC information.
	 */
	private void getCRCForDevice(final PilzDevice shadowRTDevice, StringBuffer crcCollector) {

		// The entity is fetched by class here, unlike the list scan used in RTcompare.
		IOSystemEntity ioSystemEntity = (IOSystemEntity) shadowRTDevice.getSystemEntity(IOSystemEntity.class);
		
		/*no ioSystemEntity result in no CRC*/
		if(ioSystemEntity == null) 
			return;
		
		/*no Mbus configuration result in no CRC*/
		if(ioSystemEntity.getMbusConfiguration() == null)
			return;
		
		getLogger().trace("Init HWConfig ReverseBuilder getCRCForDevice: " + shadowRTDevice.getDeviceName());
		/*
		 * The CRC will change if the number of F modules (or other items)
		 * changes. Basically we just collect data here, and calculate the
		 * checksum afterwards from the collected string.
		 */
		int numOutputBytes = ioSystemEntity.getMbusConfiguration().getFsNumOutputBytes();
		int numInputBytes = ioSystemEntity.getMbusConfiguration().getFsNumInputBytes();
		int numberOfModules = ioSystemEntity.getMbusConfiguration().getFsNumberOfModules();
		int numberOfPVMProduceBytes = ioSystemEntity.getMbusConfiguration().getFsNumberOfPVMProduceBytes();
		// System Item for FS datas

		if (!((0 == numOutputBytes) && (0 == numInputBytes) && (0 == numberOfModules) && (0 == numberOfPVMProduceBytes))) {
			// The four counts are appended back to back as decimal text with no separators, so 4,
			// 2, 3 and 0 add "4230".
			crcCollector.append(numOutputBytes);
			crcCollector.append(numInputBytes);
			crcCollector.append(numberOfModules);
			crcCollector.append(numberOfPVMProduceBytes);
		}
		// Modules
		EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
		int index = 0;
		for (RuntimeModule module : runtimeModules) {
			// Only fail-safe modules count, and index numbers them among themselves, so modules
			// [FS, non-FS, FS] add their IDs with indices 0 and 1.
			boolean isFS =  HwconfigDeviceIDUtils.isFSModule(module.getDeviceID());
			if (isFS) {
				int deviceID = module.getDeviceID();
				crcCollector.append(deviceID);
				crcCollector.append(index);// consecutive index of the FS module
				index++;
			}
		}
		// Output Port
		EList<Output> outputList = ioSystemEntity.getMbusConfiguration().getFsContent().getOutputList();
		for (Output output : outputList) {
			Boolean activationTest = output.isActivationTest();
			// A Boolean is appended as "true" or "false".
			crcCollector.append(activationTest);
			Boolean deactivationTest = output.isDeactivationTest();
			crcCollector.append(deactivationTest);
			// indexOf looks the element up again in the list on each pass, giving its position by
			// equals.
			int noOfOutput = outputList.indexOf(output);
			crcCollector.append(noOfOutput);
		}
		// Input Ports
		EList<Input> inputList = ioSystemEntity.getMbusConfiguration().getFsContent().getInputList();
		for (Input input : inputList) {
			int testPulse = input.getTestPulse();
			crcCollector.append(testPulse);
			int noOfInput = inputList.indexOf(input);
			crcCollector.append(noOfInput);
		}
		// F-Parameters
		for (int i = 0; i < ioSystemEntity.getAnalogueModules().size(); i++) {
			AnalogueModule analogueModule = ioSystemEntity.getAnalogueModules().get(i);
			/*Only Modules which contains IO-Params should be used
			Otherwise e.g. the AnalogModule for Failsave-" Value of the FCUs is used*/
			if(isFSModuleForChecksum(analogueModule.getDeviceID()))
				getCrcForModule(analogueModule, crcCollector);
		}


		getLogger().trace("End HWConfig ReverseBuilder getCRCForDevice: " + shadowRTDevice.getDeviceName());
	}
private boolean isFSModuleForChecksum(int deviceID) {
	return IO_PARAM_DOC_FSMODULES.contains(deviceID);
	}


	private void getCrcForModule(AnalogueModule analogueModule, StringBuffer crcCollector) {
		getLogger().trace("Getting CRC for module: " + analogueModule.getDeviceID());


		// Each case appends a different set of parameters; device IDs that pass the filter but
		// have no case here, such as 3857 and 3841, add nothing.
		switch (analogueModule.getDeviceID()) {
		case 3585:
			getLogger().trace("Getting CRC for module: KF FCU");
			
				for(AnalogueModuleParameter param: analogueModule.getParameters()){
					// continue skips the check for 51 once 48 has matched; the two IDs exclude
					// each other anyway.
					if(param.getId()== 48){
						BigInteger value = param.getBigIntValue();
						crcCollector.append(value);
						continue;
					}
					if(param.getId()== 51){
						BigInteger value = param.getBigIntValue();
						crcCollector.append(value);
					}
				}
		
	
			break;
		
		case 3874:
		case 3875:
			getLogger().trace("Getting CRC for module: KF FAU");
			for(AnalogueModuleParameter param: analogueModule.getParameters()){
				if(param.getId()== 49){
					 // This case reads the parameter's 48-bit value, not getBigIntValue as the
					 // other cases do.
					 BigInteger value = param.getParameter48BitValue();
					crcCollector.append(value);
				}
			}
			
			break;
		
		case 3872:
		case 3876:
	
			getLogger().trace("Getting CRC for module: KF EI");
			
			// Every parameter of every channel is appended in list order; only ID 34 is changed
			// first.
			for(AnalogueModuleChannel channel: analogueModule.getChannel()){
				for(AnalogueModuleParameter param: channel.getParameters()){
					if(param.getId()== 34){
					
						long mask=4608L;
						/*
						 * parameter 34 is collected with the bits of 0x1200 cleared
						 */
						mask ^= 0xFFFF_FFFF_FFFF_FFFFL;
						
						BigInteger value = param.getBigIntValue();
						// longValue keeps only the low 64 bits of the BigInteger before masking.
						long filteredResult= value.longValue();
						filteredResult &= mask;
			
						crcCollector.append(filteredResult);
					}	else{
						BigInteger value = param.getBigIntValue();
						crcCollector.append(value);
					}
				}
			}
			
			break;
		default:
			break;
		}

	}

	/**
	 * The first parameter is a project despite its name; all hardware devices in it are listed and
	 * one is chosen by the given device's name through EngineeringComparator.
	 */
	private HardwareDevice getHardwareDevice(final IPasProject buildContext, final PilzDevice shadowEngBuildContextDevice) {
		final String deviceName = shadowEngBuildContextDevice.getDeviceName();

		final ArrayList<HardwareDevice> hardwareDevices = HwconfigModelUtils.getHardwareDevices(buildContext);

		HardwareDevice hardwareDevice = new EngineeringComparator()
				.findCorrespondingShadowHardwareDevice(deviceName, hardwareDevices);
		return hardwareDevice;
	}

}
