/*
 * Static helpers over the hardware-configuration EMF model. They walk containment upward from
 * variables, structures, IO points, communication objects and modules to the module container, the
 * hardware device and the platform device. They also classify modules and sensor types by device
 * ID, product class or enum membership, build commands that resync slots or rebind base modules,
 * and check a device's model for integrity. Most navigation helpers chain one another;
 * getHardwareDevice(Structure), for example, goes structure → IO point → module → hardware device.
 * Model changes go through the transactional editing domain obtained for a hardware device or
 * project. Integrity checks report through localAssertion, which either asserts or only warns
 * depending on a global flag.
 */
package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.KFEI_SensorType;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.MultipleEvaluationType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.ReferenceTemperatureMeasuringType;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.ThermoConnectionType;
import com.dravera.pas.hwconfig.model.commands.RefreshHardwareDeviceCommand;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * Only static members and a private constructor, so the class works as a namespace; the annotation
 * silences discouraged-access warnings for the platform APIs used here.
 */
@SuppressWarnings("restriction")
public class HwconfigModelUtils {

    private HwconfigModelUtils() {}

    /**
     * The logger is fetched from the platform plugin on every call instead of being held in a
     * static field.
     */
    private static Logger getLogger() {
	return PlatformCorePlugin.getLogger(HwconfigModelUtils.class);
    }

    /**
     * The test is a case-sensitive substring match anywhere in each structure name, and the first
     * hit ends the loop. An IO point with no structures yields false.
     */
    public static boolean isFastStructIO(IOPoint ioPoint) {

	for (Structure structure : ioPoint.getStructures()) {
	    if (structure.getName().contains("FCU")) {
		return true;
	    }
	}
	return false;
    }

    /**
     * The parent is cast to Device without a type check. Null comes back when either the hardware
     * device or its parent is null.
     */
    public static Device getDevice(HardwareDevice hardwareDevice) {
	if (hardwareDevice != null && hardwareDevice.getParent() != null) {
	    return (Device) hardwareDevice.getParent();
	}
	return null;
    }

    public static ModuleContainer getModuleContainer(Module module) {

	// Only a direct container of ModuleContainer type counts, so a module held straight by a
	// hardware device yields null here.
	if (module.eContainer() != null && HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(module.eContainer())) {
	    return (ModuleContainer) module.eContainer();
	}

	return null;
    }

    public static ChildSideOfReference getHardwareDevice(ParentSideOfReference deviceConfigContainer) {
	// Child links are scanned in their stored order and the first hardware-device child wins; null
	// when there is none.
	for (ChildSideOfReference csor : deviceConfigContainer.getChildrenLink()) {
	    if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(csor)) {
		return csor;
	    }
	}

	return null;
    }

    public static HardwareDevice getHardwareDevice(HwconfigIMVariable hwconfigIMVariable) {
	// getIOPoint returns IOPoint, so the static type selects the IOPoint overload, which continues
	// through the owning module.
	return getHardwareDevice(getIOPoint(hwconfigIMVariable));
    }
    
    public static boolean isFilterToBeDoubled (Input input) {
	// The decision depends only on the owning module's product class. For "312490" it is true for
	// three- or four-conductor thermo connections, for "312500" it is true when reference
	// temperature measuring is ON, and for any other class it is false. Example: a "312500" module
	// whose input has measuring OFF gives false.
	if (HwconfigModelUtils.getModule(input).getProductClass().equals("312490")) {
		if ( input.getThermoConnection().equals(ThermoConnectionType.FOUR_CONDUCTORS) ||
			 input.getThermoConnection().equals(ThermoConnectionType.THREE_CONDUCTORS)) {
		    return true;
		} else {
		    return false;
		}
	} else if (HwconfigModelUtils.getModule(input).getProductClass().equals("312500")) {
	    if (input.getReferenceTemperatureMeasuring().equals(ReferenceTemperatureMeasuringType.ON)) {
		return true;
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }
    
    public static HardwareDevice getHardwareDevice(IOPoint iopoint) {
	// getModule returns Module, so this resolves to the Module overload with its three fallbacks.
	return getHardwareDevice(getModule(iopoint));
    }

    /**
     * Drops the last colon-separated part of the structure name and trims the ends. "A:B:C"
     * becomes "A:B" and "X :Y" becomes "X". Any split other than three parts keeps only the first
     * part, so "A:B:C:D" becomes "A".
     */
    public static String parseClampFromStructure(Structure struct) {
	String name = struct.getName();
	// Eclipse Assert throws AssertionFailedException, so a name that is null or has no colon stops
	// here rather than producing a wrong clamp.
	Assert.isNotNull(name);
	Assert.isTrue(name.contains(":"));
	// String.split drops trailing empty strings, so "A:" gives one part and the result is "A".
	String[] matches = name.split(":");

	if (matches.length == 3) {
	    name = matches[0] + ":" + matches[1];
	} else {
	    name = matches[0];
	}

	return name.trim();

    }

    public static HardwareDevice getHardwareDevice(Structure structure) {
	// The chain runs structure → containing IO point → containing module → hardware device.
	return getHardwareDevice(getModule(getIOPoint(structure)));
    }

    public static HardwareDevice getHardwareDevice(ModuleContainer moduleContainer) {
	// The container's own container is cast to HardwareDevice unchecked. Null comes back for a
	// null container or a detached one.
	if ((moduleContainer != null) && (moduleContainer.eContainer() != null)) {
	    return (HardwareDevice) moduleContainer.eContainer();
	} else {
	    return null;
	}
    }

    public static Module getModule(IOPoint iopoint) {
	// Only an IO point held directly by a Module yields a result; any other container gives null.
	if ((iopoint.eContainer() != null) && (iopoint.eContainer() instanceof Module)) {
	    return (Module) iopoint.eContainer();
	}
	return null;
    }

    /**
     * Three sources are tried in order: the module's explicit hardware-device reference, then a
     * direct container that is a HardwareDevice, then the grandparent (usually reached through a
     * module container), which is cast without a type check. Null comes back only when the module
     * has no container or no grandparent.
     */
    public static HardwareDevice getHardwareDevice(Module module) {

	if (module.getHardwareDevice() != null) {
	    return module.getHardwareDevice();
	}

	if (module.eContainer() != null && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(module.eContainer())) {
	    return (HardwareDevice) module.eContainer();
	}

	if ((module.eContainer() != null) && (module.eContainer().eContainer() != null)) {
	    return (HardwareDevice) module.eContainer().eContainer();
	}

	return null;
    }

    public static HardwareDevice getHardwareDevice(Communication communication) {

	// This is resolved only when the communication object sits directly inside a Module. It then
	// goes through getModule(Communication) and the Module overload.
	if ((communication.eContainer() != null) && (HwconfigPackage.eINSTANCE.getModule().isInstance(communication.eContainer()))) {
	    return getHardwareDevice(getModule(communication));
	}
	return null;
    }

    public static Module getModule(Communication communication) {

	// Uses the model's EClass check rather than instanceof, which gives the same answer for model
	// objects.
	if ((communication.eContainer() != null) && (HwconfigPackage.eINSTANCE.getModule().isInstance(communication.eContainer()))) {
	    return (Module) communication.eContainer();
	}
	return null;
    }

    public static IOPoint getIOPoint(Structure structure) {
	// A structure that is not directly inside an IO point, for example one still detached, yields
	// null.
	if (structure.eContainer() != null && HwconfigPackage.eINSTANCE.getIOPoint().isInstance(structure.eContainer())) {
	    return (IOPoint) structure.eContainer();
	}

	return null;

    }

    public static IOPoint getIOPoint(HwconfigIMVariable hwconfigIMVariable) {
	// Three shapes are tried in order and the first match wins: the variable is itself a
	// structure, its direct container is a structure, or the object three containers up is an IO
	// point. Null or any other nesting gives null.
	if ((hwconfigIMVariable != null) && (hwconfigIMVariable instanceof Structure)) {
	    return getIOPoint((Structure) hwconfigIMVariable);
	} else if ((hwconfigIMVariable != null) && (hwconfigIMVariable.eContainer() != null) && (hwconfigIMVariable.eContainer() instanceof Structure)) {
	    return getIOPoint((Structure) hwconfigIMVariable.eContainer());
	} else if ((hwconfigIMVariable != null) && (hwconfigIMVariable.eContainer() != null) && (hwconfigIMVariable.eContainer().eContainer() != null)
		&& (hwconfigIMVariable.eContainer().eContainer().eContainer() != null)
		&& (hwconfigIMVariable.eContainer().eContainer().eContainer() instanceof IOPoint)) {
	    return (IOPoint) hwconfigIMVariable.eContainer().eContainer().eContainer();
	}
	return null;
    }

    /**
     * For an IOModule the result holds outputs first, then inputs. A BSWPowerModule contributes
     * only its outputs, and any other module gives an empty list. The list is new on each call, so
     * adding to it does not touch the module.
     */
    public static EList<IOPoint> getIOPoints(Module module) {
	EList<IOPoint> points = new BasicEList<IOPoint>();

	if (module instanceof IOModule) {
	    points.addAll(((IOModule) module).getOutputs());
	    points.addAll(((IOModule) module).getInputs());
	} else if (module instanceof BSWPowerModule) {
	    points.addAll(((BSWPowerModule) module).getOutputs());
	}

	return points;
    }

    /**
     * Walks every hardware device of the project and every device part, casting each part to
     * ModuleContainer. Only modules whose device ID has IO are kept, keyed by module id, so a
     * repeated id keeps the module visited last.
     */
    public static Map<String, Module> getModulesFromProject(Project project) {

	Map<String, Module> modulesMap = new HashMap<String, Module>();

	List<HardwareDevice> hardwareDevices = getHardwareDevices(project);

	for (HardwareDevice device : hardwareDevices) {
	    for (int i = 0; i < device.getDeviceParts().size(); i++) {

		EList<Module> mods = ((ModuleContainer) device.getDeviceParts().get(i)).getModules();
		for (Module module : mods) {

		    if (HwconfigDeviceIDUtils.hasIO(module.getMetaData().getDeviceId())) {
			modulesMap.put(module.getId(), module);
		    }
		}
	    }

	}

	return modulesMap;

    }

    /**
     * Mirrors getIOPoint one level lower. It checks the variable itself, then its container, then
     * its grandparent, and takes the first that is a Structure. When none fits it logs a warning
     * and returns null.
     */
    public static Structure getStructure(HwconfigIMVariable hwconfigIMVariable) {
	if ((hwconfigIMVariable != null) && (hwconfigIMVariable instanceof Structure)) {
	    return (Structure) hwconfigIMVariable;
	} else if ((hwconfigIMVariable.eContainer() != null) && (hwconfigIMVariable.eContainer() instanceof Structure)) {
	    return (Structure) hwconfigIMVariable.eContainer();
	} else if ((hwconfigIMVariable.eContainer() != null) && (hwconfigIMVariable.eContainer().eContainer() != null)
		&& (HwconfigPackage.eINSTANCE.getStructure().isInstance(hwconfigIMVariable.eContainer().eContainer()))) {
	    return (Structure) hwconfigIMVariable.eContainer().eContainer();
	}
	getLogger().warn("Could not determine structure... this may lead to problems");
	return null;
    }

    /**
     * Only IOModules contribute: input structures first, then output structures, each in list
     * order. Unlike getIOPoints, a BSWPowerModule yields an empty list here.
     */
    public static List<Structure> getStructures(Module module) {
	List<Structure> structures = new ArrayList<Structure>();

	if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {

	    IOModule ioModule = (IOModule) module;

	    // iterate over input structures
	    for (Input i : ioModule.getInputs()) {

		for (Structure structure : i.getStructures()) {
		    structures.add(structure);
		}
	    }

	    for (Output o : ioModule.getOutputs()) {
		for (Structure structure : o.getStructures()) {
		    structures.add(structure);
		}
	    }
	}
	return structures;
    }

    /**
     * Gives a copied object fresh identity. Every object gets a random UUID id, any Module also
     * gets a new slid, and an IOModule additionally renews the ids of its inputs, outputs and all
     * their descendants. IOModule passes both type checks, so it receives all three steps.
     */
    public static void populateNewID(PBaseObject objectBeingCopied) {

	objectBeingCopied.setId(UUID.randomUUID().toString());

	// modules also need a new slid
	if (HwconfigPackage.eINSTANCE.getModule().isInstance(objectBeingCopied)) {
	    Module module = (Module) objectBeingCopied;
	    module.setSlid(UUID.randomUUID().toString());
	}

	if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(objectBeingCopied)) {
	    IOModule module = (IOModule) objectBeingCopied;
	    // Nested objects get ids from EcoreUtil.generateUUID, whose string form differs from the
	    // hyphenated UUID used on the top object; both are unique per call.
	    populateNewIDs(module.getInputs());
	    populateNewIDs(module.getOutputs());
	}

    }

    /**
     * Depth-first renumbering: each element gets a new id before its children are visited. A null
     * or empty list ends the recursion.
     */
    private static void populateNewIDs(EList<? extends PBaseObject> objectsBeingCopied) {

	if ((objectsBeingCopied == null) || (objectsBeingCopied.size() <= 0)) {
	    return;
	}

	for (PBaseObject objectCopy : objectsBeingCopied) {

	    objectCopy.setId(EcoreUtil.generateUUID());

	    populateNewIDs(objectCopy.getChildren());

	}
    }

    /**
     * True as soon as one logical module is not available in the current variant; a device with no
     * logical modules gives false.
     */
    public static boolean isHardwareDeviceCoatingCompromised(HardwareDevice hardwareDevice) {

	List<Module> modules = hardwareDevice.getLogicalModules();
	for (Module module : modules) {
	    if (!module.isModuleAvailableInCurrentVariant()) {
		return true;
	    }
	}

	return false;
    }

    /**
     * Returns false for exactly one logical module, or as soon as any module's device ID has IO.
     * Otherwise true, which includes a device with no modules (size 0 is not 1 and the loop never
     * runs). Example: two modules whose IDs both lack IO gives true.
     */
    public static boolean isHardwareDeviceGoingToFailScheduling(HardwareDevice hardwareDevice) {
	
	// a device with a single module never fails; otherwise at least one module needs IO
	List<Module> modules =  hardwareDevice.getLogicalModules();
	if (modules.size() == 1) {
	    return false;
	}

	for (Module module : modules) {
	    int id = module.getMetaData().getDeviceId();
	    if(HwconfigDeviceIDUtils.hasIO(id)) {
		return false;
	    }
	}

	return true;
    }

    /**
     * Only device IDs 6 and 9996 give true; every other ID falls to default and stays false.
     */
    public static boolean isCompactModuleCompatible(Module module) {
	boolean isConnectable = false;

	int moduleId = module.getMetaData().getDeviceId();
	switch (moduleId) {
	case 6:
	case 9996:
	    isConnectable = true;
	    break;
	default:
	    break;
	}

	return isConnectable;
    }

    /**
     * Only device ID 804 is inspected, and that module is cast to IOModule. The result is true if
     * any input's multiple evaluation is anything but SIMPLE. The loop does not stop early, but
     * once set, the flag stays true.
     */
    public static boolean isMultipleEvaluationSetWarningRequired(Module module) {
	boolean isMultipleEvaluationSetWarningRequired = false;

	int moduleId = module.getMetaData().getDeviceId();
	switch (moduleId) {
	case 804:
	    IOModule incModule = (IOModule) module;

	    for (Input input : incModule.getInputs()) {
		if(! (input.getMultipleEvaluation() == MultipleEvaluationType.SIMPLE)) {
		    isMultipleEvaluationSetWarningRequired = true;
		}
	    }
	    break;
	default:
	    break;
	}
	return isMultipleEvaluationSetWarningRequired;
    }

    // C and RK must be changeable
    public static boolean isCompactModuleConnectorChangeable(Module module) {
	// Non-IO modules are always false. For IO modules only device IDs 560, 1072, 1584 and 3585
	// give true; the same IDs also count as compact in isCompactModule.
	boolean isConnectorChangeable = false;

	if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
	    int moduleId = ((IOModule) module).getMetaData().getDeviceId();
	    switch (moduleId) {
	    case 560:
	    case 1072:
	    case 1584:
		isConnectorChangeable = true;
		break;
	    case 3585:
		isConnectorChangeable = true;
		break;
	    default:
		break;
	    }
	}

	return isConnectorChangeable;
    }
    
    public static boolean isSensorProximityType(KFEI_SensorType sensorType) {
	// The array is rebuilt on each call. Enum constants are compared by identity, so a null sensor
	// type simply matches nothing and gives false.
	KFEI_SensorType[] proximitySensors =
		new KFEI_SensorType[] {KFEI_SensorType.PROX_SWITCHES_PNP_PNP,
			KFEI_SensorType.PROX_SWITCHES_NPN_NPN,
			KFEI_SensorType.PROX_SWITCHES_PNP_NPN,
			KFEI_SensorType.PROX_SWITCHES_NPN_PNP};
	
	for(KFEI_SensorType aSensor : proximitySensors) {
	    if(aSensor == sensorType) {
		return true;
	    }
	}
	return false;
    }
    
    public static boolean isSensorRotaryEncoderLimitedResolutionType(KFEI_SensorType sensorType) {
	// Delegates so that both questions share the same five-type set; changing one changes the
	// other.
	return isIncrementsSensorType(sensorType);
    }
    
    public static boolean isIncrementsSensorType(KFEI_SensorType sensorType) {
	// True only for the five rotary encoder types listed, each ending in PLUS_Z; null gives false.
	KFEI_SensorType[] proximitySensors =
		new KFEI_SensorType[] {KFEI_SensorType.ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z,
			KFEI_SensorType.ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z,
			KFEI_SensorType.ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z,
			KFEI_SensorType.ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z,
			KFEI_SensorType.ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z};
	
	for(KFEI_SensorType aSensor : proximitySensors) {
	    if(aSensor == sensorType) {
		return true;
	    }
	}
	return false;
    }

    /**
     * @param sensorType
     * @return true for any sensor with Zero frequency
     */
    public static boolean isZFrequencySensorType(KFEI_SensorType sensorType) {
	// Six listed types match by identity, and any other value, including null, gives false.
	KFEI_SensorType[] zFrequencySensors =
		new KFEI_SensorType[] {KFEI_SensorType.ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP,
			KFEI_SensorType.ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP,
			KFEI_SensorType.ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP,
			KFEI_SensorType.ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP,
			KFEI_SensorType.ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP,
			KFEI_SensorType.ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP};
	
	for(KFEI_SensorType aSensor : zFrequencySensors) {
	    if(aSensor == sensorType) {
		return true;
	    }
	}
	
	return false;
 	
    }

    /**
     * PSS67 devices accept every module. For other devices the DDF service lists the supported
     * device IDs for the device's order number and release cycle. The module passes when its
     * device ID is in that list or equals 0. Example: ID 0 is supported even when the list is
     * empty.
     */
    public static boolean isModuleSupportedByDevice(Module module) {

	boolean isSupported = false;

	IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

	if (ddfService == null) {
	    // Assert.isTrue(false, ...) throws AssertionFailedException, so the code below never sees
	    // a null service.
	    Assert.isTrue(false, "DDFService is not available");
	}

	HardwareDevice hardwareDevice = getHardwareDevice(module);
	// The platform device is reached through the module's hardware device; a module with no
	// resolvable device leaves device null here.
	Device device = HwconfigModelUtils.getDevice(hardwareDevice);

	// all modules are allowed for PSS67 devices
	if (HwconfigIP67Util.isPSS67(device)) {
	    isSupported = true;
	} else {
	    List<Integer> deviceTypes = ddfService.getSupportedModules(device.getOrderNo(), device.getReleaseCycleNumber());

	    // The int device ID is autoboxed to Integer, so contains compares by value against the
	    // list entries.
	    if (deviceTypes.contains(module.getMetaData().getDeviceId()) || module.getMetaData().getDeviceId() == 0) {
		isSupported = true;
	    }
	}
	return isSupported;
    }

    /**
     * Only IOModules can be compact. Three independent checks each may set the flag and none
     * clears it: an FAU device ID, one of three product classes compared ignoring case, or one of
     * the listed device IDs.
     */
    public static boolean isCompactModule(Module module) {
	boolean isCompact = false;

	if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
	    String productClass = ((IOModule) module).getProductClass();
	    
	    if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())) {
		isCompact = true;
	    } 
	    
	    if (productClass.equalsIgnoreCase("312437") || productClass.equalsIgnoreCase("312439") || productClass.equalsIgnoreCase("312438")) {
		isCompact = true;
	    }
	    
	    
	    int moduleId = ((IOModule) module).getMetaData().getDeviceId();
	    switch (moduleId) {
	    case 560:
	    case 1072:
	    case 1584:
		isCompact = true;
		break;
	    case 3585:
		isCompact = true;
		break;
	    case 3872:
		isCompact = true;
		break;
	    case 3876:
		isCompact = true;
		break;
	    default:
		break;
	    }
	}

	return isCompact;

    }

    public static boolean isLastLogicalHeadModuleContainer(ModuleContainer moduleContainer) {

	if (moduleContainer == null) {
	    return false;
	}

	// The container's container is cast to HardwareDevice, so a container that is not held by a
	// hardware device cannot be passed here.
	HardwareDevice hardwareDevice = (HardwareDevice) moduleContainer.eContainer();

	if (hardwareDevice == null) {
	    return false;
	}

	// Part 0 is taken as the head container, so the device is assumed to have at least one part.
	ModuleContainer headModuleContainer = hardwareDevice.getDeviceParts().get(0);

	if (headModuleContainer.isHeadContainer()) {
	    // With no module of type 15 in the head container, every container passed in counts as
	    // last. Otherwise the extension chain is followed.
	    if (headModuleContainer.countModulesOfType(15) == 0) {
		return true;
	    }

	    EList<Module> modules = headModuleContainer.getModules();
	    // The list cannot be empty here, because the type count above was non-zero.
	    int lastPosition = modules.size() - 1;
	    if (HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(modules.get(lastPosition))) {
		return isLastLogicalHeadModuleContainer(moduleContainer, (BaseExtensionModule) modules.get(lastPosition));
	    }

	}

	return false;
    }

    /**
     * Follows extension links from container to container. The base extension module links to a
     * remote extension module, whose container is checked next. If that container also ends with a
     * base extension module, the walk continues. Otherwise the chain has ended, and the answer is
     * whether it ended at the queried container. Example: head → A → B, with B not ending in a
     * base extension, gives true for B and false for A.
     */
    private static boolean isLastLogicalHeadModuleContainer(ModuleContainer moduleContainer, BaseExtensionModule baseExtensionModule) {

	RemoteExtensionModule remoteExtensionModule = baseExtensionModule.getLink();
	// The linked remote module is assumed to sit in a module container holding at least one
	// module.
	ModuleContainer thismoduleContainer = getModuleContainer(remoteExtensionModule);

	EList<Module> modules = thismoduleContainer.getModules();
	int lastPosition = modules.size() - 1;
	if (HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(modules.get(lastPosition))) {
	    // item we are interested in and iterate over
	    return isLastLogicalHeadModuleContainer(moduleContainer, (BaseExtensionModule) modules.get(lastPosition));
	} else if (moduleContainer == thismoduleContainer) { // we reached the end and this is it
	    return true;
	} else {
	    return false; // if we are here then this is not the last
	}
    }

    /**
     * Runs the refresh command at once. An ExecutionException is only logged, so the caller gets
     * no signal of failure.
     */
    public static void executeRefreshHardwareDeviceCommand(HardwareDevice hardwareDevice) {

	RefreshHardwareDeviceCommand refreshCommand = new RefreshHardwareDeviceCommand(hardwareDevice);
	try {
	    refreshCommand.execute(new NullProgressMonitor(), null);
	} catch (ExecutionException e) {
	    ExceptionLogger.logException(e);
	}
    }

    /**
     * Recomputes derived layout data in place: slots, then logical positions, then dimensions,
     * then the power-module current totals. A null device fails the assertion before anything
     * changes.
     */
    public static void refreshHardwareDevice(HardwareDevice hardwareDevice) {

	Assert.isNotNull(hardwareDevice);

	hardwareDevice.assignSlots();
	hardwareDevice.assignLogicalPositions();
	hardwareDevice.calculateDimensions();
	refreshPowerTotals(hardwareDevice);

    }

    /**
     * Copies each logical module's slot number into its sync slot number inside an operation bound
     * to the device's transactional editing domain. Returns false after logging when execution
     * throws, and true otherwise.
     */
    public static boolean syncSlotNumbers(final HardwareDevice hardwareDevice) {

	IUndoableOperation operation = new PASAbstractEMFOperation(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice),
		"Synch slot numbers") {

	    @Override
	    protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		for (Module module : hardwareDevice.getLogicalModules()) {
		    module.setSyncSlotNumber(module.getSlotNumber());
		}
		return Status.OK_STATUS;
	    }
	};

	try {
	    // The operation is executed directly, not added to an operation history.
	    operation.execute(new NullProgressMonitor(), null);
	} catch (ExecutionException e) {
	    ExceptionLogger.logException(e);
	    return false;
	}

	return true;

    }

    /**
     * Only works for EK based devices
     * 
     * @param hardwareDevice
     * @param type
     * @return - command containing modules that have been changed
     */
    public static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleConnectorType type) {

	// Builds but does not run one SetCommand per logical module, setting its base module to the
	// best match for the connector type. Compact modules and modules with no supported base
	// modules are skipped. If every module is skipped, the compound command is empty, and EMF
	// reports an empty compound command as not executable.
	CompoundCommand command = new CompoundCommand("");

	for (Module module : hardwareDevice.getLogicalModules()) {
	    if (isCompactModule(module) || module.getSupportedBaseModules().isEmpty()) { // compact modules do not include EKXX
		continue;
	    }
	    command.append(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice), module, HwconfigPackage.eINSTANCE.getModule_BaseModule(), HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(module, type)));
	}

	return command;
    }

    public static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleCRailType type) {
	// Same walk and skip rules as the connector-type variant; only the type passed to the
	// base-module lookup differs.
	CompoundCommand command = new CompoundCommand("");
	for (Module module : hardwareDevice.getLogicalModules()) {
	    if (isCompactModule(module) || module.getSupportedBaseModules().isEmpty()) { // compact modules do not include EKXX
		continue;
	    }
	    command.append(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice), module, HwconfigPackage.eINSTANCE.getModule_BaseModule(), HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(module, type)));
	}

	return command;
    }

    public static CompoundCommand getSetAllModulesCommand(HardwareDevice hardwareDevice, BaseModuleExtendedType type) {
	// Same walk and skip rules again, this time choosing base modules by the extended type.
	CompoundCommand command = new CompoundCommand("");
	for (Module module : hardwareDevice.getLogicalModules()) {
	    if (isCompactModule(module) || module.getSupportedBaseModules().isEmpty()) { // compact modules do not include EKXX
		continue;
	    }
	    command.append(SetCommand.create(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(hardwareDevice), module, HwconfigPackage.eINSTANCE.getModule_BaseModule(), HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(module, type)));
	}

	return command;
    }

    /**
     * The first lookup passes loadOnDemand false, so it only finds a resource already in the
     * project's resource set. If that resource is missing or not loaded, the second lookup with
     * true creates it and loads it from the URI. The assertions afterwards guarantee callers a
     * non-null, loaded resource.
     */
    public static Resource getResourceLoadingIfNeccessary(URI uri, IPasProject pasProject) {

	Resource result = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(pasProject).getResourceSet().getResource(uri, false);

	if ((result != null) && (result.isLoaded())) {
	    getLogger().trace("resource already loaded - " + uri.devicePath());
	} else {
	    getLogger().trace("loading resource - " + uri.devicePath());

	    result = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(pasProject).getResourceSet().getResource(uri, true);

	}

	Assert.isNotNull(result);
	Assert.isTrue(result.isLoaded());

	return result;

    }

    /**
     * Maps the datatype's name, ignoring case, to one letter: BYTE to B, WORD to W, DWORD to D and
     * BOOL to X. Example: "Dword" gives 'D'. Any other type throws a RuntimeException with no
     * message.
     */
    public static char getCodeFor(AIfaceDataType dataType) {
	if (DatatypeUtilities.getStringForDatatype(dataType).equalsIgnoreCase("BYTE")) {
	    return 'B';
	} else if (DatatypeUtilities.getStringForDatatype(dataType).equalsIgnoreCase("WORD")) {
	    return 'W';
	} else if (DatatypeUtilities.getStringForDatatype(dataType).equalsIgnoreCase("DWORD")) {
	    return 'D';
	} else if (DatatypeUtilities.getStringForDatatype(dataType).equalsIgnoreCase("BOOL")) {
	    return 'X';
	} else {
	    throw new RuntimeException();
	}
    }

    public static Output getOutput(Structure structure) {

	// EClass.isInstance is false for null, so a detached structure yields null rather than
	// failing.
	if (HwconfigPackage.eINSTANCE.getOutput().isInstance(structure.eContainer())) {
	    return (Output) structure.eContainer();
	} else {
	    return null;
	}
    }

    public static Input getInput(Structure structure) {

	// Same rule as getOutput: only a direct Input container counts.
	if (HwconfigPackage.eINSTANCE.getInput().isInstance(structure.eContainer())) {
	    return (Input) structure.eContainer();
	} else {
	    return null;
	}
    }

    /**
     * For each PowerModule in every device part, the current consumption of its context modules is
     * summed and stored, replacing the old total. A repeated refresh therefore does not
     * accumulate. Example: context modules consuming 20, 35 and 0 store 55.
     */
    private static void refreshPowerTotals(HardwareDevice hardwareDevice) {
	for (ModuleContainer moduleContainer : hardwareDevice.getDeviceParts()) {

	    for (Module module : moduleContainer.getModules()) {

		if (HwconfigPackage.eINSTANCE.getPowerModule().isInstance(module)) {

		    PowerModule powerModule = (PowerModule) module;

		    EList<Module> moduleCurrentModules = powerModule.getModuleCurrentContextModules();

		    int total = 0;
		    for (Module m : moduleCurrentModules) {

			total = total + m.getModuleCurrentConsumption();

		    }
		    powerModule.setModuleCurrentConsumptionIntegerTotal(total);

		}
	    }
	}

    }

    /**
     * Resolves the project's model object and uses the Project overload.
     */
    public static ArrayList<HardwareDevice> getHardwareDevices(IPasProject iPasProject) {
	return getHardwareDevices(iPasProject.getModel());
    }

    /**
     * Given a project we return a set of hardware devices
     * 
     * @param project
     * @return - a list of hardware devices for the project in the order they have been referenced
     */
    public static ArrayList<HardwareDevice> getHardwareDevices(Project project) {

	// A null project gives an empty list rather than null.
	ArrayList<HardwareDevice> hardwareDevices = new ArrayList<HardwareDevice>();

	if (project == null) {
	    return hardwareDevices;
	}

	EList<PBaseObject> children = project.getChildren();

	for (PBaseObject child : children) {
	    if (child instanceof DeviceContainer) {
		// Only the first DeviceContainer with at least one child is read. An empty one is skipped
		// via continue, and the search goes on to later children.
		int size = ((DeviceContainer) child).getChildrenLink().size();

		if (size <= 0) {
		    continue;
		}

		for (int i = 0; i < size; i++) {
		    Device device = (Device) ((DeviceContainer) child).getChildrenLink().get(i);

		    ParentSideOfReference psor = device.getDeviceConfigContainer();

		    HardwareDevice hardwareDevice = null;
		    // The loop does not stop at the first match, so when a device has several
		    // hardware-device links, the last one is kept. Devices without one add nothing.
		    for (ChildSideOfReference csor : psor.getChildrenLink()) {

			if (csor instanceof HardwareDevice) {
			    hardwareDevice = (HardwareDevice) csor;
			}
		    }

		    if (hardwareDevice != null) {
			hardwareDevices.add(hardwareDevice);
		    }
		}

		// Ends the scan of project children after the first non-empty device container.
		break;
	    }
	}

	return hardwareDevices;
    }

    public static HeadModule getHeadModule(HardwareDevice device) {

	// Assumes the first module of the first device part is a HeadModule; otherwise the cast fails.
	ModuleContainer container = device.getDeviceParts().get(0);
	return (HeadModule) container.getModules().get(0);

    }

    public static Module getModuleAtSlot(HardwareDevice hardwareDevice, int slotNumber) {

	for (ModuleContainer moduleContainer : hardwareDevice.getDeviceParts()) {

	    for (Module module : moduleContainer.getModules()) {
		// Only modules with a positive slot weight are eligible. The search runs in part order and
		// then module order, and the first match wins.
		if ((module.getMetaData().getSlotWeight() > 0) && (module.getSlotNumber() == slotNumber)) {
		    return module;
		}
	    }
	}

	return null;
    }

    public static Module getModuleAtLogicalPosition(HardwareDevice hardwareDevice, int logicalPosition) {
	for (ModuleContainer moduleContainer : hardwareDevice.getDeviceParts()) {

	    for (Module module : moduleContainer.getModules()) {
		// Unlike getModuleAtSlot, every module is eligible whatever its slot weight. Null comes
		// back when no logical position matches.
		if (module.getLogicalPosition() == logicalPosition) {
		    return module;
		}
	    }
	}
	return null;
    }

    public static BasicEList<Module> getSlotModules(EList<Module> modules) {
	// Keeps only modules with a positive slot weight, in their original order, in a new list.
	BasicEList<Module> slotModules = new BasicEList<Module>();

	for (Module module : modules) {
	    if (module.getMetaData().getSlotWeight() > 0) {
		slotModules.add(module);
	    }
	}

	return slotModules;
    }

    public static HardwareDevice getHardwareDevice(EObject eObject) {
	// this method is a convenience method to work out the parent hardware device for any given eObject
	Assert.isNotNull(eObject);

	// The switch dispatches on the object's model type to the matching overload above; types
	// without a case reach defaultCase and yield null.
	return new HwconfigSwitch<HardwareDevice>() {

	    @Override
	    public HardwareDevice caseModuleContainer(ModuleContainer modulecontainer) {
		return getHardwareDevice(modulecontainer);
	    }

	    @Override
	    public HardwareDevice caseModule(Module module) {
		return getHardwareDevice(module);
	    }

	    @Override
	    public HardwareDevice caseHardwareDevice(HardwareDevice hardwareDevice) {
		return hardwareDevice;
	    }

	    @Override
	    public HardwareDevice caseIOPoint(IOPoint iopoint) {
		return getHardwareDevice(iopoint);
	    }

	    @Override
	    public HardwareDevice defaultCase(EObject object) {
		return null;
	    }

	    @Override
	    public HardwareDevice caseStructure(Structure structure) {
		return getHardwareDevice(structure);
	    }

	    @Override
	    public HardwareDevice caseHwconfigIMVariable(HwconfigIMVariable hwconfigIMVar) {
		// An IM variable is first narrowed to its structure, then treated like a structure.
		Structure structure = getStructure(hwconfigIMVar);
		return caseStructure(structure);
	    }

	    @Override
	    public HardwareDevice caseHwconfigIMVariableExtension(HwconfigIMVariableExtension extension) {
		// An extension's container is cast straight to HardwareDevice.
		return (HardwareDevice) extension.eContainer();
	    }

	    @Override
	    public HardwareDevice caseCommunication(Communication communication) {
		return getHardwareDevice(communication);
	    }
	}.doSwitch(eObject);
    }

    /**
     * Returns the first hardware-device child link, whereas getHardwareDevices keeps the last one
     * per device. Null when there is none.
     */
    public static HardwareDevice getHardwareDeviceFromParent(Device pasDevice) {
	ParentSideOfReference psor = pasDevice.getDeviceConfigContainer();

	for (ChildSideOfReference csor : psor.getChildrenLink()) {

	    if (csor instanceof HardwareDevice) {
		return (HardwareDevice) csor;
	    }
	}

	return null;
    }

    /**
     * We check to see if a mapping variable is unique - we return null if unique otherwise the id of the IO point that already uses it.
     * The context module is used to find the hardware device whose IO points are checked.
     * 
     * @param newVariable
     * @return
     */
    public static String getConflictingMappingVariable(String newVariable, IOModule context) {
	// Scans every IO point reachable through getIOPoints in every part of the context module's
	// device. Those are the inputs and outputs of IO modules and the outputs of BSW power modules.
	// The first point whose mapping variable equals newVariable returns its id. Because the
	// comparison is newVariable.equals, points with no mapping variable never match.
	HardwareDevice device = getHardwareDevice(context);

	int matches = 0;
	for (ModuleContainer moduleContainer : device.getDeviceParts()) {

	    for (Module module : moduleContainer.getModules()) {

		for (IOPoint point : getIOPoints(module)) {
		    if (point instanceof Input) {
			Input in = (Input) point;
			String inVar = in.getMappingVariable();
			if (newVariable.equals(inVar)) {
			    matches++;
			    if (matches >= 1) {
				return in.getId();
			    }
			}
		    } else if (point instanceof Output) {
			Output out = (Output) point;
			String outVar = out.getMappingVariable();
			if (newVariable.equals(outVar)) {
			    matches++;
			    if (matches >= 1) {
				return out.getId();
			    }
			}
		    }
		}
	    }

	}

	return null;
    }

    /**
     * Fails hard on the first repeated slid among the logical modules: it logs the error and
     * throws a RuntimeException naming the device. Each module whose classifier ID is 4 then goes
     * through checkIOModule, whose findings depend on localAssertion's mode.
     */
    public static void modelIntegrityCheck(HardwareDevice hardwareDevice) {

	Device device = getDevice(hardwareDevice);
	// The capacity of 100 is only an initial sizing; the set grows past it.
	Set<String> uniqueSLIDs = new HashSet<String>(100);
	for (Module module : hardwareDevice.getLogicalModules()) {

	    // HashSet holds one null, so two modules without a slid also count as a duplicate.
	    if (uniqueSLIDs.contains(module.getSlid())) {
		String error = String.format("The device '%s', contains 2+ hwconfig modules with the same 'slid' - %s", device.getName(), module.getSlid());
		getLogger().error(error);
		throw new RuntimeException(error);
	    } else {
		uniqueSLIDs.add(module.getSlid());
	    }

	    switch (module.eClass().getClassifierID()) {
	    case 4: { // IO module classifier
		checkIOModule(module, device);
		// Inside the switch, continue moves straight on to the next module of the loop.
		continue;
	    }
	    }

	}

    }

    /**
     * Validates each structure of an IO module. Structures under inputs must have an interface
     * name and subvariables, and need the process-image parts matching their direction. PII and
     * PIO entries must carry the safety type matching the module's FS flag and the required
     * extension counts. Structures under outputs get the name, subvariable and PIO checks but no
     * process-image presence check.
     */
    private static void checkIOModule(Module module, Device device) {

	IOModule ioModule = (IOModule) module;

	// The FS flag is computed once from the device ID and decides whether SAFE or STANDARD is
	// expected below.
	boolean isFS = HwconfigDeviceIDUtils.isFSModule(ioModule.getMetaData().getDeviceId());

	for (Input input : ioModule.getInputs()) {

	    for (Structure structure : input.getStructures()) {

		localAssertion(!structure.getInterfaceName().isEmpty(), "Structure has no interface name");

		localAssertion(!structure.getSubVariables().isEmpty(), "Structure has no subvariables");

		ProcessImage processImageAny = structure.getProcessImageAny();

		// The direction test uses the structure's own input flag, so a structure under an input
		// may still be checked as an output.
		if (structure.isInput()) {

		    // process image input can have PII or Status
		    if (processImageAny.getPii().isEmpty() && processImageAny.getStatus().isEmpty()) {
			localAssertion(false, "If this is an input it should have PII or Status Structure");
		    }
		} else {

		    // PVM is a special case, but we can do an easy check
		    boolean isPVM = ioModule.getProductClass().equals("314298") || ioModule.getProductClass().equals("314299") || (ioModule.getMetaData().getDeviceId() == 3841);

		    // PVM modules are recognised by two product classes or device ID 3841. They must have
		    // a Control part, whereas other modules need PIO or Control.
		    if (!isPVM) {
			if (processImageAny.getPio().isEmpty() && processImageAny.getControl().isEmpty()) {
			    localAssertion(false, "If this is an output it should have PIO or Control");
			}
		    } else {
			// for PVM modules with at least one output - we need to make sure there is a control structure
			localAssertion(!processImageAny.getControl().isEmpty(), "If this is a PVM output it should have Control");
		    }
		}

		// Array-typed subvariables must already carry an array type; the check is needed because
		// the cast on the next lines assumes every subvariable is a HwconfigIMVariable.
		for (IMAbstractVariable subvar : structure.getSubVariables()) {

		    localAssertion(subvar instanceof HwconfigIMVariable, "This is not the correct type");

		    HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) subvar;
		    if (hwconfigIMVariable.getDatatype() instanceof IfaceDataTypeArray) {
			IfaceDataTypeArray array = (IfaceDataTypeArray) hwconfigIMVariable.getDatatype();

			localAssertion(array.getArrayType() != null, "we should be defining the array type on creation!");
		    }

		}

		// checks for PII
		for (HwconfigIMVariable hwconfigIMVariable : processImageAny.getPii()) {

		    // A PII entry needs exactly one extension. A mismatch is printed to standard error and
		    // then reported again through localAssertion.
		    if (hwconfigIMVariable.getExtensions().size() != 1) {
			System.err.println("problem with valid bits");
		    }

		    localAssertion(hwconfigIMVariable.getExtensions().size() == 1, "PII validity bit is incorrect... size is - " + hwconfigIMVariable.getExtensions().size());

		    if (isFS) {
			localAssertion(hwconfigIMVariable.getSafetytype() == Safetytype.SAFE, "PIO should be SAFE");
		    } else {
			localAssertion(hwconfigIMVariable.getSafetytype() == Safetytype.STANDARD, "PIO should be STANDARD");
		    }
		}

		// checks for PIO
		for (HwconfigIMVariable hwconfigIMVariable : processImageAny.getPio()) {

		    // On inputs, only FS modules require the single PIO extension; standard modules are
		    // checked for safety type alone.
		    if (isFS) {
			localAssertion(hwconfigIMVariable.getSafetytype() == Safetytype.SAFE, "PIO should be SAFE");
			localAssertion(hwconfigIMVariable.getExtensions().size() == 1, "PIO LED bit is incorrect... size is - " + hwconfigIMVariable.getExtensions().size());
		    } else {
			localAssertion(hwconfigIMVariable.getSafetytype() == Safetytype.STANDARD, "PIO should be STANDARD");
		    }
		}

	    }
	}

	// Output structures repeat the name, subvariable and array checks, but only PIO entries are
	// inspected.
	for (Output output : ioModule.getOutputs()) {

	    for (Structure structure : output.getStructures()) {

		localAssertion(!structure.getInterfaceName().isEmpty(), "Structure has no interface name");

		localAssertion(!structure.getSubVariables().isEmpty(), "Structure has no subvariables");

		for (IMAbstractVariable subvar : structure.getSubVariables()) {

		    localAssertion(subvar instanceof HwconfigIMVariable, "This is not the correct type");

		    HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) subvar;
		    if (hwconfigIMVariable.getDatatype() instanceof IfaceDataTypeArray) {
			IfaceDataTypeArray array = (IfaceDataTypeArray) hwconfigIMVariable.getDatatype();

			localAssertion(array.getArrayType() != null, "we should be defining the array type on creation!");
		    }

		}

		for (HwconfigIMVariable hwconfigIMVariable : structure.getProcessImageAny().getPio()) {

		    // FS output PIO entries must be SAFE and need exactly one extension, except on FAU and
		    // KFEI modules, which skip the extension count.
		    if (isFS) {
			localAssertion(hwconfigIMVariable.getSafetytype() == Safetytype.SAFE, "PIO should be SAFE");
			// FAU and KFEI modules are exempt from the LED bit check
			if (!(HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId()) || HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId()))) {
			    localAssertion(hwconfigIMVariable.getExtensions().size() == 1, "PIO LED bit is incorrect... size is - " + hwconfigIMVariable.getExtensions().size());
			}
		    } else {
			localAssertion(hwconfigIMVariable.getSafetytype() == Safetytype.STANDARD, "PIO should be STANDARD");
		    }
		}
	    }
	}
    }

    /**
     * With THROW_VALIDATION_FAILURE set, a false result throws AssertionFailedException carrying
     * the message. Otherwise it only logs a warning, so the whole check keeps running. Every
     * caller passes an autoboxed primitive, so result is never null, and the identity test against
     * Boolean.FALSE works because boxing reuses the cached constants.
     */
    private static void localAssertion(Boolean result, String message) {

	if (DeviceModelConstants.THROW_VALIDATION_FAILURE) {

	    if (result == Boolean.FALSE) {
		System.err.println("wtf!");
	    }

	    Assert.isTrue(result, message);
	} else {
	    if (!result) {
		getLogger().warn("ERROR IN MODEL INTEGRITY :: " + message);
	    }
	}

	return;
    }

    /**
     * Returns the first subvariable whose name exactly equals namedSubVariable (case-sensitive).
     * The name comes from the defined PAS application name with its last colon part removed, or
     * from the interface name when no defined name exists. Example: "Out : Ch1 : Bit" becomes
     * "Out:Ch1". Each subvariable is cast to HwconfigIMVariable.
     */
    public static IMAbstractVariable getSubVariable(IMAbstractVariable variable, String namedSubVariable, String type) {

	Assert.isNotNull(variable);
	Assert.isNotNull(namedSubVariable);
	Assert.isNotNull(type);

	for (IMAbstractVariable subVar : variable.getSubVariables()) {
	    HwconfigIMVariable hwSubVar = (HwconfigIMVariable) subVar;
	    String sname = hwSubVar.getDefinedNamePASApplication();
	    if (sname == null) {
		sname = hwSubVar.getInterfaceName();
	    } else {
		// Unlike parseClampFromStructure, each kept part is trimmed on its own, so spaces around
		// the colons vanish.
		String[] splitSname = sname.split(":");
		if (splitSname.length == 3) {
		    sname = splitSname[0].trim() + ":" + splitSname[1].trim();
		} else {
		    sname = splitSname[0].trim();
		}
	    }
	    if ((sname != null) && (sname.compareTo(namedSubVariable) == 0)) {
		return hwSubVar;
	    }
	}

	return null;
    }

    /**
     * An explicitly set variable parent wins. Otherwise, a variable held in a ProcessImage takes
     * the image's container as its parent. Any other container gives a logged warning and null.
     */
    public static IMAbstractVariable getParentVariable(HwconfigIMVariable hwconfigIMVar) {

	if (hwconfigIMVar.getVariableParent() == null) {

	    EObject parent = hwconfigIMVar.eContainer();

	    if (HwconfigPackage.eINSTANCE.getProcessImage().isInstance(parent)) {
		ProcessImage image = (ProcessImage) parent;
		parent = image.eContainer();
		return (IMAbstractVariable) parent;
	    }

	    getLogger().warn(String.format("Could not determine parent for %s", hwconfigIMVar));

	    return null;

	} else {
	    return hwconfigIMVar.getVariableParent();
	}
    }
    
    /**
     * Finds the file's project, then returns the first hardware device whose folder equals the
     * file's parent container, or null when none does. Only devices that getHardwareDevices finds
     * are searched.
     */
    public static HardwareDevice getHardwareDevice(IFile file) {
	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);
	Optional <HardwareDevice> optionalHardwareDevice = getHardwareDevices(pasProject).stream().filter(e -> file.getParent().equals(e.getFolder())).findFirst();
	
	return optionalHardwareDevice.orElse(null);
	 
    }
}
