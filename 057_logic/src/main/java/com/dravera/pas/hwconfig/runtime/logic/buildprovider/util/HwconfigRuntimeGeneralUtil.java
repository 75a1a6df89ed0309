/*
 * Static helpers for building the hardware-configuration runtime model from a hardware device and
 * its modules. One group walks a module's IO points and structures and returns its interface-model
 * variables for productions or consumptions, in an order chosen by device ID. A second group
 * classifies devices and IO system entities as failsafe, standard, mixed or analogue by device ID,
 * and a third sums process-image bits and bytes per device. populateProductionsOn and
 * populateConsumptionsOn turn groupings into Production and Consumption nodes linked both ways to
 * a task. Two statics are created lazily and shared, the logger and a JAXB context, and unexpected
 * enum values leave an error marker, flag the build as failed and return a fallback instead of
 * throwing.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.DeviceType;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntityType;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.PvmProduction;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.NetProviderModel;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.IOSettings;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.RuntimeConfigurationSettings;

import java.io.File;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * General utils for all handling & processing needed within hwconfig runtime
 * providers
 */
public class HwconfigRuntimeGeneralUtil {

	/**
	 * Number of bits per byte.
	 */

	public final static int bitsPerByte = 8;

	/**
	 * Cycle-multiplier bounds, 1 to 255, set on every Production, PvmProduction and Consumption
	 * created by the populate methods below.
	 */
	private final static long minCycleMultiplier = 1;
	private final static long maxCycleMultiplier = 255;

	/**
	 * Stays null until the first getLogger call creates it; every read in this class goes through
	 * getLogger for that reason.
	 */
	private static Logger logger = null;

	/**
	 * Cache the context to avoid context creations for nothing.
	 */
	private static JAXBContext jaxbContext = null;

	/**
	 * Returns the class logger, creating it through PlatformCorePlugin on first use and reusing it
	 * afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(HwconfigRuntimeGeneralUtil.class);
		}
		return logger;
	}

	/**
	 * Calc actual U8 length for a number of logical bits
	 *
	 */
	public static int calculateU8Length(int numberOfLogicalBytes) {
		// Rounds up to whole bytes, treating the argument as a count of bits: it is divided by 8.0
		// in floating point, so 9 gives ceil(1.125) = 2, 16 gives 2 and 0 gives 0.
		return (int) Math.ceil(numberOfLogicalBytes / 8.0);
	}

	/**
	 * Lists the cyclic variables a module produces. FAU modules get the PII variables of all IO
	 * points followed by the status variables of all IO points. Device IDs 3872 and 3876 go to
	 * dedicated helpers that pick variables by structure index and need the module to be an
	 * IOModule. Every other module gets status first, then PII. Example: two IO points A and B on
	 * a non-FAU module give statusA, statusB, piiA, piiB.
	 */
	public static EList<HwconfigIMVariable> getHwconfigCyclicalProductionIMVariables(Module module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);

		// isFAUModule decides on the device ID alone, and FAU modules return from this branch
		// before the 3872 and 3876 checks are reached.
		if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())) {

			// might be sensitive on order ?

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getPII_Cyclical(ioPoint));
			}
			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getStatus_Cyclical(ioPoint));
			}

			return imVars;

		} else if (3872 == module.getMetaData().getDeviceId()) {

			imVars.addAll(getCyclicalProductionIMVariablesDevice3872((IOModule) module));

		} else if (3876 == module.getMetaData().getDeviceId()) {

			imVars.addAll(getCyclicalProductionIMVariablesDevice3876((IOModule) module));

		} else {

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getStatus_Cyclical(ioPoint));
			}

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getPII_Cyclical(ioPoint));
			}

			return imVars;
		}
		return imVars;
	}

	/**
	 * Collects acyclic variables: first the status list of each structure's acyclic process image
	 * across all IO points, then the PII lists in a second pass, so every status variable precedes
	 * every PII variable. Structures without an acyclic image are skipped, and the device ID plays
	 * no part here.
	 */
	public static EList<HwconfigIMVariable> getHwconfigAcyclicalProductionIMVariables(Module module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
		for (IOPoint ioPoint : ioPoints) {
			EList<Structure> structures = ioPoint.getStructures();
			for (Structure structure : structures) {
				if (structure.getProcessImageAcyclical() != null) {
					imVars.addAll(structure.getProcessImageAcyclical().getStatus());
				}
			}
		}

		for (IOPoint ioPoint : ioPoints) {
			EList<Structure> structures = ioPoint.getStructures();
			for (Structure structure : structures) {
				if (structure.getProcessImageAcyclical() != null) {
					imVars.addAll(structure.getProcessImageAcyclical().getPii());
				}
			}
		}

		return imVars;
	}

	/**
	 * Consumption counterpart of getHwconfigCyclicalProductionIMVariables. FAU modules yield all
	 * PIO variables and then all control variables, IDs 3872 and 3876 go to index-based helpers,
	 * and other modules yield control first, then PIO, so the FAU branch and the default branch
	 * differ only in which half comes first.
	 */
	public static EList<HwconfigIMVariable> getHwconfigConsumptionIMVariables(Module module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);

		if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())) {

			// might be sensitive on order !?

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(ioPoint));
			}

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getControl_Cyclical(ioPoint));
			}

			return imVars;

		} else if (3872 == module.getMetaData().getDeviceId()) {

			imVars.addAll(getConsumptionIMVariablesDevice3872((IOModule) module));

		} else if (3876 == module.getMetaData().getDeviceId()) {

			imVars.addAll(getConsumptionIMVariablesDevice3876((IOModule) module));

		} else {

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getControl_Cyclical(ioPoint));
			}

			for (IOPoint ioPoint : ioPoints) {
				imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(ioPoint));
			}

			return imVars;
		}

		return imVars;
	}

	/**
	 * Builds the consumption list for device ID 3872 from fixed positions. It takes the last IO
	 * point flagged internal, since the loop does not stop at the first match, reads structures 9
	 * to 18 and appends single control variables in a fixed, non-sequential order, such as control
	 * 1 of structure 10 before control 0. The cyclic PIO variables of outputs 0, 1 and 2 follow.
	 * An internal IO point with at least 19 structures, process images holding the listed control
	 * indices and three outputs are required; otherwise a NullPointerException or an index
	 * exception is thrown.
	 */
	private static EList<HwconfigIMVariable> getConsumptionIMVariablesDevice3872(IOModule module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
		IOPoint ioPointInternal = null;
		for (IOPoint ioPoint : ioPoints) {
			if (ioPoint.isInternal()) {
				ioPointInternal = ioPoint;
			}
		}
		Output Output0 = module.getOutputs().get(0);
		Output Output1 = module.getOutputs().get(1);
		Output Output2 = module.getOutputs().get(2);

		EList<Structure> structures = ioPointInternal.getStructures();

		Structure structure9 = structures.get(9);
		Structure structure10 = structures.get(10);
		Structure structure11 = structures.get(11);
		Structure structure12 = structures.get(12);
		Structure structure13 = structures.get(13);
		Structure structure14 = structures.get(14);
		Structure structure15 = structures.get(15);
		Structure structure16 = structures.get(16);
		Structure structure17 = structures.get(17);
		Structure structure18 = structures.get(18);

		// These seventeen adds fix the positions of the control variables in the returned list;
		// reordering them moves variables to other positions for callers.
		imVars.add(structure10.getProcessImage().getControl().get(1));
		imVars.add(structure17.getProcessImage().getControl().get(0));
		imVars.add(structure18.getProcessImage().getControl().get(0));
		imVars.add(structure10.getProcessImage().getControl().get(0));
		imVars.add(structure12.getProcessImage().getControl().get(2));
		imVars.add(structure14.getProcessImage().getControl().get(0));
		imVars.add(structure15.getProcessImage().getControl().get(0));
		imVars.add(structure9.getProcessImage().getControl().get(3));
		imVars.add(structure9.getProcessImage().getControl().get(0));
		imVars.add(structure9.getProcessImage().getControl().get(1));
		imVars.add(structure9.getProcessImage().getControl().get(2));
		imVars.add(structure13.getProcessImage().getControl().get(0));
		imVars.add(structure11.getProcessImage().getControl().get(1));
		imVars.add(structure16.getProcessImage().getControl().get(0));
		imVars.add(structure11.getProcessImage().getControl().get(0));
		imVars.add(structure12.getProcessImage().getControl().get(1));
		imVars.add(structure12.getProcessImage().getControl().get(0));

		imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(Output0));
		imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(Output1));
		imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(Output2));

		return imVars;
	}

	/**
	 * Device ID 3876 uses exactly the selection and order of getConsumptionIMVariablesDevice3872:
	 * the last internal IO point, structures 9 to 18, the same seventeen control variables and
	 * then the cyclic PIO of outputs 0 to 2, with the same preconditions.
	 */
	private static EList<HwconfigIMVariable> getConsumptionIMVariablesDevice3876(IOModule module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
		IOPoint ioPointInternal = null;
		for (IOPoint ioPoint : ioPoints) {
			if (ioPoint.isInternal()) {
				ioPointInternal = ioPoint;
			}
		}
		Output Output0 = module.getOutputs().get(0);
		Output Output1 = module.getOutputs().get(1);
		Output Output2 = module.getOutputs().get(2);

		EList<Structure> structures = ioPointInternal.getStructures();

		Structure structure9 = structures.get(9);
		Structure structure10 = structures.get(10);
		Structure structure11 = structures.get(11);
		Structure structure12 = structures.get(12);
		Structure structure13 = structures.get(13);
		Structure structure14 = structures.get(14);
		Structure structure15 = structures.get(15);
		Structure structure16 = structures.get(16);
		Structure structure17 = structures.get(17);
		Structure structure18 = structures.get(18);

		imVars.add(structure10.getProcessImage().getControl().get(1));
		imVars.add(structure17.getProcessImage().getControl().get(0));
		imVars.add(structure18.getProcessImage().getControl().get(0));
		imVars.add(structure10.getProcessImage().getControl().get(0));
		imVars.add(structure12.getProcessImage().getControl().get(2));
		imVars.add(structure14.getProcessImage().getControl().get(0));
		imVars.add(structure15.getProcessImage().getControl().get(0));
		imVars.add(structure9.getProcessImage().getControl().get(3));
		imVars.add(structure9.getProcessImage().getControl().get(0));
		imVars.add(structure9.getProcessImage().getControl().get(1));
		imVars.add(structure9.getProcessImage().getControl().get(2));
		imVars.add(structure13.getProcessImage().getControl().get(0));
		imVars.add(structure11.getProcessImage().getControl().get(1));
		imVars.add(structure16.getProcessImage().getControl().get(0));
		imVars.add(structure11.getProcessImage().getControl().get(0));
		imVars.add(structure12.getProcessImage().getControl().get(1));
		imVars.add(structure12.getProcessImage().getControl().get(0));

		imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(Output0));
		imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(Output1));
		imVars.addAll(HwconfigIMModelUtils.getPIO_Cyclical(Output2));

		return imVars;
	}

	/**
	 * Production list for device ID 3872. From the last internal IO point it appends whole lists:
	 * the PII of structures 1, 3, 4, 5, 2 and 6, then the status of structures 8 and 7, and last
	 * the PII of structure 0. Structures 0 to 8 must exist with a cyclic process image, and an
	 * internal IO point must be present, or the calls throw.
	 */
	private static EList<HwconfigIMVariable> getCyclicalProductionIMVariablesDevice3872(IOModule module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
		IOPoint ioPointInternal = null;
		for (IOPoint ioPoint : ioPoints) {
			if (ioPoint.isInternal()) {
				ioPointInternal = ioPoint;
			}
		}

		EList<Structure> structures = ioPointInternal.getStructures();

		Structure structure0 = structures.get(0);
		Structure structure1 = structures.get(1);
		Structure structure2 = structures.get(2);
		Structure structure3 = structures.get(3);
		Structure structure4 = structures.get(4);
		Structure structure5 = structures.get(5);
		Structure structure6 = structures.get(6);
		Structure structure7 = structures.get(7);
		Structure structure8 = structures.get(8);

		imVars.addAll(structure1.getProcessImage().getPii());
		imVars.addAll(structure3.getProcessImage().getPii());
		imVars.addAll(structure4.getProcessImage().getPii());
		imVars.addAll(structure5.getProcessImage().getPii());
		imVars.addAll(structure2.getProcessImage().getPii());
		imVars.addAll(structure6.getProcessImage().getPii());
		imVars.addAll(structure8.getProcessImage().getStatus());
		imVars.addAll(structure7.getProcessImage().getStatus());
		imVars.addAll(structure0.getProcessImage().getPii());

		return imVars;

	}

	/**
	 * Same as the 3872 variant with one more step: the PII of structure 19 is appended last, so
	 * the internal IO point needs at least 20 structures.
	 */
	private static EList<HwconfigIMVariable> getCyclicalProductionIMVariablesDevice3876(IOModule module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);
		IOPoint ioPointInternal = null;
		for (IOPoint ioPoint : ioPoints) {
			if (ioPoint.isInternal()) {
				ioPointInternal = ioPoint;
			}
		}

		EList<Structure> structures = ioPointInternal.getStructures();

		Structure structure0 = structures.get(0);
		Structure structure1 = structures.get(1);
		Structure structure2 = structures.get(2);
		Structure structure3 = structures.get(3);
		Structure structure4 = structures.get(4);
		Structure structure5 = structures.get(5);
		Structure structure6 = structures.get(6);
		Structure structure7 = structures.get(7);
		Structure structure8 = structures.get(8);
		Structure structureOut = structures.get(19);

		imVars.addAll(structure1.getProcessImage().getPii());
		imVars.addAll(structure3.getProcessImage().getPii());
		imVars.addAll(structure4.getProcessImage().getPii());
		imVars.addAll(structure5.getProcessImage().getPii());
		imVars.addAll(structure2.getProcessImage().getPii());
		imVars.addAll(structure6.getProcessImage().getPii());
		imVars.addAll(structure8.getProcessImage().getStatus());
		imVars.addAll(structure7.getProcessImage().getStatus());
		imVars.addAll(structure0.getProcessImage().getPii());
		imVars.addAll(structureOut.getProcessImage().getPii());

		return imVars;

	}

	/**
	 * Acyclic consumption variables for any module: the acyclic control variables of every IO
	 * point, then their acyclic PIO variables. There is no branch on device ID here, so FAU
	 * modules and IDs 3872 and 3876 get the same order as all others.
	 */
	public static EList<HwconfigIMVariable> getHwconfigAcyclicalConsumptionIMVariables(Module module) {
		EList<HwconfigIMVariable> imVars = new BasicEList<HwconfigIMVariable>();

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);

		for (IOPoint ioPoint : ioPoints) {
			imVars.addAll(HwconfigIMModelUtils.getControl_Acyclical(ioPoint));
		}

		for (IOPoint ioPoint : ioPoints) {
			imVars.addAll(HwconfigIMModelUtils.getPIO_Acyclical(ioPoint));
		}

		return imVars;
	}

	/**
	 * Check if we have a valid extension and return a corresponding resolving of
	 * the project adress.
	 * 
	 * @param project      Target project
	 * @param modbusDevice Device to build
	 * @return DeviceApplication with corresponding resolving of the target project.
	 */
	public static DeviceApplication getDeviceApplication(IPasProject project, ISystemEntity modbusDevice) {
		// Only the first contributor to the INetProvider extension point is used and any further
		// contributions are ignored. With none registered the method returns null, so callers have
		// to handle a missing device application.
		IConfigurationElement[] configurationElements = getConfigurationElements(
				"com.dravera.pas.sspbuildsystem.logic.INetProvider");
		DeviceApplication devAppl = null;
		if (configurationElements.length != 0) {
			INetProviderInterface netProvider = new NetProviderModel(configurationElements[0]);
			devAppl = netProvider.getDeviceApplication(project, modbusDevice);
		}
		return devAppl;
	}

	/**
	 * Gives the ConfigurationElements of the given extension point.
	 * 
	 * @param extensionPointName The identifier of the extension point
	 * @return The list of configuration elements.
	 */
	public static IConfigurationElement[] getConfigurationElements(String extensionPointName) {
		// Returns an empty array instead of null when the extension registry or the named
		// extension point is missing, so callers can test the length alone, as
		// getDeviceApplication does.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return new IConfigurationElement[0];
		}

		IExtensionPoint point = registry.getExtensionPoint(extensionPointName);
		if (point == null) {
			return new IConfigurationElement[0];
		}

		return point.getConfigurationElements();
	}

	/**
	 * Resolve the given SystemEntityTape to the corresponding fsst type.
	 * 
	 * @param tape The SystemEntityTape to be resolved
	 * @return The corresponding fsst type.
	 */
	public static Fsst getFsstFor(SystemEntityType tape) {
		// FS maps to Fsst.FS, while both ST and FSST map to Fsst.ST. Any other value, null
		// included since the == tests all fail, records an error build-results marker, sets the
		// build-failed flag and still returns Fsst.FS rather than throwing, so the caller carries
		// on.
		if (tape == SystemEntityType.FS) {
			return Fsst.FS;
		} else if (tape == SystemEntityType.ST) {
			return Fsst.ST;
		} else if (tape == SystemEntityType.FSST) {
			return Fsst.ST;
		} else {
			String message = PluginTexts.BUILD_ERROR_UNEXPECTED_CASE;
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return Fsst.FS;
		}
	}

	/**
	 * @return Safety type for the given system entity type.
	 */
	public static Safetytype getSafetyTypeFor(SystemEntityType systemEntityType) {
		// Same shape as getFsstFor on the safety axis: FS gives SAFE, ST and FSST give STANDARD,
		// and any other value, null included, reports the unexpected case, flags the build and
		// returns SAFE.
		if (systemEntityType == SystemEntityType.FS) {
			return Safetytype.SAFE;
		} else if (systemEntityType == SystemEntityType.ST) {
			return Safetytype.STANDARD;
		} else if (systemEntityType == SystemEntityType.FSST) {
			return Safetytype.STANDARD;
		} else {
			String message = PluginTexts.BUILD_ERROR_UNEXPECTED_CASE;
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return Safetytype.SAFE;
		}
	}

	/**
	 * Resolve the given SystemEntityTape to the corresponding fsst type.
	 * 
	 * @param tape The SystemEntityTape to be resolved
	 * @return The corresponding fsst type.
	 */
	public static String getStringFsstFor(SystemEntityType tape) {
		// FSST resolves to the ST name, as in getFsstFor. Every other value records a build error,
		// marks the build failed and returns the FS name.
		if (tape == SystemEntityType.FS) {
			return Fsst.FS.getName();
		} else if (tape == SystemEntityType.ST || tape == SystemEntityType.FSST) {
			return Fsst.ST.getName();
		} else {
			String message = PluginTexts.BUILD_ERROR_UNEXPECTED_CASE;
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return Fsst.FS.getName();
		}
	}

	/**
	 * Takes a Safetytype instead: SAFE gives the FS name, STANDARD the ST name, and anything else
	 * reports the unexpected case, flags the build and falls back to the FS name. Each branch
	 * returns a name from Fsst, typed as Object.
	 */
	public static Object getStringFsstFor(Safetytype safetytype) {
		if (safetytype == Safetytype.SAFE) {
			return Fsst.FS.getName();
		} else if (safetytype == Safetytype.STANDARD) {
			return Fsst.ST.getName();
		} else {
			String message = PluginTexts.BUILD_ERROR_UNEXPECTED_CASE;
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return Fsst.FS.getName();
		}
	}

	/**
	 * Resolve the corresponding IOSystemEntity type for the given hardware device.
	 * 
	 * @param hardwareDevice The hardware device
	 * @return The corresponding device type.
	 */
	public static DeviceType getHardwareDeviceTypeCreationOption(HardwareDevice hardwareDevice) {

		// Classifies a device from its logical modules. Operator precedence makes the first test
		// read as FS IO device ID, or power module and not head module, so a power module that is
		// not a head module counts as failsafe. One module can set both flags. Example: one such
		// power module plus one ST IO module yields MIXED; the power module alone yields MONO_FS;
		// neither kind present yields NO_IO.
		boolean containsFS = false;
		boolean containsST = false;

		EList<Module> logicalModules = hardwareDevice.getLogicalModules();

		for (Module module : logicalModules) {
			if (HwconfigDeviceIDUtils.isFSIOModule(module.getMetaData().getDeviceId())
					|| HwconfigPackage.eINSTANCE.getPowerModule().isInstance(module)
							&& !HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module)) {
				containsFS = true;
			}
			if (HwconfigDeviceIDUtils.isSTIOModule(module.getMetaData().getDeviceId())) {
				containsST = true;
			}
		}

		// Also reached for a device with no logical modules, since both flags keep their false
		// start values.
		if (!containsFS && !containsST) {
			return DeviceType.NO_IO;
		}

		if (containsFS && containsST) {
			return DeviceType.MIXED;
		}

		if (containsFS) {
			return DeviceType.MONO_FS;
		}

		return DeviceType.MONO_ST;
	}

	/**
	 * Resolve the corresponding IOSystemEntity type for the given hardware device.
	 * 
	 * @param hardwareDevice The hardware device
	 * @return The corresponding device type.
	 */
	public static DeviceType getSimulatedDeviceTypeCreationOption(HardwareDevice hardwareDevice) {

		// Same four-way result as getHardwareDeviceTypeCreationOption, decided only by whether the
		// device has a failsafe and a standard simulated IO module; its logical modules are not
		// consulted.
		boolean containsFS = false;
		boolean containsST = false;

		if (hardwareDevice.getFsSimuIO() != null) {
			containsFS = true;
		}

		if (hardwareDevice.getStSimuIO() != null) {
			containsST = true;
		}

		if (!containsFS && !containsST) {
			return DeviceType.NO_IO;
		}

		if (containsFS && containsST) {
			return DeviceType.MIXED;
		}

		if (containsFS) {
			return DeviceType.MONO_FS;
		}

		return DeviceType.MONO_ST;
	}

	/**
	 * Populate task participant list of task on IOSystemEntity according to
	 * specified fsst
	 */
	public static void populateProductionsOn(final IOSystemEntity ioSystemEntity,
			final EList<ProductionGrouping> productionGroupingList, final Task task, final Fsst fsst) {

		// Creates one production per grouping, writes the given fsst to both the production and
		// the grouping, and links the production and task in both directions. The PVM branch uses
		// the PVM consistency range name and always joins scheduling. The other branch picks the
		// ST or FS consistency range name from the fsst, sets a valid time except for
		// Adressvergabe and InternalStatus groupings, and joins scheduling only for hardware and
		// simulated groupings. Each element of the grouping gets the new node as its parent
		// data-flow node.
		for (ProductionGrouping productionGrouping : productionGroupingList) {
			if (RuntimePackage.eINSTANCE.getPVMProductionGrouping().isInstance(productionGrouping)) {
				PvmProduction pvmProduction = RuntimeFactory.eINSTANCE.createPvmProduction();
				pvmProduction.setProductionName(productionGrouping.getInternalName());
				pvmProduction.setFsst(fsst);
				productionGrouping.setFsst(fsst);
				pvmProduction.setMinCycleMutiplier(minCycleMultiplier);
				pvmProduction.setMaxCycleMultiplier(maxCycleMultiplier);
				// The grouping's elements are added to the new PVM production, and the loop below
				// walks that production's element list to point each of them back at it.
				pvmProduction.getElements().addAll(productionGrouping.getElementList());

				pvmProduction.setConsistencyRangeName(PluginTexts.HWCONFIG_FS_PVM_CONSISTENCY_RANGE_NAME);

				for (Iterator iterator = pvmProduction.getElements().iterator(); iterator.hasNext();) {
					Element element = (Element) iterator.next();
					element.setParentDataFlowNode(pvmProduction);
				}

				task.getProductions().add(pvmProduction);
				pvmProduction.getParentTasks().add(task);
				SchedulingUtilities.participateInScheduling(pvmProduction, true);
			} else {
				Production production = ModelFactory.eINSTANCE.createProduction();
				production.setProductionName(productionGrouping.getInternalName());
				production.setFsst(fsst);
				production.getElements().addAll(productionGrouping.getElementList());
				productionGrouping.setFsst(fsst);
				// The empty string is only a start value; both branches below replace it.
				String consistencyRangeName = "";
				// Anything other than Fsst.ST, FS included, gets the FS consistency range name.
				if (production.getFsst() == Fsst.ST) {
					consistencyRangeName = PluginTexts.HWCONFIG_ST_CONSISTENCY_RANGE_NAME;
				} else {
					consistencyRangeName = PluginTexts.HWCONFIG_FS_CONSISTENCY_RANGE_NAME;
				}
				production.setConsistencyRangeName(consistencyRangeName);

				production.setMinCycleMutiplier(minCycleMultiplier);
				production.setMaxCycleMultiplier(maxCycleMultiplier);

				// Adressvergabe and InternalStatus groupings keep whatever valid time a new
				// Production starts with, since only the remaining groupings reach the assignment
				// below.
				if (!RuntimePackage.eINSTANCE.getAdressvergabeProductionGrouping().isInstance(productionGrouping)
						&& !RuntimePackage.eINSTANCE.getInternalStatusProductionGrouping().isInstance(productionGrouping)) {
					// The valid time is counted in system cycle ticks, which the scheduling works out
					// after the runtime model is built; until then the production has the longest one,
					// as a PVM production, and the scheduling sets it from its task's cycle time and the
					// tick (HardwareSchedulingStrategy.determineProductionValidTime).
					production.setValidTime(4294967295L);
				}

				task.getProductions().add(production);
				production.getParentTasks().add(task);

				for (Iterator iterator = productionGrouping.getElementList().iterator(); iterator.hasNext();) {
					Element element = (Element) iterator.next();
					element.setParentDataFlowNode(production);
				}

				// The single | evaluates both isInstance checks; for booleans the result equals
				// that of ||. Groupings of any other kind get no scheduling participation.
				if ((RuntimePackage.eINSTANCE.getHardwareProductionGrouping().isInstance(productionGrouping)) |
						(RuntimePackage.eINSTANCE.getSimulatedProductionGrouping().isInstance(productionGrouping))) {
					SchedulingUtilities.participateInScheduling(production, true);
				}
			}
		}
	}

	/**
	 * Populate task participant list of task on IOSystemEntity according to
	 * specified fsst
	 */
	public static void populateConsumptionsOn(final IOSystemEntity ioSystemEntity,
			final EList<ConsumptionGrouping> consumptionGroupingList, final Task task, final Fsst fsst) {

		// Creates one consumption per grouping, named by the grouping's external name where
		// productions use the internal name. The fsst goes to both consumption and grouping, the
		// multiplier bounds are the same 1 to 255, and the task relation is set in both
		// directions. Consumptions get no consistency range or valid time here, and only hardware
		// and simulated consumption groupings join scheduling.
		for (ConsumptionGrouping consumptionGrouping : consumptionGroupingList) {
			Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
			consumption.setConsumptionName(consumptionGrouping.getExternalName());
			consumption.setFsst(fsst);
			consumptionGrouping.setFsst(fsst);
			consumption.setMaxCycleMultiplier(maxCycleMultiplier);
			consumption.setMinCycleMutiplier(minCycleMultiplier);
			consumption.getElements().addAll(consumptionGrouping.getElementList());
			task.getConsumptions().add(consumption);

			for (Iterator iterator = consumptionGrouping.getElementList().iterator(); iterator.hasNext();) {
				Element element = (Element) iterator.next();
				element.setParentDataFlowNode(consumption);
			}

			consumption.getParentTasks().add(task);

			if ((RuntimePackage.eINSTANCE.getHardwareConsumptionGrouping().isInstance(consumptionGrouping)) |
					(RuntimePackage.eINSTANCE.getSimulatedConsumptionGrouping().isInstance(consumptionGrouping))) {
				SchedulingUtilities.participateInScheduling(consumption, true);
			}
		}
	}

	/**
	 * Test if there are standard analog modules on the hardware device
	 * 
	 * @param hardwareDevice The hardware device
	 * @return {@code true} if there are standard analog modules,
	 *         {@code false} otherwise.
	 */
	public static boolean hasStandardAnalogModules(HardwareDevice hardwareDevice) {
		// Builds the full list from getSTAnalogIOModules only to test it for emptiness; true when
		// at least one logical module has a standard analogue device ID.
		if (getSTAnalogIOModules(hardwareDevice).isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Test if there are safe analog modules on the hardware device
	 * 
	 * @param hardwareDevice The hardware device
	 * @return {@code true} if there are safe analog modules,
	 *         {@code false} otherwise.
	 */
	public static boolean hasFailsafeAnalogModules(HardwareDevice hardwareDevice) {
		// Failsafe counterpart of hasStandardAnalogModules, based on getFSAnalogIOModules.
		if (getFSAnalogIOModules(hardwareDevice).isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Resolve the list of the failsafe analog modules for the given Hardware
	 * Device.
	 *
	 * @param hardwareDevice The HardwareDevice
	 * @return List of failsafe analog IO Modules
	 */
	public static EList<IOModule> getFSAnalogIOModules(HardwareDevice hardwareDevice) {
		// Keeps the order of the device's logical modules. Every module whose device ID passes the
		// failsafe analogue test is cast to IOModule, so such a module of another type would throw
		// a ClassCastException.
		EList<IOModule> result = new BasicEList<IOModule>();
		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(deviceId)) {
				result.add((IOModule) module);
			}
		}
		return result;
	}

	/**
	 * Resolve the list of the Standard analog modules for the given Hardware
	 * Device.
	 *
	 * @param hardwareDevice The HardwareDevice
	 * @return List of Standard analog IO Modules
	 */
	public static EList<IOModule> getSTAnalogIOModules(HardwareDevice hardwareDevice) {
		// Same walk as getFSAnalogIOModules with the standard analogue test in place of the
		// failsafe one.
		EList<IOModule> result = new BasicEList<IOModule>();
		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
				result.add((IOModule) module);
			}
		}
		return result;
	}

	/**
	 * Resolve the list of the analog modules (including FCU modules) on the given
	 * Hardware Device.
	 *
	 * @param hardwareDevice The HardwareDevice
	 * @return List of analog IO Modules on address
	 */
	public static EList<IOModule> getAllAnalogIOModules(HardwareDevice hardwareDevice) {
		// A module matching more than one test is still added once, since the three tests are
		// joined with ||. FCU modules are included here, unlike hasAnalogModules, which checks
		// only the two analogue tests.
		EList<IOModule> result = new BasicEList<IOModule>();
		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)
					|| HwconfigDeviceIDUtils.isFCUModule(deviceId)
					|| HwconfigDeviceIDUtils.isFSAnalogueIOModule(deviceId) ) {
				result.add((IOModule) module);
			}
		}
		return result;
	}

	/**
	 * Get all Standard modules
	 * 
	 * @param hardwareDevice The hardware device
	 * @return List of standard modules
	 */
	public static EList<Module> getAllStandardModules(HardwareDevice hardwareDevice) {
		// Head modules are skipped first, then passive device IDs, and only the remaining modules
		// with a standard device ID are kept.
		EList<Module> modules = new BasicEList<Module>();

		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			if (!HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module)) {
				final int deviceId = module.getMetaData().getDeviceId();
				if (!HwconfigDeviceIDUtils.isPassiveModule(deviceId)) {
					if (HwconfigDeviceIDUtils.isSTModule(deviceId)) {
						modules.add(module);
					}
				}
			}
		}
		return modules;
	}

	/**
	 * Get all failsafe modules
	 * 
	 * @param hardwareDevice The hardware device
	 * @return List of failsafe modules
	 */
	public static EList<Module> getAllFailsafeModules(HardwareDevice hardwareDevice) {
		// Skips head modules and keeps every module with a failsafe device ID; unlike
		// getAllStandardModules there is no passive-module test.
		EList<Module> modules = new BasicEList<Module>();

		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			if (!HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module)) {
				final int deviceId = module.getMetaData().getDeviceId();
				if (HwconfigDeviceIDUtils.isFSModule(deviceId)) {
					modules.add(module);
				}
			}
		}
		return modules;
	}

	/**
	 * Same filter as getAllFailsafeModules narrowed to failsafe digital IO device IDs, with head
	 * modules skipped.
	 */
	public static EList<Module> getAllDigitalFailsafeModules(HardwareDevice hardwareDevice) {
		EList<Module> modules = new BasicEList<Module>();

		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			if (!HwconfigPackage.eINSTANCE.getHeadModule().isInstance(module)) {
				final int deviceId = module.getMetaData().getDeviceId();
				if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId)) {
					modules.add(module);
				}
			}
		}
		return modules;
	}

	/**
	 * Calculate the number of standard digital output bits for the given hardware device.<br>
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of digital standard output bits
	 */
	public static int calculateNumberOfStandardDigitalOutputBits(HardwareDevice hardwareDevice) {
		// Sums the standard output bit counts reported by each standard digital IO module for its
		// process image. Example: modules reporting 8 and 4 bits give 12; a device without such
		// modules gives 0.
		int standardOutputBitCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)) {
				standardOutputBitCount += ((IOModule) module).getStandardProcessImageOutputBitsCount();
			}
		}

		return standardOutputBitCount;
	}

	/**
	 * Calculate the number of standard digital input bits for the given hardware device.<br>
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of digital standard input bits
	 */
	public static int calculateNumberOfStandardDigitalInputBits(HardwareDevice hardwareDevice) {
		// Input counterpart: the sum of each standard digital IO module's standard process image
		// input bit count, 0 when there are none.
		int standardInputBitCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)) {
				standardInputBitCount += ((IOModule) module).getStandardProcessImageInputBitsCount();
			}
		}
		return standardInputBitCount;
	}

	/**
	 * Calculate the number of analogue input bytes (PII & Status) for the given hardware device.<br>
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of analogue input bytes
	 */
	public static int calculateDefaultNumberOfStandardAnalogueInputBytes(HardwareDevice hardwareDevice) {
		// For each standard analogue module adds the default status bytes and default PII bytes
		// for its product class. Example: a module with 2 status and 4 PII bytes plus one with 2
		// and 8 gives 6 + 10 = 16.
		int standardAnalogueInputByteCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
				standardAnalogueInputByteCount += HwconfigRuntimeAnalogueParameterUtil
						.getDefaultNumberOfStatusBytesInStream(module.getProductClass())
						+ HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIIBytesInStream(module.getProductClass());
			}
		}

		return standardAnalogueInputByteCount;
	}

	/**
	 * Calculate the number of analogue output bytes (PIO & Control) for the given hardware device.<br>
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of analogue output bytes
	 */
	public static int calculateDefaultNumberOfStandardAnalogueOutputBytes(HardwareDevice hardwareDevice) {
		// Output counterpart: default control plus default PIO bytes per standard analogue module,
		// looked up by product class.
		int standardAnalogueOutputByteCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
				standardAnalogueOutputByteCount += HwconfigRuntimeAnalogueParameterUtil
						.getDefaultNumberOfControlBytesInStream(module.getProductClass())
						+ HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIOBytesInStream(module.getProductClass());
			}
		}

		return standardAnalogueOutputByteCount;
	}

	/**
	 * Calculate the number of failsafe digital input bits for the given hardware device.
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of digital safe input bits
	 */
	public static int calculateNumberOfFailsafeDigitalInputBits(HardwareDevice hardwareDevice) {
		// Counts one bit per input. FCU modules are tested first and get 7 bits on top of their
		// inputs, and the else-if means an FCU module is not also counted by the failsafe digital
		// branch. Example: an FCU with 4 inputs and a failsafe digital module with 8 gives (4 + 7)
		// + 8 = 19.
		int safeInputBitCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isFCUModule(deviceId)) {
				safeInputBitCount += ((IOModule) module).getInputs().size();
				safeInputBitCount += 7; // additional FCU input bits
			} else if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId)) {
				safeInputBitCount += ((IOModule) module).getInputs().size();
			}
		}

		return safeInputBitCount;
	}

	/**
	 * Calculate the number of failsafe digital output bits for the given hardware device.<br>
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of digital safe output bits
	 */
	public static int calculateNumberOfFailsafeDigitalOutputBits(HardwareDevice hardwareDevice) {
		// One bit per output: FCU modules add 3 bits on top of their outputs, failsafe digital
		// modules add their outputs, and BSW power modules add theirs through a cast to
		// BSWPowerModule. The else-if chain counts each module once. Example: an FCU with 2
		// outputs and a BSW power module with 4 gives (2 + 3) + 4 = 9.
		int safeOutputBitCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isFCUModule(deviceId)) {
				safeOutputBitCount += ((IOModule) module).getOutputs().size();
				safeOutputBitCount += 3; // additional FCU output bits
			} else if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId)) {
				safeOutputBitCount += ((IOModule) module).getOutputs().size();
			} else if (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module)) {
				safeOutputBitCount += ((BSWPowerModule) module).getOutputs().size();
			}
		}

		return safeOutputBitCount;
	}

	/**
	 * Calculate the number of failsafe analogue input bytes for the given hardware device.<br>
	 * Plugs failsafe analogue input bytes with default number of relevant bytes,
	 * special handling for PVM modules, which count with a fixed number of bytes.
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of analogue safe input bytes
	 */
	public static int calculateDefaultNumberOfFailsafeAnalogueInputBytes(HardwareDevice hardwareDevice) {
		// Non-PVM failsafe analogue modules contribute their default status plus PII bytes by
		// product class, while PVM analogue modules add a fixed 3 whatever their product class.
		// Example: one failsafe analogue module with 2 status and 4 PII bytes and one PVM module
		// give 6 + 3 = 9.
		int safeAnalogueInputByteCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(deviceId) && !HwconfigDeviceIDUtils.isPVMAnalogueIOModule(deviceId)) {
				safeAnalogueInputByteCount += HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfStatusBytesInStream(module.getProductClass())
					+ HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIIBytesInStream(module.getProductClass());
			} else if (HwconfigDeviceIDUtils.isPVMAnalogueIOModule(deviceId)) {
				safeAnalogueInputByteCount += 3; // pvm specific
			}
		}
		return safeAnalogueInputByteCount;
	}

	/**
	 * Calculate the number of PVM produce bytes, the default number of status and
	 * PII bytes of the PVM analogue modules.
	 */
	public static int calculateDefaultNumberOfPVMProduceBytes(HardwareDevice hardwareDevice) {

		// Unlike the fixed 3 counted per PVM module in
		// calculateDefaultNumberOfFailsafeAnalogueInputBytes, this sums the default status and PII
		// bytes looked up from each PVM analogue module's product class; other modules contribute
		// 0.
		int safeAnalogueInputByteCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();

			if (HwconfigDeviceIDUtils.isPVMAnalogueIOModule(deviceId)) {
				safeAnalogueInputByteCount += HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfStatusBytesInStream(module.getProductClass())
						+ HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIIBytesInStream(module.getProductClass());
			}
		}

		return safeAnalogueInputByteCount;
	}

	/**
	 * Calculate the number of failsafe analogue output bytes (PIO & Control) for the given hardware device.<br>
	 * 
	 * @param hardwareDevice hardwareDevice
	 * @return number of analogue safe output bytes
	 */
	public static int calculateDefaultNumberOfFailsafeAnalogueOutputBytes(HardwareDevice hardwareDevice) {
		// Adds default control plus PIO bytes for every failsafe analogue module by product class;
		// PVM analogue modules are not set apart here, unlike in the input count.
		int safeAnalogueOutputByteCount = 0;

		Iterator<Module> moduleIterator = hardwareDevice.getLogicalModules().iterator();
		while (moduleIterator.hasNext()) {
			Module module = moduleIterator.next();
			final int deviceId = module.getMetaData().getDeviceId();
			if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(deviceId)) {
				safeAnalogueOutputByteCount += HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfControlBytesInStream(module.getProductClass())
					+ HwconfigRuntimeAnalogueParameterUtil.getDefaultNumberOfPIOBytesInStream(module.getProductClass());
			}
		}

		return safeAnalogueOutputByteCount;
	}

	/**
	 * Collect the status and pii variables with the given safety type from the
	 * simulated IO of the hardware device, that should be subject to production
	 */
	public static EList<HwconfigIMVariable> getAllSimulatedProductionIMVars(Safetytype safety,
			HardwareDevice hardwareDevice) {
		// The result holds the failsafe simulated IO's variables before the standard one's, and
		// within each, status variables come before PII. A missing simulated IO module contributes
		// nothing.
		EList<HwconfigIMVariable> imVarList = new BasicEList<HwconfigIMVariable>();
		addSafetyStatusAndPiiVariables(hardwareDevice.getFsSimuIO(), safety, imVarList);
		addSafetyStatusAndPiiVariables(hardwareDevice.getStSimuIO(), safety, imVarList);

		return imVarList;
	}

	/**
	 * Add status and pii variables with given safety type for given hardware module
	 *
	 */
	private static void addSafetyStatusAndPiiVariables(Module hardwareModule, Safetytype safety,
			EList<HwconfigIMVariable> imVarList) {
		// Two passes over the module's IO points: the first keeps status variables whose safety
		// type equals the argument, the second the PII ones. Only the cyclic process image is
		// read; structures without one are skipped and acyclic images are ignored.
		if (hardwareModule == null) {
			return;
		}
		Iterator<IOPoint> ioPointIterator = HwconfigModelUtils.getIOPoints(hardwareModule).iterator();
		while (ioPointIterator.hasNext()) {
			IOPoint ioPoint = ioPointIterator.next();
			EList<Structure> structures = ioPoint.getStructures();
			Iterator<Structure> structuresIterator = structures.iterator();
			while (structuresIterator.hasNext()) {
				Structure structure = structuresIterator.next();
				if (structure.getProcessImage() != null) {
					Iterator<HwconfigIMVariable> imVarIterator = structure.getProcessImage().getStatus().iterator();
					while (imVarIterator.hasNext()) {
						HwconfigIMVariable var = imVarIterator.next();
						// Variables of the other safety type are dropped, so calling with SAFE and
						// then with STANDARD splits one module's variables into two lists.
						if (var.getSafetytype() == safety) {
							imVarList.add(var);
						}
					}
				}
			}
		}
		// A fresh iterator restarts the walk for the PII pass, because the first one is exhausted.
		ioPointIterator = HwconfigModelUtils.getIOPoints(hardwareModule).iterator();
		while (ioPointIterator.hasNext()) {
			IOPoint ioPoint = ioPointIterator.next();
			EList<Structure> structures = ioPoint.getStructures();
			Iterator<Structure> structuresIterator = structures.iterator();
			while (structuresIterator.hasNext()) {
				Structure structure = structuresIterator.next();
				if (structure.getProcessImage() != null) {
					Iterator<HwconfigIMVariable> imVarIterator = structure.getProcessImage().getPii().iterator();
					while (imVarIterator.hasNext()) {
						HwconfigIMVariable var = imVarIterator.next();
						if (var.getSafetytype() == safety) {
							imVarList.add(var);
						}
					}
				}
			}
		}

	}

	/**
	 * Collect the control and pio variables with the given safety type from the
	 * simulated IO of the hardware device, that should be subject to consumption
	 */
	public static EList<IMAbstractVariable> getAllSimulatedConsumptionIMVars(Safetytype safety,
			HardwareDevice hardwareDevice) {
		// Consumption counterpart: control then PIO variables of the failsafe simulated IO, then
		// of the standard simulated IO, each filtered by safety type. The list is typed by
		// IMAbstractVariable and holds the HwconfigIMVariable entries added to it.
		EList<IMAbstractVariable> imVarList = new BasicEList<IMAbstractVariable>();
		addSafetyControlAndPioVariables(hardwareDevice.getFsSimuIO(), safety, imVarList);
		addSafetyControlAndPioVariables(hardwareDevice.getStSimuIO(), safety, imVarList);

		return imVarList;
	}

	/**
	 * Same two-pass walk as addSafetyStatusAndPiiVariables, over control lists first and PIO lists
	 * second, cyclic images only; a null module returns at once.
	 */
	private static void addSafetyControlAndPioVariables(Module hardwareModule, Safetytype safety,
			EList<IMAbstractVariable> imVarList) {
		if (hardwareModule == null) {
			return;
		}
		Iterator<IOPoint> ioPointIterator = HwconfigModelUtils.getIOPoints(hardwareModule).iterator();
		while (ioPointIterator.hasNext()) {
			IOPoint ioPoint = ioPointIterator.next();
			EList<Structure> structures = ioPoint.getStructures();
			Iterator<Structure> structuresIterator = structures.iterator();
			while (structuresIterator.hasNext()) {
				Structure structure = structuresIterator.next();
				if (structure.getProcessImage() != null) {
					Iterator<HwconfigIMVariable> imVarIterator = structure.getProcessImage().getControl().iterator();
					while (imVarIterator.hasNext()) {
						HwconfigIMVariable var = imVarIterator.next();
						if (var.getSafetytype() == safety) {
							imVarList.add(var);
						}
					}
				}
			}
		}
		ioPointIterator = HwconfigModelUtils.getIOPoints(hardwareModule).iterator();
		while (ioPointIterator.hasNext()) {
			IOPoint ioPoint = ioPointIterator.next();
			EList<Structure> structures = ioPoint.getStructures();
			Iterator<Structure> structuresIterator = structures.iterator();
			while (structuresIterator.hasNext()) {
				Structure structure = structuresIterator.next();
				if (structure.getProcessImage() != null) {
					Iterator<HwconfigIMVariable> imVarIterator = structure.getProcessImage().getPio().iterator();
					while (imVarIterator.hasNext()) {
						HwconfigIMVariable var = imVarIterator.next();
						if (var.getSafetytype() == safety) {
							imVarList.add(var);
						}
					}
				}
			}
		}
	}

	/**
	 * True once one runtime module has a standard IO device ID and one has a failsafe device ID,
	 * tested with isFSModule, whereas isOnlySTIO uses isFSIOModule; the loop stops at that point.
	 * A null entity, null address content or an empty module list gives false.
	 */
	public static boolean isMixedFSSTIO(IOSystemEntity ioSystemEntity) {
		boolean result = false;
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null) {
				if (!ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
					EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
					boolean containsSTModules = false;
					boolean containsFSModules = false;
					for (RuntimeModule runtimeModule : runtimeModules) {
						if (HwconfigDeviceIDUtils.isSTIOModule(runtimeModule.getDeviceID())) {
							containsSTModules = true;
						}
						if (HwconfigDeviceIDUtils.isFSModule(runtimeModule.getDeviceID())) {
							containsFSModules = true;
						}
						if (containsFSModules && containsSTModules) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * True only when at least one runtime module has a standard IO device ID and none has a
	 * failsafe IO device ID; the whole list is scanned. A null entity, missing address content or
	 * no runtime modules give false, since containsSTModules stays false.
	 */
	public static boolean isOnlySTIO(IOSystemEntity ioSystemEntity) {
		boolean result = false;
		boolean containsSTModules = false;
		boolean containsFSModules = false;
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null) {
				if (!ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
					EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
					for (RuntimeModule runtimeModule : runtimeModules) {
						if (HwconfigDeviceIDUtils.isSTIOModule(runtimeModule.getDeviceID())) {
							containsSTModules = true;
						}
						if (HwconfigDeviceIDUtils.isFSIOModule(runtimeModule.getDeviceID())) {
							containsFSModules = true;
						}
					}
				}
			}
		}

		if (!containsFSModules && containsSTModules) {
			result = true;
		}
		return result;
	}

	/**
	 * Analogue version of isMixedFSSTIO: standard analogue on one side, failsafe analogue or FCU
	 * on the other, stopping at the first module after which both were seen. Null or empty input
	 * gives false.
	 */
	public static boolean isMixedAnalogueFSSTIO(IOSystemEntity ioSystemEntity) {
		boolean result = false;
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null) {
				if (!ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
					EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
					boolean containsSTModules = false;
					boolean containsFCUFSModules = false;
					for (RuntimeModule runtimeModule : runtimeModules) {
						if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(runtimeModule.getDeviceID())) {
							containsSTModules = true;
						}
						if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(runtimeModule.getDeviceID())) {
							containsFCUFSModules = true;
						}
						if (HwconfigDeviceIDUtils.isFCUModule(runtimeModule.getDeviceID())) {
							containsFCUFSModules = true;
						}
						if (containsFCUFSModules && containsSTModules) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * True when a standard analogue module is present and neither an FCU nor a failsafe analogue
	 * module is. Modules failing all three tests do not affect the result, and the whole list is
	 * scanned. Null or empty input gives false.
	 */
	public static boolean isSTOnlyAnalogueIO(IOSystemEntity ioSystemEntity) {
		boolean containsSTModules = false;
		boolean containsFSModules = false;
		
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null
					&& !ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
				EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
				for (RuntimeModule runtimeModule : runtimeModules) {
					if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(runtimeModule.getDeviceID())) {
						containsSTModules = true;
					}
					if (HwconfigDeviceIDUtils.isFCUModule(runtimeModule.getDeviceID())) {
						containsFSModules = true;
					}
					if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(runtimeModule.getDeviceID())) {
						containsFSModules = true;
					}
				}
			}
		}
		return !containsFSModules && containsSTModules;
	}

	/**
	 * Mirror of isSTOnlyAnalogueIO: true when an FCU or failsafe analogue module is present and no
	 * standard analogue module is.
	 */
	public static boolean isFSOnlyAnalogueIO(IOSystemEntity ioSystemEntity) {
		boolean containsSTModules = false;
		boolean containsFSModules = false;
		
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null
					&& !ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
				EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
				for (RuntimeModule runtimeModule : runtimeModules) {
					if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(runtimeModule.getDeviceID())) {
						containsSTModules = true;
					}
					if (HwconfigDeviceIDUtils.isFCUModule(runtimeModule.getDeviceID())) {
						containsFSModules = true;
					}
					if (HwconfigDeviceIDUtils.isFSAnalogueIOModule(runtimeModule.getDeviceID())) {
						containsFSModules = true;
					}
				}
			}
		}
		return containsFSModules && !containsSTModules;
	}

	/**
	 * True at the first runtime module with a standard or failsafe analogue device ID. FCU modules
	 * do not count here, unlike in getAllAnalogIOModules; hasFCUModules tests them separately.
	 */
	public static boolean hasAnalogModules(IOSystemEntity ioSystemEntity) {
		boolean result = false;
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null) {
				if (!ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
					EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
					boolean containsAnalogModules = false;
					for (RuntimeModule runtimeModule : runtimeModules) {
						if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(runtimeModule.getDeviceID())
								|| HwconfigDeviceIDUtils.isFSAnalogueIOModule(runtimeModule.getDeviceID())) {
							containsAnalogModules = true;
						}
						if (containsAnalogModules) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * True at the first runtime module with an FCU device ID; false for a null entity, null
	 * address content or an empty module list.
	 */
	public static boolean hasFCUModules(IOSystemEntity ioSystemEntity) {
		boolean result = false;
		if (ioSystemEntity != null) {
			if (ioSystemEntity.getAddressContent() != null) {
				if (!ioSystemEntity.getAddressContent().getRuntimeModules().isEmpty()) {
					EList<RuntimeModule> runtimeModules = ioSystemEntity.getAddressContent().getRuntimeModules();
					boolean containsFCUModule  = false;
					for (RuntimeModule runtimeModule : runtimeModules) {
						if (HwconfigDeviceIDUtils.isFCUModule(runtimeModule.getDeviceID())){
							containsFCUModule = true;
						}
						if (containsFCUModule) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Resolves the number of Standard analog input modules on the given Hardware
	 * Device
	 */
	public static int calculateNumberOfSTAnalogInputModules(HardwareDevice hardwareDevice) {
		// Counts logical modules that are IOModule instances, have a standard analogue device ID
		// and have inputs according to hasInputs on that ID. Example: one such input module and
		// one standard analogue module whose ID has no inputs give 1.
		int numberOfAnalogInputModules = 0;
		EList<Module> logicalModules = hardwareDevice.getLogicalModules();
		for (Module module : logicalModules) {
			if (module instanceof IOModule) {
				final int deviceId = module.getMetaData().getDeviceId();
				if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceId)) {
					if (HwconfigDeviceIDUtils.hasInputs(deviceId)) {
						numberOfAnalogInputModules++;
					}
				}
			}
		}
		return numberOfAnalogInputModules;
	}

	/**
	 * Sets both sides of the link: the consumption becomes a dependee of the production, and the
	 * production a dependent of the consumption.
	 */
	public static void establishDependencyRelationship(Production production, Consumption consumption) {
		production.getDependees().add(consumption);
		consumption.getDependents().add(production);
	}

	/**
	 * Scans tasks in order and returns the valid time of the first production whose name equals
	 * productionName, or 0 when none matches, so a found value of 0 looks the same as no match.
	 */
	public static long retrieveValidTime(IOSystemEntity ioSystemEntity, String productionName) {
		long validTime = 0;

		Iterator<Task> iterator = ioSystemEntity.getTasks().iterator();
		while (iterator.hasNext()) {
			Task task = iterator.next();
			Iterator<Production> iteratorProduction = task.getProductions().iterator();
			while (iteratorProduction.hasNext()) {
				Production production = iteratorProduction.next();
				if (production.getProductionName().equals(productionName)) {
					validTime = production.getValidTime();
					return validTime;
				}
			}
		}
		return validTime;
	}

	/**
	 * Consumption counterpart of retrieveValidTime: the grace time of the first consumption with
	 * that name across the tasks, or 0 when none matches.
	 */
	public static long retrieveGraceTime(IOSystemEntity ioSystemEntity, String consumptionName) {
		long graceTime = 0;

		Iterator<Task> iterator = ioSystemEntity.getTasks().iterator();
		while (iterator.hasNext()) {
			Task task = iterator.next();
			Iterator<Consumption> iteratorConsumption = task.getConsumptions().iterator();
			while (iteratorConsumption.hasNext()) {
				Consumption consumption = iteratorConsumption.next();
				if (consumption.getConsumptionName().equals(consumptionName)) {
					graceTime = consumption.getGraceTime();
					return graceTime;
				}
			}
		}
		return graceTime;
	}
	/**
	 * True when any structure has a cyclic process image holding PII or status variables.
	 */
	public static boolean hasIMVarProductions(Module module) {
		
		boolean result = false;

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);

		Iterator<IOPoint> iteratorIOPoints = ioPoints.iterator();
		while (iteratorIOPoints.hasNext()) {
			IOPoint ioPoint = iteratorIOPoints.next();
			EList<Structure> structures = ioPoint.getStructures();

			Iterator<Structure> iteratorStructures = structures.iterator();
			while (iteratorStructures.hasNext()) {
				Structure structure = iteratorStructures.next();
				// Structures without a cyclic process image are skipped. The break ends only the
				// structure loop, but result stays true.
				if (structure.getProcessImage() != null
						&& (!structure.getProcessImage().getPii().isEmpty() || !structure.getProcessImage().getStatus().isEmpty()))
				{
					result = true;
					break;
				}
			}
		}
	
		return result;
	}

	/**
	 * Same test against the acyclic process image: true when any structure's acyclic image holds
	 * PII or status variables. As in hasIMVarProductions, break leaves only the structure loop and
	 * the outer loop carries on with result already true.
	 */
	public static boolean hasIMVarProductionsPVM(Module module) {
		
		boolean result = false;

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);

		Iterator<IOPoint> iteratorIOPoints = ioPoints.iterator();
		while (iteratorIOPoints.hasNext()) {
			IOPoint ioPoint = iteratorIOPoints.next();			
			EList<Structure> structures = ioPoint.getStructures();

			Iterator<Structure> iteratorStructures = structures.iterator();
			while (iteratorStructures.hasNext()) {
				Structure structure = iteratorStructures.next();
				if (structure.getProcessImageAcyclical() != null) {
					if (!structure.getProcessImageAcyclical().getPii().isEmpty() || !structure.getProcessImageAcyclical().getStatus().isEmpty())
					{
						result = true;
						break;
					}
				}
			}
		}
	
		return result;
	}

	/**
	 * Consumption side: true when any cyclic process image holds PIO or control variables;
	 * structures without a cyclic image are skipped.
	 */
	public static boolean hasIMVarConsumptions(Module module) {
		
		boolean result = false;

		EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(module);

		Iterator<IOPoint> iteratorIOPoints = ioPoints.iterator();
		while (iteratorIOPoints.hasNext()) {
			IOPoint ioPoint = iteratorIOPoints.next();
			EList<Structure> structures = ioPoint.getStructures();

			Iterator<Structure> iteratorStructures = structures.iterator();
			while (iteratorStructures.hasNext()) {
				Structure structure = iteratorStructures.next();
				if (structure.getProcessImage() != null) {
					if (!structure.getProcessImage().getPio().isEmpty() || !structure.getProcessImage().getControl().isEmpty())
					{
						result = true;
						break;
					}
				}
			}
		}
	
		return result;
	}

	/**
	 * True only when the entity's type is MODIO; the entity is dereferenced without a null check.
	 */
	public static boolean isModio(IOSystemEntity ioSystemEntity) {
		if(ioSystemEntity.getIoSystemEntityType() == IOSystemEntityType.MODIO) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Read the IO settings from the given runtime configuration settings file.
	 */
	public static IOSettings retrieveExternalDeviceSettings(File externalDeviceSettings) {

		// Unmarshals the whole runtime configuration settings file and returns only its IO
		// settings. The JAXB context for the settings package is built on the first call and kept
		// in jaxbContext; if building it throws, the field stays null and the next call tries
		// again. On a JAXBException the exception and the file's absolute path are logged, an
		// error marker is created, the build is flagged as failed and null is returned.
		try {
			if (jaxbContext == null) {
				jaxbContext = JAXBContext.newInstance("com.dravera.pas.sspbuildsystem.model.external.settings.jaxb");
			}
			// A new Unmarshaller is created on each call; only the context is cached.
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			@SuppressWarnings("unchecked")
			JAXBElement<RuntimeConfigurationSettings> jaxbRoot = (JAXBElement<RuntimeConfigurationSettings>) unmarshaller
					.unmarshal(externalDeviceSettings);
			RuntimeConfigurationSettings configurationSettings = jaxbRoot.getValue();
			IOSettings ioSystemEntitySettings = configurationSettings.getIOSettings();
			return ioSystemEntitySettings;
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Error unmarshaling runtime configuration settings file\n");
			getLogger().error("Check presence of file in location: "
					+ externalDeviceSettings.getAbsolutePath());
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					"Error unmarshaling runtime configuration settings file\n", -1, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}
		return null;
	}

	/**
	 * Unlike a Java assert, a false condition does not stop the caller: the message is logged as
	 * an error, the build-failed flag is set and execution continues.
	 */
	public static void assertStrict(boolean condition, String message) {
		if (!condition) {
			getLogger().error(message);
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * Returns the first task whose fsst equals the argument. The two-task check only logs and
	 * flags the build when it fails, so with one or three tasks the search still runs; an
	 * IllegalStateException is thrown only when no task has the requested fsst.
	 */
	public static Task getTask(SSPSystemEntity sspSystemEntity, Fsst fsst) {
		assertStrict(sspSystemEntity.getTasks().size() == 2, "Single entity modIO entity must contain two tasks!");
		Iterator<Task> iterator = sspSystemEntity.getTasks().iterator();
		while (iterator.hasNext()) {
			Task task = iterator.next();
			if (task.getFsst() == fsst) {
				return task;
			}
		}
		throw new IllegalStateException("This Modulebus IO Entity did not find another task? should be 2.");
	}

}
