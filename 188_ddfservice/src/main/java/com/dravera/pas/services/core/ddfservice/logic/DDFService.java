/*
 * Answers device questions keyed by an order number (or a product class number) and a release
 * cycle number, out of a list of parsed DDFs that is loaded once, on first use, on a separate
 * loader thread and then cached. Most queries take the same path: getDDF picks the DDF that
 * answers for the release, getSystemPart finds the entity's system part by instance name, and then
 * getValue reads a variation point from a group of the first bindings, or cycleTime reads a named
 * cycle time entry. A few questions are passed on to per-entity utility singletons that work on
 * the whole DDF. A missing DDF, part, group or point mostly comes back as null, 0, false, an empty
 * list or UNKNONW_DEVICE rather than as an exception. Class-wide queries scan every DDF and return
 * sorted lists without duplicates.
 */
package com.dravera.pas.services.core.ddfservice.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.ddfservice.logic.parser.DDFProcessor;
import com.dravera.pas.services.core.ddfservice.logic.utils.SystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.VariationPointUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFEthipAdapterSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFModuleBusSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFNetworkManagerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCRuntimeSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfibusSlaveSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProfisafeSlaveSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.EthipAdapterSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSPLCRuntimeSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ModbusTcpUdpSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ModulebusSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerFSSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerSTSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STPLCRuntimeSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.EntityCycleTimeType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.GeneralProductInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.PSS4000Product;
import com.dravera.pas.services.core.ddfservice.model.jaxb.ProductType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointBindingsType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointGroupType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.VariationPointType;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * The device description service: answers every question about a device out of the device
 * description files (DDF, "*.ddf.xml") of the folder "ddf" of this plug-in, which DDFProcessor
 * reads once, each file's checksum checked. A DDF describes one product class (its ProductNumber)
 * in one release cycle (its InternalReleaseNumber); its ProductType entries are the order numbers
 * (the class and its variants) it describes. A DDF answers for a release cycle from its
 * MinimalSupportedReleaseNumber up to its own; of several, the nearest one above answers.
 * <p>
 * Registered through the extension point named after IDDFService (plugin.xml). Cycle times are
 * given in microseconds, as the DDF holds them.
 */
public class DDFService implements IDDFService {

	/** The folder of this plug-in that holds the device description files. */
	public static final String DDF_FOLDER = "ddf"; //$NON-NLS-1$

	/** Variation point groups the service reads below the "other" group of an entity. */
	private static final String MUTUALLY_EXCLUSIVE_GROUP = "MutuallyExclusiveCapabilities"; //$NON-NLS-1$
	private static final String FIXED_CONFIGURATION_GROUP = "FixedConfiguration"; //$NON-NLS-1$
	/**
	 * Group name used by getOtherInt, isSet, getRuntime, the Modbus check and both sub-group
	 * lookups, so changing it moves every one of those lookups together.
	 */
	private static final String OTHER_GROUP = "other"; //$NON-NLS-1$

	/** Variation points of the "other" group of the entities named beside them. */
	private static final String BIND_TO_POOL = "BindToPool"; // DeviceManager //$NON-NLS-1$
	private static final String FW_UPDATE = "FwUpdate"; // DeviceManager //$NON-NLS-1$
	private static final String BIND_TO_SD_CARD = "BindToSDCard"; // ProjectServer //$NON-NLS-1$
	private static final String DOWNLOAD_UPLOAD_PROJECT_SOURCE = "DownloadUploadProjectSource"; // ProjectServer //$NON-NLS-1$
	private static final String PARAMETER_PLACEMENT = "ParameterPlacement"; // any entity //$NON-NLS-1$
	private static final String PERMANENT_SYSLOG = "PermanentSyslog"; // any entity //$NON-NLS-1$
	private static final String DOWNLOAD_WITH_BACKUP_COPY = "DownloadWithBackupCopy"; // any entity //$NON-NLS-1$
	private static final String SERVICE_VERSION_SNAPSHOT = "ServiceVersionSnapshotNumber"; // any entity //$NON-NLS-1$
	/**
	 * These two are not read as variation points: networkManagerCycleTime uses them as the names
	 * of cycle time entries of the network manager's part, and only the multiplier fields of those
	 * entries are returned.
	 */
	private static final String TX_PDO_CYCLE_MULTIPLIER = "TxPdoCycleMultiplier"; // network manager cycle time //$NON-NLS-1$
	private static final String TX_SPDO_CYCLE_MULTIPLIER = "TxSpdoCycleMultiplier"; // network manager cycle time //$NON-NLS-1$

	/**
	 * A folder or a single file, handed as it stands to DDFProcessor.parseFiles on first use.
	 */
	private final File _ddfLocation;
	/**
	 * Stays null until a load succeeds and then holds the same list for the life of the service;
	 * only getDDFs writes it, while holding the instance lock.
	 */
	private List<DDFType> _ddfs;

	/**
	 * The service as the registry creates it: the DDFs of this plug-in's folder "ddf".
	 */
	public DDFService() {
		// The folder is resolved when the service is created; only the parsing waits for the first
		// query.
		this(getBundleDDFLocation());
	}

	/**
	 * @param ddfLocation a folder of DDF files, or one DDF file
	 */
	public DDFService(File ddfLocation) {
		// Nothing is checked here, so a wrong location only shows up on the first query, as the
		// exception thrown by getDDFs.
		_ddfLocation = ddfLocation;
	}

	/**
	 * Finds the bundle's "ddf" entry through FileLocator. Outside an OSGi framework FrameworkUtil
	 * finds no bundle; with no bundle, or no such entry, the relative path "ddf" is used, which
	 * resolves against the working directory.
	 */
	private static File getBundleDDFLocation() {
		Bundle bundle = FrameworkUtil.getBundle(DDFService.class);
		URL url = bundle == null ? null : FileLocator.find(bundle, new Path(DDF_FOLDER), null);
		if (url == null) {
			return new File(DDF_FOLDER);
		}
		try {
			// toFileURL turns the bundle entry URL into a file: URL, whose path the File can then
			// open on disk.
			return new File(FileLocator.toFileURL(url).getPath());
		} catch (IOException e) {
			// A failed conversion is logged and falls back to the same relative folder, so
			// construction does not throw here.
			ExceptionLogger.logException(e);
			return new File(DDF_FOLDER);
		}
	}

	/**
	 * The DDFs, read on first use. A file whose checksum fails throws PASCRCException here, on
	 * every use, so no answer comes out of a changed file.
	 */
	private synchronized List<DDFType> getDDFs() {
		// Because the method is synchronized, callers that arrive while the load runs wait for it
		// rather than starting a second parse.
		if (_ddfs == null) {
			// JAXB's first load runs deeper than a small stack holds (113's event forwarder thread,
			// 64 KB, asks first on a network scan): the files are read on a thread of the default size.
			// JAXB looks for the model's ObjectFactory and its implementation through the context
			// class loader: that thread's is this plug-in's.
			FutureTask<List<DDFType>> load = new FutureTask<List<DDFType>>(() -> DDFProcessor.parseFiles(_ddfLocation));
			// The Thread is created without a stack size argument, so it gets the JVM's default
			// stack size.
			Thread loader = new Thread(load, "DDF loader"); //$NON-NLS-1$
			// Set before start, so the parse running on the new thread sees this class loader from
			// its first step.
			loader.setContextClassLoader(DDFService.class.getClassLoader());
			loader.start();
			try {
				// get blocks the calling thread until parseFiles returns or throws. _ddfs is
				// assigned only on success, so after a failure it stays null and the next query
				// parses again.
				_ddfs = load.get();
			} catch (ExecutionException e) {
				// Unchecked exceptions from the parse reach the caller unwrapped and with their
				// own type.
				if (e.getCause() instanceof RuntimeException) {
					throw (RuntimeException) e.getCause();
				}
				// Any other cause is logged, then rethrown inside a RuntimeException whose message
				// names the location and the cause.
				ExceptionLogger.logException(e.getCause());
				throw new RuntimeException("The device description files could not be read from " + _ddfLocation + ": " + e.getCause(), e.getCause()); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (InterruptedException e) {
				// If the waiting caller is interrupted, that also comes out as an unchecked
				// exception.
				throw new RuntimeException(e);
			}
		}
		return _ddfs;
	}

	// ---------------------------------------------------------------- lookups of a DDF

	private static GeneralProductInfoType info(DDFType ddf) {
		// Casts the platform part without a check; describes checks the type before it calls this,
		// so DDFs reached through getDDF, getLatestDDF and getDDFs(String) pass the cast.
		return ((PSS4000Product) ddf.getPlatformSpecificPart()).getGeneralProductInfo();
	}

	private static String productClassOf(DDFType ddf) {
		// The ProductNumber is turned into text with String.valueOf, so it can be compared with
		// order number strings.
		return String.valueOf(info(ddf).getProductNumber());
	}

	/** The DDF describes the order number, or is the DDF of that product class. */
	private static boolean describes(DDFType ddf, String orderNumber) {
		// A null order number, or a DDF whose platform part is of another type, never matches.
		if (orderNumber == null || !(ddf.getPlatformSpecificPart() instanceof PSS4000Product)) {
			return false;
		}
		// Example: a DDF with product number 100 that lists order numbers "101" and "102"
		// describes "101", "102" and "100", but not "103".
		for (ProductType productType : info(ddf).getProductType()) {
			if (orderNumber.equals(productType.getOrderNumber())) {
				return true;
			}
		}
		return orderNumber.equals(productClassOf(ddf));
	}

	/**
	 * Keeps every release of the order number, in the order the DDFs were loaded.
	 */
	private List<DDFType> getDDFs(String orderNumber) {
		List<DDFType> ddfs = new ArrayList<DDFType>();
		for (DDFType ddf : getDDFs()) {
			if (describes(ddf, orderNumber)) {
				ddfs.add(ddf);
			}
		}
		return ddfs;
	}

	/** The DDF that answers for the order number in the release cycle, or null. */
	private DDFType getDDF(String orderNumber, int releaseCycleNumber) {
		DDFType found = null;
		for (DDFType ddf : getDDFs(orderNumber)) {
			int release = info(ddf).getInternalReleaseNumber();
			// An exact release match ends the search at once; if several DDFs share that release,
			// the first loaded one answers.
			if (release == releaseCycleNumber) {
				return ddf;
			}
			// Example with DDFs of release 3 (minimal 1), 5 (minimal 2) and 7 (minimal 4): asking
			// for 4 skips 3 because it is lower, takes 5 and keeps it over 7 because 5 < 7; asking
			// for 8 finds nothing above and gives null. A DDF of a lower release is never chosen.
			if (info(ddf).getMinimalSupportedReleaseNumber() <= releaseCycleNumber && release > releaseCycleNumber
					&& (found == null || release < info(found).getInternalReleaseNumber())) {
				found = ddf;
			}
		}
		// null when no DDF of the order number covers the release; callers turn that into null, 0
		// or false.
		return found;
	}

	/** The DDF of the latest release cycle of the order number, or null. */
	private DDFType getLatestDDF(String orderNumber) {
		DDFType latest = null;
		for (DDFType ddf : getDDFs(orderNumber)) {
			// The strict > keeps the first loaded of two DDFs with the same release.
			if (latest == null || info(ddf).getInternalReleaseNumber() > info(latest).getInternalReleaseNumber()) {
				latest = ddf;
			}
		}
		return latest;
	}

	/** The latest DDF of the product class; else the latest of an order number so named. */
	private DDFType getProductClassDDF(String productClass) {
		DDFType latest = null;
		for (DDFType ddf : getDDFs()) {
			// DDFs whose own ProductNumber equals the text come first, the latest release among
			// them winning.
			if (ddf.getPlatformSpecificPart() instanceof PSS4000Product && productClassOf(ddf).equals(productClass)
					&& (latest == null || info(ddf).getInternalReleaseNumber() > info(latest).getInternalReleaseNumber())) {
				latest = ddf;
			}
		}
		// Only when no DDF has that product number is the text looked up as an order number,
		// through describes.
		return latest != null ? latest : getLatestDDF(productClass);
	}

	private static SystemPartType getSystemPart(DDFType ddf, String entityName) {
		// A null DDF or a null entity name gives null, which getGroup and the callers treat as
		// absent; that is how an unknown order number or a capability without an entity ends up as
		// 0 or false.
		if (ddf != null && entityName != null && ddf.getPlatformSpecificPart() instanceof PSS4000Product) {
			for (SystemPartType systemPart : ((PSS4000Product) ddf.getPlatformSpecificPart()).getSystemPart()) {
				// Entity instance names are compared exactly, with case, unlike the variation
				// point and cycle time names matched further down.
				if (entityName.equals(systemPart.getEntityInstanceName())) {
					return systemPart;
				}
			}
		}
		return null;
	}

	/** A group of the first variation point bindings of the part, or null. */
	private static VariationPointGroupType getGroup(SystemPartType systemPart, String groupName) {
		if (systemPart == null || systemPart.getSpecificSystemPartProperties() == null) {
			return null;
		}
		List<VariationPointBindingsType> bindings = systemPart.getSpecificSystemPartProperties().getVariationPointBindings();
		// Only the first VariationPointBindings element is searched, and an empty bindings list
		// gives null; groups in later elements are not seen.
		return bindings.isEmpty() ? null : VariationPointUtils.getInstance().getVariationPointGroup(bindings.get(0), groupName);
	}

	/** A group below the "other" group of the part, or null. */
	private static VariationPointGroupType getOtherSubGroup(SystemPartType systemPart, String groupName) {
		VariationPointGroupType other = getGroup(systemPart, OTHER_GROUP);
		// The sub-group is looked up among the children of the part's "other" group, by the same
		// VariationPointUtils matching as the top-level groups.
		return other == null ? null : VariationPointUtils.getInstance().getVariationPointGroup(other.getVariationPointGroup(), groupName);
	}

	/** The value of a variation point of the group, or null where the part, group or point is missing. */
	private static String getValue(SystemPartType systemPart, String groupName, String variationPointName) {
		VariationPointGroupType group = getGroup(systemPart, groupName);
		if (group != null) {
			for (VariationPointType variationPoint : group.getVariationPoint()) {
				// Names are matched ignoring case, and the first matching point in the group wins.
				if (variationPoint.getVariationPointName().equalsIgnoreCase(variationPointName)) {
					return variationPoint.getValue();
				}
			}
		}
		return null;
	}

	private static int getOtherInt(DDFType ddf, String entityName, String variationPointName) {
		String value = getValue(getSystemPart(ddf, entityName), OTHER_GROUP, variationPointName);
		// An absent point reads as 0, and a present one goes through verifyIntegerValue, so a
		// point set to 0 and a missing point look the same to every caller.
		return value == null ? 0 : VariationPointUtils.getInstance().verifyIntegerValue(value);
	}

	/** A variation point of the entity's "other" group is set when its value is not 0. */
	private static boolean isSet(DDFType ddf, String entityName, String variationPointName) {
		// Any non-zero number counts as set, negative ones included.
		return getOtherInt(ddf, entityName, variationPointName) != 0;
	}

	/** The variation point is set in the "other" group of any entity of the DDF. */
	private static boolean isSetOnDevice(DDFType ddf, String variationPointName) {
		// Checks every system part in DDF order and stops at the first that has the point set; a
		// null DDF gives false.
		if (ddf != null && ddf.getPlatformSpecificPart() instanceof PSS4000Product) {
			for (SystemPartType systemPart : ((PSS4000Product) ddf.getPlatformSpecificPart()).getSystemPart()) {
				if (isSet(ddf, systemPart.getEntityInstanceName(), variationPointName)) {
					return true;
				}
			}
		}
		return false;
	}

	private static EntityCycleTimeType getCycleTime(DDFType ddf, String entityName, String cycleTimeName) {
		SystemPartType systemPart = getSystemPart(ddf, entityName);
		if (systemPart != null && systemPart.getCommonSystemPartProperties() != null) {
			for (EntityCycleTimeType cycleTime : systemPart.getCommonSystemPartProperties().getEntityCycleTime()) {
				// Entry names are matched ignoring case, and the first matching entry wins.
				if (cycleTime.getEntityName().equalsIgnoreCase(cycleTimeName)) {
					return cycleTime;
				}
			}
		}
		return null;
	}

	/**
	 * Selectors for cycleTime; being plain ints, any value other than 0 to 3 ends up in the
	 * maximum multiplier branch.
	 */
	private static final int MIN = 0, MAX = 1, DEFAULT = 2, MIN_MULTIPLIER = 3, MAX_MULTIPLIER = 4;

	/** One value of a cycle time entry of an entity; 0 where the DDF has none. */
	private int cycleTime(String orderNumber, int releaseCycleNumber, String entityName, String cycleTimeName, int which) {
		// When getDDF gives null, getSystemPart and getCycleTime both give null, so an unknown
		// order number or release answers 0.
		EntityCycleTimeType cycleTime = getCycleTime(getDDF(orderNumber, releaseCycleNumber), entityName, cycleTimeName);
		if (cycleTime == null) {
			return 0;
		}
		switch (which) {
		case MIN:
			return cycleTime.getMinimumCycleTime();
		case MAX:
			return cycleTime.getMaximumCycleTime();
		case DEFAULT:
			return cycleTime.getDefaultCycleTime();
		case MIN_MULTIPLIER:
			// An entry without a CycleMultiplier answers 0 for both multiplier selectors, while
			// its three times still answer.
			return cycleTime.getCycleMultiplier() == null ? 0 : cycleTime.getCycleMultiplier().getMinimum();
		default:
			return cycleTime.getCycleMultiplier() == null ? 0 : cycleTime.getCycleMultiplier().getMaximum();
		}
	}

	/** The entity's cycle time entry named after the entity itself. */
	private int entityCycleTime(String orderNumber, int releaseCycleNumber, String entityName, int which) {
		// Used for entities whose own cycle time entry carries the entity's name, e.g. the Modbus,
		// PROFINET and device manager entities below.
		return cycleTime(orderNumber, releaseCycleNumber, entityName, entityName, which);
	}

	/** The network manager of the device: the FS one where it has one, else the ST one, else null. */
	private static IDDFNetworkManagerSystemEntity getNetworkManager(DDFType ddf) {
		if (ddf == null) {
			return null;
		}
		// The FS network manager is checked first, so a DDF that supports both reports the FS one,
		// and the ST one only answers where FS is absent.
		if (NetworkManagerFSSystemEntityUtils.getInstance().isCapabilitySupported(ddf)) {
			return NetworkManagerFSSystemEntityUtils.getInstance();
		}
		if (NetworkManagerSTSystemEntityUtils.getInstance().isCapabilitySupported(ddf)) {
			return NetworkManagerSTSystemEntityUtils.getInstance();
		}
		return null;
	}

	private static String getNetworkManagerName(DDFType ddf) {
		IDDFNetworkManagerSystemEntity networkManager = getNetworkManager(ddf);
		// null when neither network manager is supported, which makes networkManagerValue and the
		// cycle time lookups answer 0.
		return networkManager == null ? null : ((IDDFSystemEntity) networkManager).getSystemEntityName();
	}

	/** The runtime of the capability, or null for another capability or a device without it. */
	private static IDDFPLCRuntimeSystemEntity getRuntime(DDFType ddf, SupportedCapabilities capability) {
		IDDFPLCRuntimeSystemEntity runtime = null;
		if (capability == SupportedCapabilities.FS_RUNTIME_CAPABILITY) {
			runtime = FSPLCRuntimeSystemEntityUtils.getInstance();
		} else if (capability == SupportedCapabilities.ST_RUNTIME_CAPABILITY) {
			runtime = STPLCRuntimeSystemEntityUtils.getInstance();
		}
		// A runtime counts only when the DDF supports it and its system part has an "other" group;
		// any other capability, a null DDF or a missing group gives null, so the task counts
		// become 0.
		return runtime != null && ddf != null && runtime.isCapabilitySupported(ddf) && getGroup(runtime.getSystemEntity(ddf), OTHER_GROUP) != null
				? runtime : null;
	}

	/** The device class that a performance class belongs to ("PSSu PLC" to "PSSu", "PMI 4" to "PMI"). */
	private static String getDeviceClass(String performanceClass) {
		// A missing performance class maps to UNKNONW_DEVICE, which the device class checks then
		// compare like any other text.
		if (performanceClass == null) {
			return UNKNONW_DEVICE;
		}
		for (String deviceClass : new String[] { PSSu_DEVICE_CLASS, PSS67_DEVICE_CLASS, PMI_DEVICE_CLASS, PC_DEVICE_CLASS }) {
			// With a device class X, the performance class "X" or "X 4" maps to X, while "Xa" does
			// not, because a space must follow the prefix; the first device class in the array
			// that matches wins.
			if (performanceClass.equals(deviceClass) || performanceClass.startsWith(deviceClass + " ")) { //$NON-NLS-1$
				return deviceClass;
			}
		}
		// Any other performance class is its own device class, so it can still be used as a filter
		// by getOrderNumbersFromDeviceClass.
		return performanceClass;
	}

	private String getPerformanceClass(String orderNumber) {
		// Read from the latest release of the order number, not from any particular release cycle.
		DDFType ddf = getLatestDDF(orderNumber);
		return ddf == null ? null : info(ddf).getPerformanceClass();
	}

	private static List<String> getOrderNumbers(DDFType ddf) {
		List<String> orderNumbers = new ArrayList<String>();
		for (ProductType productType : info(ddf).getProductType()) {
			orderNumbers.add(productType.getOrderNumber());
		}
		return orderNumbers;
	}

	private List<String> getOrderNumbersWhere(String deviceClass, String performanceClass, String productClass) {
		// The TreeSet sorts the order numbers and drops repeats, since one order number is listed
		// in the DDFs of several releases.
		TreeSet<String> orderNumbers = new TreeSet<String>();
		for (DDFType ddf : getDDFs()) {
			String ddfPerformanceClass = info(ddf).getPerformanceClass();
			// A null filter admits every DDF, so with all three null every order number of every
			// DDF is collected.
			if ((deviceClass == null || deviceClass.equals(getDeviceClass(ddfPerformanceClass)))
					&& (performanceClass == null || performanceClass.equals(ddfPerformanceClass))
					&& (productClass == null || productClass.equals(productClassOf(ddf)))) {
				orderNumbers.addAll(getOrderNumbers(ddf));
			}
		}
		return new ArrayList<String>(orderNumbers);
	}

	// ---------------------------------------------------------------- products and releases

	@Override
	public List<String> getAllOrderNumbers() {
		return getOrderNumbersWhere(null, null, null);
	}

	@Override
	public String getProductType(String orderNumber) {
		// The name comes from the latest DDF's ProductType entries, matched exactly; a DDF found
		// only through its product class number, with no entry for that order number, gives
		// UNKNONW_DEVICE.
		DDFType ddf = getLatestDDF(orderNumber);
		if (ddf != null) {
			for (ProductType productType : info(ddf).getProductType()) {
				if (orderNumber.equals(productType.getOrderNumber())) {
					return productType.getName();
				}
			}
		}
		return UNKNONW_DEVICE;
	}

	@Override
	public String getProductClass(String orderNumber) {
		DDFType ddf = getLatestDDF(orderNumber);
		// Takes the product class from the latest release, whatever release the caller has in
		// mind.
		return ddf == null ? UNKNONW_DEVICE : productClassOf(ddf);
	}

	@Override
	public String getProductClassNumber(String orderNumber, int releaseCycleNumber) {
		// Unlike getProductClass, this depends on the release; it is null when no DDF answers for
		// it.
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? null : productClassOf(ddf);
	}

	@Override
	public String getOrderNumber(String productIdentifier) {
		// An identifier that some DDF describes, as an order number or a product class, comes back
		// unchanged; anything else is taken as a product type name.
		return getLatestDDF(productIdentifier) != null ? productIdentifier : getOrderNumberFromProductType(productIdentifier);
	}

	@Override
	public String getOrderNumberFromProductType(String productType) {
		// The first DDF in load order whose ProductType name equals the text exactly decides; null
		// when none does.
		for (DDFType ddf : getDDFs()) {
			for (ProductType type : info(ddf).getProductType()) {
				if (type.getName().equals(productType)) {
					return type.getOrderNumber();
				}
			}
		}
		return null;
	}

	/**
	 * The order number as the devices of release 4 on report it: the order number of their
	 * product class, which all variants of the class share.
	 */
	@Override
	public String convertToOrderNumberR4(String orderNumber) {
		// An order number that no DDF describes comes back unchanged.
		DDFType ddf = getLatestDDF(orderNumber);
		return ddf == null ? orderNumber : productClassOf(ddf);
	}

	/** What the product type adds to the product type of its class, e.g. "T" or "R"; "" for the class itself. */
	@Override
	public String getVariant(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		if (ddf == null) {
			return null;
		}
		// Both names come from the latest DDFs, while the release only decides whether null is
		// returned. Example: product type "X T" with class type "X" gives " T", trimmed to "T",
		// and equal names give "".
		String productType = getProductType(orderNumber);
		String classType = getProductType(productClassOf(ddf));
		// If the product type does not start with the class's type, for instance because the class
		// number is not listed as a product type, the whole product type comes back.
		return productType.startsWith(classType) ? productType.substring(classType.length()).trim() : productType;
	}

	@Override
	public List<Integer> getAvailableReleaseCycleNumbers(String orderNumber) {
		// Sorted ascending, each release once, including releases that only differ by load order.
		TreeSet<Integer> releaseCycleNumbers = new TreeSet<Integer>();
		for (DDFType ddf : getDDFs(orderNumber)) {
			releaseCycleNumbers.add(info(ddf).getInternalReleaseNumber());
		}
		return new ArrayList<Integer>(releaseCycleNumbers);
	}

	@Override
	public int getLatestReleaseCycleNumber(String orderNumber) {
		DDFType ddf = getLatestDDF(orderNumber);
		// 0 for an order number that no DDF describes.
		return ddf == null ? 0 : info(ddf).getInternalReleaseNumber();
	}

	@Override
	public boolean isReleaseNumberSupported(String orderNumber, int releaseCycleNumber) {
		// Also true for a release that only a later DDF covers, e.g. 4 in the getDDF example,
		// where release 5 answers.
		return getDDF(orderNumber, releaseCycleNumber) != null;
	}

	@Override
	public int getReleaseCycleNumber(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// Gives the release of the DDF that answers, so in the getDDF example asking for 4 returns
		// 5; 0 when none answers.
		return ddf == null ? 0 : info(ddf).getInternalReleaseNumber();
	}

	/** "V" major.minor.0, e.g. "V1.9.0". */
	@Override
	public String getFirmwareVersion(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// The bugfix number is left out, and the third place is always written as 0.
		return ddf == null ? null : String.format("V%d.%d.0", info(ddf).getMajorFirmwareVersion(), info(ddf).getMinorFirmwareVersion()); //$NON-NLS-1$
	}

	/** "V" major.minor.bugfix, e.g. "V1.9.2". */
	@Override
	public String getFirmwareVersionIncludingBugfixNumber(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? null
				: String.format("V%d.%d.%d", info(ddf).getMajorFirmwareVersion(), info(ddf).getMinorFirmwareVersion(), info(ddf).getBugfixNumber()); //$NON-NLS-1$
	}

	@Override
	public int getVendorId(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// Taken from the DDF's CANopenVendorID; 0 when no DDF answers.
		return ddf == null ? 0 : info(ddf).getCANopenVendorID();
	}

	@Override
	public int getBuildNumber(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? 0 : info(ddf).getBuildNumber();
	}

	@Override
	public int getBugFixNumber(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? 0 : info(ddf).getBugfixNumber();
	}

	@Override
	public String getIntegrationSlice(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? null : info(ddf).getIntegrationSlice();
	}

	@Override
	public int getServiceVersionSnapshotNumber(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		if (ddf != null) {
			// The cast holds because getDDF only returns DDFs that passed the type check in
			// describes.
			for (SystemPartType systemPart : ((PSS4000Product) ddf.getPlatformSpecificPart()).getSystemPart()) {
				// The first non-zero value across the parts, in DDF order; parts without the point
				// read 0 and are passed over.
				int snapshot = getOtherInt(ddf, systemPart.getEntityInstanceName(), SERVICE_VERSION_SNAPSHOT);
				if (snapshot != 0) {
					return snapshot;
				}
			}
		}
		return 0;
	}

	// ---------------------------------------------------------------- device, performance and product classes

	@Override
	public String getDeviceClassFromProductClass(String productClass) {
		// The device class is derived, through getDeviceClass, from the performance class of the
		// latest DDF of the product class.
		DDFType ddf = getProductClassDDF(productClass);
		return ddf == null ? UNKNONW_DEVICE : getDeviceClass(info(ddf).getPerformanceClass());
	}

	@Override
	public String getPerformanceClassFromProductClass(String productClass) {
		DDFType ddf = getProductClassDDF(productClass);
		return ddf == null ? UNKNONW_DEVICE : info(ddf).getPerformanceClass();
	}

	@Override
	public String getPerformanceClassFromOrderNumber(String orderNumber) {
		// An order number that no DDF describes gives UNKNONW_DEVICE instead of null.
		String performanceClass = getPerformanceClass(orderNumber);
		return performanceClass == null ? UNKNONW_DEVICE : performanceClass;
	}

	@Override
	public List<String> getOrderNumbersFromDeviceClass(String deviceClass) {
		return getOrderNumbersWhere(deviceClass, null, null);
	}

	@Override
	public List<String> getOrderNumbersFromPerformanceClass(String performanceClass) {
		return getOrderNumbersWhere(null, performanceClass, null);
	}

	@Override
	public List<String> getOrderNumbersFromProductClass(int productClass) {
		// The int is turned into text so it matches productClassOf.
		return getOrderNumbersWhere(null, null, String.valueOf(productClass));
	}

	@Override
	public List<String> getPerformanceClassFromDeviceClass(String deviceClass) {
		TreeSet<String> performanceClasses = new TreeSet<String>();
		for (DDFType ddf : getDDFs()) {
			// Collects, sorted and each once, the performance classes whose derived device class
			// equals the argument; a null argument matches none.
			if (getDeviceClass(info(ddf).getPerformanceClass()).equals(deviceClass)) {
				performanceClasses.add(info(ddf).getPerformanceClass());
			}
		}
		return new ArrayList<String>(performanceClasses);
	}

	@Override
	public List<String> getProductTypeFromDeviceClassAndPerformanceClass(String deviceClass, String performanceClass) {
		List<String> productTypes = new ArrayList<String>();
		// The names follow the sorted order numbers, each looked up again in the latest DDF of
		// that order number.
		for (String orderNumber : getOrderNumbersWhere(deviceClass, performanceClass, null)) {
			productTypes.add(getProductType(orderNumber));
		}
		return productTypes;
	}

	@Override
	public boolean isPLCDevice(String orderNumber) {
		// An exact comparison against the latest release's performance class; an unknown order
		// number gives null and therefore false.
		return PSSu_PLC_PERFORMANCE_CLASS.equals(getPerformanceClass(orderNumber));
	}

	@Override
	public boolean isMulti(String orderNumber) {
		return PSSu_MULTI_PERFORMANCE_CLASS.equals(getPerformanceClass(orderNumber));
	}

	@Override
	public boolean isIODevice(String orderNumber) {
		return PSSu_IO_PERFORMANCE_CLASS.equals(getPerformanceClass(orderNumber));
	}

	@Override
	public boolean isPC(String orderNumber) {
		// Compares the derived device class, so every performance class of the PC_DEVICE_CLASS
		// family counts, not only the exact name.
		return PC_DEVICE_CLASS.equals(getDeviceClass(getPerformanceClass(orderNumber)));
	}

	@Override
	public boolean isPMIDevice(String orderNumber) {
		return PMI_DEVICE_CLASS.equals(getDeviceClass(getPerformanceClass(orderNumber)));
	}

	@Override
	public boolean isIP67Device(String orderNumber) {
		return PSS67_DEVICE_CLASS.equals(getDeviceClass(getPerformanceClass(orderNumber)));
	}

	@Override
	public boolean isUnknownDevice(String orderNumber) {
		// True only when no DDF of any release describes the order number.
		return getLatestDDF(orderNumber) == null;
	}

	// ---------------------------------------------------------------- capabilities

	@Override
	public String getEntityName(SupportedCapabilities capability) {
		// The entity name returned here is what isCapabilitySupported, isCapabilitySupportedVarPt
		// and getCapabilityMutExList look up.
		switch (capability) {
		case ST_RUNTIME_CAPABILITY:
			return SystemEntityNames.ST_PLC_RUNTIME_ENTITY;
		case FS_RUNTIME_CAPABILITY:
			return SystemEntityNames.FS_PLC_RUNTIME_ENTITY;
		case MODULEBUS_CAPABILITY:
			return SystemEntityNames.MODULEBUS_ENTITY;
		case SIMULATED_MODULEBUS_CAPABILITY:
			return SystemEntityNames.FS_SIMU_IO_ENTITY;
		case MODBUS_CAPABILITY:
			return SystemEntityNames.MODBUS_TCP_ENTITY;
		case PROFINET_CAPABILITY:
			return SystemEntityNames.PROFINET_ADAPTER_ENTITY;
		case VISU_CAPABILITY:
			return SystemEntityNames.VISU_ENTITY;
		case PROFIBUS_CAPABILITY:
			return SystemEntityNames.PROFIBUS_SLAVE_ENTITY;
		case PROFISAFE_CAPABILITY:
			return SystemEntityNames.PROFISAFE_SLAVE_ENTITY;
		case OPCSERVER_CAPABILITY:
			return SystemEntityNames.OPC_SERVER_ENTITY;
		case DIAGNOSTICSERVER_CAPABILITY:
			return SystemEntityNames.DIAGNOSTIC_SRV_ENTITY;
		case ETHERNETIP_CAPABILITY:
			return SystemEntityNames.ETHIP_ADAPTER_ENTITY;
		case OPCUASERVER_CAPABILITY:
			return SystemEntityNames.OPC_UA_SERVER_ENTITY;
		// The null returned here makes getSystemPart give null, so a capability without a case is
		// never supported and DEVICENET_PROTOCOL never shows up in getExternalProtocols.
		default:
			// DeviceNet has no entity of its own on these devices
			return null;
		}
	}

	/** The device has the capability when its DDF has the capability's entity. */
	@Override
	public boolean isCapabilitySupported(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability) {
		// Only the presence of the entity's part counts, whatever its variation points say.
		return getSystemPart(getDDF(orderNumber, releaseCycleNumber), getEntityName(capability)) != null;
	}

	@Override
	public boolean isAnyCapabilitySupported(String orderNumber, int releaseCycleNumber, Collection<SupportedCapabilities> capabilities) {
		// Stops at the first supported capability; an empty collection gives false.
		for (SupportedCapabilities capability : capabilities) {
			if (isCapabilitySupported(orderNumber, releaseCycleNumber, capability)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isCapabilitySupportedVarPt(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability,
			VariationPoint variationPoint) {
		// The point is read from the capability entity's "other" group under its XML name; a
		// capability without an entity gives false.
		return isVarPSupportedByEntity(orderNumber, releaseCycleNumber, variationPoint, getEntityName(capability));
	}

	@Override
	public boolean isVarPSupportedByFSNetworkManager(String orderNumber, int releaseCycleNumber, VariationPoint variationPoint) {
		return isVarPSupportedByEntity(orderNumber, releaseCycleNumber, variationPoint, SystemEntityNames.NETWORK_MANAGER_SNET_ENTITY_FS);
	}

	@Override
	public boolean isVarPSupportedByEntity(String orderNumber, int releaseCycleNumber, VariationPoint variationPoint, String entityName) {
		// False where the DDF, the entity, the "other" group or the point is missing, or where the
		// point is 0.
		return isSet(getDDF(orderNumber, releaseCycleNumber), entityName, variationPoint.getXmlName());
	}

	/** The capabilities listed (value not 0) in the capability entity's group "MutuallyExclusiveCapabilities". */
	@Override
	public List<SupportedCapabilities> getCapabilityMutExList(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability) {
		List<SupportedCapabilities> capabilities = new ArrayList<SupportedCapabilities>();
		// The group sits below the capability entity's "other" group.
		VariationPointGroupType group = getOtherSubGroup(getSystemPart(getDDF(orderNumber, releaseCycleNumber), getEntityName(capability)),
				MUTUALLY_EXCLUSIVE_GROUP);
		if (group != null) {
			for (VariationPointType variationPoint : group.getVariationPoint()) {
				// Each point whose value is not 0 becomes the enum constant of the same name;
				// valueOf is case-sensitive and throws IllegalArgumentException for a name that is
				// no constant, while points valued 0 are simply left out.
				if (VariationPointUtils.getInstance().verifyIntegerValue(variationPoint.getValue()) != 0) {
					capabilities.add(SupportedCapabilities.valueOf(variationPoint.getVariationPointName()));
				}
			}
		}
		return capabilities;
	}

	@Override
	public List<SupportedExternalProtocols> getExternalProtocols(String orderNumber, int releaseCycleNumber) {
		List<SupportedExternalProtocols> protocols = new ArrayList<SupportedExternalProtocols>();
		// Pairs each protocol with the capability that implies it; the result keeps the order of
		// these rows.
		Object[][] protocolCapabilities = { { SupportedExternalProtocols.MODBUS_PROTOCOL, SupportedCapabilities.MODBUS_CAPABILITY },
				{ SupportedExternalProtocols.PROFIBUS_PROTOCOL, SupportedCapabilities.PROFIBUS_CAPABILITY },
				{ SupportedExternalProtocols.PROFISAFE_PROTOCOL, SupportedCapabilities.PROFISAFE_CAPABILITY },
				{ SupportedExternalProtocols.DEVICENET_PROTOCOL, SupportedCapabilities.DEVICENET_CAPABILITY },
				{ SupportedExternalProtocols.PROFINET_PROTOCOL, SupportedCapabilities.PROFINET_CAPABILITY },
				{ SupportedExternalProtocols.ETHERNET_ST_PROTOCOL, SupportedCapabilities.ETHERNETIP_CAPABILITY } };
		for (Object[] protocolCapability : protocolCapabilities) {
			// Each row costs one getDDF lookup and one system part search.
			if (isCapabilitySupported(orderNumber, releaseCycleNumber, (SupportedCapabilities) protocolCapability[1])) {
				protocols.add((SupportedExternalProtocols) protocolCapability[0]);
			}
		}
		return protocols;
	}

	@Override
	public boolean isExternalProtocolSupported(String orderNumber, int releaseCycleNumber, SupportedExternalProtocols protocol) {
		// Builds the whole protocol list and then checks whether it contains the protocol.
		return getExternalProtocols(orderNumber, releaseCycleNumber).contains(protocol);
	}

	@Override
	public boolean isProfisafeDevice(String orderNumber) {
		// Asks for the latest release; an order number that no DDF describes gives false.
		return isProfisafeDevice(orderNumber, getLatestReleaseCycleNumber(orderNumber));
	}

	@Override
	public boolean isProfisafeDevice(String orderNumber, int releaseCycleNumber) {
		return isCapabilitySupported(orderNumber, releaseCycleNumber, SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	@Override
	public boolean isProfinetDevice(String orderNumber, int releaseCycleNumber) {
		return isCapabilitySupported(orderNumber, releaseCycleNumber, SupportedCapabilities.PROFINET_CAPABILITY);
	}

	@Override
	public boolean isProfibusDevice(String orderNumber, int releaseCycleNumber) {
		return isCapabilitySupported(orderNumber, releaseCycleNumber, SupportedCapabilities.PROFIBUS_CAPABILITY);
	}

	@Override
	public boolean isEthernetIPSupported(String orderNumber, int releaseCycleNumber) {
		return isCapabilitySupported(orderNumber, releaseCycleNumber, SupportedCapabilities.ETHERNETIP_CAPABILITY);
	}

	@Override
	public boolean isEthernetIPDevice(String orderNumber, int releaseCycleNumber) {
		// Gives the same answer as isEthernetIPSupported.
		return isEthernetIPSupported(orderNumber, releaseCycleNumber);
	}

	@Override
	public boolean isOPCUASupported(String orderNumber, int releaseCycleNumber) {
		return isCapabilitySupported(orderNumber, releaseCycleNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY);
	}

	@Override
	public boolean isOPCUAConfigurableArrayAccessTypeSupported(String orderNumber, int releaseCycleNumber) {
		// Reads the point FL1439OPCUACAR from the OPC UA server entity.
		return isCapabilitySupportedVarPt(orderNumber, releaseCycleNumber, SupportedCapabilities.OPCUASERVER_CAPABILITY, VariationPoint.FL1439OPCUACAR);
	}

	@Override
	public boolean isOPCClassicSupported(String orderNumber, int releaseCycleNumber) {
		return isCapabilitySupported(orderNumber, releaseCycleNumber, SupportedCapabilities.OPCSERVER_CAPABILITY);
	}

	@Override
	public boolean isApplicationParametersSupported(String orderNumber, int releaseCycleNumber) {
		// Any entity of the device may carry the point, unlike isVarPSupportedByEntity, which
		// needs the entity named.
		return isSetOnDevice(getDDF(orderNumber, releaseCycleNumber), VariationPoint.FL805APARAMS.getXmlName());
	}

	@Override
	public boolean isParameterPlacementSupported(String orderNumber, int releaseCycleNumber) {
		return isSetOnDevice(getDDF(orderNumber, releaseCycleNumber), PARAMETER_PLACEMENT);
	}

	@Override
	public boolean isPermanentSyslogSupported(String orderNumber, int releaseCycleNumber) {
		return isSetOnDevice(getDDF(orderNumber, releaseCycleNumber), PERMANENT_SYSLOG);
	}

	@Override
	public boolean isDownloadWithBackupCopySupported(String orderNumber, int releaseCycleNumber) {
		return isSetOnDevice(getDDF(orderNumber, releaseCycleNumber), DOWNLOAD_WITH_BACKUP_COPY);
	}

	@Override
	public boolean isPLCMemoryLoadSupported(String orderNumber, int releaseCycleNumber, boolean isFsResource) {
		// isFsResource picks the FS or the ST runtime entity, in whose "other" group the point
		// PQC32776MEM is read.
		return isCapabilitySupportedVarPt(orderNumber, releaseCycleNumber,
				isFsResource ? SupportedCapabilities.FS_RUNTIME_CAPABILITY : SupportedCapabilities.ST_RUNTIME_CAPABILITY, VariationPoint.PQC32776MEM);
	}

	@Override
	public boolean isBindToPoolSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber) {
		// Only the device manager entity's "other" group is read, not the other entities.
		return isSet(getDDF(orderNumber, releaseCycleNumber), SystemEntityNames.DEVICE_MANAGER_ENTITY, BIND_TO_POOL);
	}

	@Override
	public boolean isFwUpdateSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber) {
		return isSet(getDDF(orderNumber, releaseCycleNumber), SystemEntityNames.DEVICE_MANAGER_ENTITY, FW_UPDATE);
	}

	@Override
	public boolean isBindToSDCardSupportedByProjectServerEntity(String orderNumber, int releaseCycleNumber) {
		return isSet(getDDF(orderNumber, releaseCycleNumber), SystemEntityNames.PROJECT_SERVER_ENTITY, BIND_TO_SD_CARD);
	}

	@Override
	public boolean isDownloadUploadProjectSourceSupportedByProjectServerEntity(String orderNumber, int releaseCycleNumber) {
		return isSet(getDDF(orderNumber, releaseCycleNumber), SystemEntityNames.PROJECT_SERVER_ENTITY, DOWNLOAD_UPLOAD_PROJECT_SOURCE);
	}

	/** The value of the variation point "CompilerTarget" of the device, or null. */
	@Override
	public String getCompilerTarget(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		if (ddf != null) {
			for (SystemPartType systemPart : ((PSS4000Product) ddf.getPlatformSpecificPart()).getSystemPart()) {
				// The first part in DDF order whose "other" group holds the point decides,
				// whatever text it has.
				String target = getValue(systemPart, OTHER_GROUP, VariationPoint.COMPILERTARGET.getXmlName());
				if (target != null) {
					return target;
				}
			}
		}
		return null;
	}

	/** The variation point of the group of the entity's bindings as a number; null where there is none. */
	@Override
	public Integer getVariationPointAsInteger(String orderNumber, int releaseCycleNumber, String entityName, String variationPointName,
			String attributeName) {
		// attributeName is used as the group name among the first bindings, so it is not limited
		// to the "other" group.
		String value = getValue(getSystemPart(getDDF(orderNumber, releaseCycleNumber), entityName), attributeName, variationPointName);
		// null only when the point is absent; a present value goes through verifyIntegerValue.
		return value == null ? null : Integer.valueOf(VariationPointUtils.getInstance().verifyIntegerValue(value));
	}

	@Override
	public Map<OnlineAction, Boolean> getOnlineActionCapabilitesForDevice(String orderNumber, int releaseCycleNumber) {
		Map<OnlineAction, Boolean> capabilities = null;
		try {
			// The order number itself is the first key; text that is not a number throws
			// NumberFormatException, which is logged as handled and leads to the all-false map.
			capabilities = DDFOnlineCapabilitiesMap.DEVICE_ONLINE_CAPABILITIES.get(Integer.valueOf(orderNumber));
			// Only when a DDF answers for the release is the product class number tried, so a
			// variant without its own entry gets the actions of its class.
			if (capabilities == null && getDDF(orderNumber, releaseCycleNumber) != null) {
				capabilities = DDFOnlineCapabilitiesMap.DEVICE_ONLINE_CAPABILITIES.get(Integer.valueOf(getProductClassNumber(orderNumber, releaseCycleNumber)));
			}
		} catch (NumberFormatException e) {
			ExceptionLogger.handledException("Order number is not a number: " + orderNumber, e); //$NON-NLS-1$
		}
		// A map found in DEVICE_ONLINE_CAPABILITIES is returned as it stands, not copied, whereas
		// the all-false map is built new on every call.
		if (capabilities == null) {
			// a device of no known kind offers none of the actions
			capabilities = new HashMap<OnlineAction, Boolean>();
			for (OnlineAction action : OnlineAction.values()) {
				capabilities.put(action, Boolean.FALSE);
			}
		}
		return capabilities;
	}

	// ---------------------------------------------------------------- entities, channels, modules

	@Override
	public List<Integer> getSupportedModules(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		IDDFModuleBusSystemEntity moduleBus = ModulebusSystemEntityUtils.getInstance();
		// Modules are listed only where the module bus entity's "other" group has the
		// SUPPORTED_MODULES sub-group; otherwise a new empty list comes back.
		return ddf != null && getOtherSubGroup(moduleBus.getSystemEntity(ddf), IDDFModuleBusSystemEntity.SUPPORTED_MODULES) != null
				? moduleBus.getSupportedHardwareModules(ddf) : new ArrayList<Integer>();
	}

	/** The modules of a device whose configuration is fixed (group "FixedConfiguration" of the module bus); empty for any other. */
	@Override
	public List<String> getFixedConfiguration(String orderNumber, int releaseCycleNumber) {
		List<String> modules = new ArrayList<String>();
		VariationPointGroupType group = getOtherSubGroup(getSystemPart(getDDF(orderNumber, releaseCycleNumber), SystemEntityNames.MODULEBUS_ENTITY),
				FIXED_CONFIGURATION_GROUP);
		if (group != null) {
			for (VariationPointType variationPoint : group.getVariationPoint()) {
				// Each point's value text is added in group order; the point names are not used.
				modules.add(variationPoint.getValue());
			}
		}
		return modules;
	}

	@Override
	public int getNumberChannelsOnDevice(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		IDDFNetworkManagerSystemEntity networkManager = getNetworkManager(ddf);
		// Counted through the network manager that getNetworkManager picks, FS first; 0 without a
		// DDF or a network manager.
		return networkManager == null ? 0 : networkManager.getNumberOfChannelsOnDevice(ddf);
	}

	@Override
	public int getNumberChannelsOnEntity(String orderNumber, int releaseCycleNumber, String entityName) {
		SystemPartType systemPart = getSystemPart(getDDF(orderNumber, releaseCycleNumber), entityName);
		// The NumberOfChannels of the entity's own part; 0 when the part is missing.
		return systemPart == null ? 0 : systemPart.getNumberOfChannels();
	}

	@Override
	public String[] getChannelNamessOnEntity(String orderNumber, int releaseCycleNumber, String entityName) {
		SystemPartType systemPart = getSystemPart(getDDF(orderNumber, releaseCycleNumber), entityName);
		List<String> channelNames = new ArrayList<String>();
		if (systemPart != null) {
			for (com.dravera.pas.services.core.ddfservice.model.jaxb.ChannelSpecificEntityInstanceNamesType channel : systemPart
					.getChannelSpecificEntityInstanceNames()) {
				channelNames.add(channel.getEntityInstanceName());
			}
		}
		// An empty array, never null, when the part is missing or has no channel names.
		return channelNames.toArray(new String[channelNames.size()]);
	}

	@Override
	public boolean isEntityInBootUpGroup(String orderNumber, int releaseCycleNumber, String entityName) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// False without a DDF; otherwise SystemEntityUtils decides from the whole DDF.
		return ddf != null && SystemEntityUtils.getInstance().isInBootUpGroup(ddf, entityName);
	}

	@Override
	public boolean isEntityInCOMGroup(String orderNumber, int releaseCycleNumber, String entityName) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf != null && SystemEntityUtils.getInstance().isInComGroup(ddf, entityName);
	}

	@Override
	public int getBootUpGroupOrder(String orderNumber, int releaseCycleNumber, String entityName) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? 0 : SystemEntityUtils.getInstance().getBootUpOrderNumber(ddf, entityName);
	}

	@Override
	public int getCOMGroupOrder(String orderNumber, int releaseCycleNumber, String entityName) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? 0 : SystemEntityUtils.getInstance().getComGroupOrder(ddf, entityName);
	}

	// ---------------------------------------------------------------- document converters

	/** The converter of the entity for the document type and channel id; null where there is none. */
	@Override
	public String getDocumentConverterName(String orderNumber, int releaseCycleNumber, String entityName, String documentName,
			String documentVersion) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// null without a DDF; otherwise the name comes from SystemEntityUtils.
		return ddf == null ? null : SystemEntityUtils.getInstance().getDocumentConverter(ddf, entityName, documentName, documentVersion);
	}

	/** The document version the entity's converter of the document type takes; null where there is none. */
	@Override
	public String getDocumentConverterVersion(String orderNumber, int releaseCycleNumber, String entityName, String documentName) {
		SystemPartType systemPart = getSystemPart(getDDF(orderNumber, releaseCycleNumber), entityName);
		if (systemPart != null && systemPart.getCommonSystemPartProperties() != null) {
			for (DocConverterInfoType converterInfo : systemPart.getCommonSystemPartProperties().getDocConverterInfo()) {
				// The first converter info of the part whose document type matches, ignoring case.
				if (converterInfo.getDocumentType().equalsIgnoreCase(documentName)) {
					return converterInfo.getDocumentVersion();
				}
			}
		}
		return null;
	}

	private List<DocConverterInfoType> getAllConverterInfos() {
		List<DocConverterInfoType> converterInfos = new ArrayList<DocConverterInfoType>();
		// Gathers the converter infos of every part of every DDF, all releases and devices,
		// keeping duplicates and load order.
		for (DDFType ddf : getDDFs()) {
			for (SystemPartType systemPart : ((PSS4000Product) ddf.getPlatformSpecificPart()).getSystemPart()) {
				if (systemPart.getCommonSystemPartProperties() != null) {
					converterInfos.addAll(systemPart.getCommonSystemPartProperties().getDocConverterInfo());
				}
			}
		}
		return converterInfos;
	}

	private DocConverterInfoType getConverterInfo(String documentType, String documentVersion) {
		for (DocConverterInfoType converterInfo : getAllConverterInfos()) {
			// Document type is matched ignoring case, version exactly; the first match in load
			// order wins, whichever device or release it comes from.
			if (converterInfo.getDocumentType().equalsIgnoreCase(documentType) && converterInfo.getDocumentVersion().equals(documentVersion)) {
				return converterInfo;
			}
		}
		return null;
	}

	@Override
	public List<String> getAllConverterPackages() {
		TreeSet<String> packages = new TreeSet<String>();
		for (DocConverterInfoType converterInfo : getAllConverterInfos()) {
			// Null packages are skipped; the TreeSet sorts the rest and keeps each package once.
			if (converterInfo.getConverterPackage() != null) {
				packages.add(converterInfo.getConverterPackage());
			}
		}
		return new ArrayList<String>(packages);
	}

	/** The model package of the document type in the document version; null where no DDF names one. */
	@Override
	public String getConverterPackage(String converterName, String converterVersion) {
		// converterName is looked up as the document type of the converter infos.
		DocConverterInfoType converterInfo = getConverterInfo(converterName, converterVersion);
		return converterInfo == null ? null : converterInfo.getConverterPackage();
	}

	/** The XML schema of the document type in the document version; null where no DDF names one. */
	@Override
	public String getDocumentSchema(String converterName, String converterVersion) {
		DocConverterInfoType converterInfo = getConverterInfo(converterName, converterVersion);
		return converterInfo == null ? null : converterInfo.getSchema();
	}

	// ---------------------------------------------------------------- network manager

	private int networkManagerValue(String orderNumber, int releaseCycleNumber, String variationPointName) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// When the device has no network manager the entity name is null, so the value reads 0.
		return getOtherInt(ddf, getNetworkManagerName(ddf), variationPointName);
	}

	private int networkManagerCycleTime(String orderNumber, int releaseCycleNumber, String cycleTimeName, int which) {
		// The network manager name comes from the DDF of this release, so an FS and an ST device
		// each read their own part.
		return cycleTime(orderNumber, releaseCycleNumber, getNetworkManagerName(getDDF(orderNumber, releaseCycleNumber)), cycleTimeName, which);
	}

	@Override
	public int getMinCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber) {
		String name = getNetworkManagerName(getDDF(orderNumber, releaseCycleNumber));
		// The entry read is named after the network manager entity itself, FS or ST.
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, name, MIN);
	}

	@Override
	public int getMaxCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber) {
		String name = getNetworkManagerName(getDDF(orderNumber, releaseCycleNumber));
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, name, MAX);
	}

	@Override
	public int getDefaultCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber) {
		String name = getNetworkManagerName(getDDF(orderNumber, releaseCycleNumber));
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, name, DEFAULT);
	}

	@Override
	public int getMaxNumberOfTxPDOs(String orderNumber, int releaseCycleNumber) {
		// This and the limits below are points of the network manager's "other" group, named by
		// IDDFNetworkManagerSystemEntity constants; 0 when absent.
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfTxPDOs);
	}

	@Override
	public int getMaxNumberOfTxSPDOs(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfTxSPDOs);
	}

	@Override
	public int getMaxNoOfRxPDOs(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfRxPDOs);
	}

	@Override
	public int getMaxNoOfRxSPDOs(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfRxSPDOs);
	}

	@Override
	public int getMaxNoOfProducedShbs(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfProducedShbs);
	}

	@Override
	public int getMaxNoOfConsumedShbs(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfConsumedShbs);
	}

	@Override
	public int getMaxNoOfFsReceivePackages(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfFSReveicePackages);
	}

	@Override
	public int getMaxNoOfStaticEventRoutes(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.MaximumNumberOfSataticEventRoutes);
	}

	@Override
	public int getMinCycleTimeForStConnectionOnDevice(String orderNumber, int releaseCycleNumber) {
		// These connection cycle times are "other" group points of the network manager, not cycle
		// time entries.
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.TxPDOMinRTFNCycleTimeUs);
	}

	@Override
	public int getMaxCycleTimeForStConnectionOnDevice(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.TxPDOMaxRTFNCycleTimeUs);
	}

	@Override
	public int getMinCycleTimeForFsConnectionOnDevice(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.TxSPDOMinRTFNCycleTimeUs);
	}

	@Override
	public int getMaxCycleTimeForFsConnectionOnDevice(String orderNumber, int releaseCycleNumber) {
		return networkManagerValue(orderNumber, releaseCycleNumber, IDDFNetworkManagerSystemEntity.TxSPDOMaxRTFNCycleTimeUs);
	}

	@Override
	public int getMinTxPdoCycleMultiplier(String orderNumber, int releaseCycleNumber) {
		// The minimum and maximum multipliers come from the network manager's entry named by the
		// constant; 0 without the entry or its CycleMultiplier.
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, TX_PDO_CYCLE_MULTIPLIER, MIN_MULTIPLIER);
	}

	@Override
	public int getMaxTxPdoCycleMultiplier(String orderNumber, int releaseCycleNumber) {
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, TX_PDO_CYCLE_MULTIPLIER, MAX_MULTIPLIER);
	}

	@Override
	public int getMinTxSpdoCycleMultiplier(String orderNumber, int releaseCycleNumber) {
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, TX_SPDO_CYCLE_MULTIPLIER, MIN_MULTIPLIER);
	}

	@Override
	public int getMaxTxSpdoCycleMultiplier(String orderNumber, int releaseCycleNumber) {
		return networkManagerCycleTime(orderNumber, releaseCycleNumber, TX_SPDO_CYCLE_MULTIPLIER, MAX_MULTIPLIER);
	}

	// ---------------------------------------------------------------- runtimes and tasks

	/** The cycle time entry of a runtime is named by the task priority, e.g. "1". */
	private int runtimeCycleTime(String orderNumber, int releaseCycleNumber, String runtime, int taskPriority, int which) {
		// Example: task priority 2 reads the entry named "2" of the runtime entity's part.
		return cycleTime(orderNumber, releaseCycleNumber, runtime, String.valueOf(taskPriority), which);
	}

	@Override
	public int getDefaultCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority) {
		return runtimeCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.ST_PLC_RUNTIME_ENTITY, taskPriority, DEFAULT);
	}

	@Override
	public int getMinCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority) {
		return runtimeCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.ST_PLC_RUNTIME_ENTITY, taskPriority, MIN);
	}

	@Override
	public int getMaxCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority) {
		return runtimeCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.ST_PLC_RUNTIME_ENTITY, taskPriority, MAX);
	}

	@Override
	public int getDefaultCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority) {
		return runtimeCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.FS_PLC_RUNTIME_ENTITY, taskPriority, DEFAULT);
	}

	@Override
	public int getMinCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority) {
		return runtimeCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.FS_PLC_RUNTIME_ENTITY, taskPriority, MIN);
	}

	@Override
	public int getMaxCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber, int taskPriority) {
		return runtimeCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.FS_PLC_RUNTIME_ENTITY, taskPriority, MAX);
	}

	@Override
	public int getMaxHighPriorityTasks(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		IDDFPLCRuntimeSystemEntity runtime = getRuntime(ddf, capability);
		// 0 for any capability other than the FS and ST runtimes, or where getRuntime rejects the
		// DDF.
		return runtime == null ? 0 : runtime.getMaxNumberOfHighPriorityTasks(ddf);
	}

	@Override
	public int getMaxMediumPriorityTasks(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		IDDFPLCRuntimeSystemEntity runtime = getRuntime(ddf, capability);
		return runtime == null ? 0 : runtime.getMaxNumberOfMediumPriorityTasks(ddf);
	}

	@Override
	public int getMaxLowPriorityTasks(String orderNumber, int releaseCycleNumber, SupportedCapabilities capability) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		IDDFPLCRuntimeSystemEntity runtime = getRuntime(ddf, capability);
		return runtime == null ? 0 : runtime.getMaxNumberOfLowPriorityTasks(ddf);
	}

	@Override
	public int getMaxNumberOfFSTasks(String productClass, int releaseCycleNumber) {
		// The product class goes where getDDF takes an order number; describes also matches a DDF
		// by its product class number, so either works.
		DDFType ddf = getDDF(productClass, releaseCycleNumber);
		IDDFPLCRuntimeSystemEntity runtime = getRuntime(ddf, SupportedCapabilities.FS_RUNTIME_CAPABILITY);
		return runtime == null ? 0 : runtime.getMaxNumberOfTasks(ddf);
	}

	@Override
	public int getMaxNumberOfSTTasks(String productClass, int releaseCycleNumber) {
		DDFType ddf = getDDF(productClass, releaseCycleNumber);
		IDDFPLCRuntimeSystemEntity runtime = getRuntime(ddf, SupportedCapabilities.ST_RUNTIME_CAPABILITY);
		return runtime == null ? 0 : runtime.getMaxNumberOfTasks(ddf);
	}

	// ---------------------------------------------------------------- module bus

	@Override
	public int getMinCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		// The ST and FS entries both belong to the one module bus entity and are told apart by
		// ST_CYCLE_TIME and FS_CYCLE_TIME.
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODULEBUS_ENTITY, IDDFModuleBusSystemEntity.ST_CYCLE_TIME, MIN);
	}

	@Override
	public int getMaxCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODULEBUS_ENTITY, IDDFModuleBusSystemEntity.ST_CYCLE_TIME, MAX);
	}

	@Override
	public int getDefaultCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODULEBUS_ENTITY, IDDFModuleBusSystemEntity.ST_CYCLE_TIME, DEFAULT);
	}

	@Override
	public int getMinCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODULEBUS_ENTITY, IDDFModuleBusSystemEntity.FS_CYCLE_TIME, MIN);
	}

	@Override
	public int getMaxCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODULEBUS_ENTITY, IDDFModuleBusSystemEntity.FS_CYCLE_TIME, MAX);
	}

	@Override
	public int getDefaultCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODULEBUS_ENTITY, IDDFModuleBusSystemEntity.FS_CYCLE_TIME, DEFAULT);
	}

	// ---------------------------------------------------------------- Modbus

	@Override
	public int getMaxNumberOfModbusConnections(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// The Modbus utility is only asked when the Modbus entity has an "other" group; otherwise
		// the answer is 0.
		return getGroup(getSystemPart(ddf, SystemEntityNames.MODBUS_TCP_ENTITY), OTHER_GROUP) == null ? 0
				: ModbusTcpUdpSystemEntityUtils.getInstance().getMaxNumberOfRioConnectionsForModbusTCP(ddf);
	}

	@Override
	public int getDefaultModbusEntityCycleTime(String orderNumber, int releaseCycleNumber) {
		// Reads the Modbus entity's own entry, named after the entity.
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODBUS_TCP_ENTITY, DEFAULT);
	}

	@Override
	public int getMinCycleTimeForModbusOnDevice(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODBUS_TCP_ENTITY, MIN);
	}

	@Override
	public int getMaxCycleTimeForModbusOnDevice(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.MODBUS_TCP_ENTITY, MAX);
	}

	@Override
	public int getDefaultModbusConnectionCycleTime(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// Connection cycle times are "other" group points under these literal names, unlike the
		// entity cycle times above, which are entries; 0 when absent.
		return getOtherInt(ddf, SystemEntityNames.MODBUS_TCP_ENTITY, "DefaultConnectionCycleTimeUS"); //$NON-NLS-1$
	}

	@Override
	public int getMinimumModbusConnectionCycleTime(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return getOtherInt(ddf, SystemEntityNames.MODBUS_TCP_ENTITY, "MinimumConnectionCycleTimeUS"); //$NON-NLS-1$
	}

	@Override
	public int getMaximumModbusConnectionCycleTime(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return getOtherInt(ddf, SystemEntityNames.MODBUS_TCP_ENTITY, "MaximumConnectionCycleTimeUS"); //$NON-NLS-1$
	}

	// ---------------------------------------------------------------- PROFIBUS, PROFIsafe

	@Override
	public int getMinCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		// All five PROFIBUS values come from the one entry named PROFIBUS_CYCLETIME_NAME.
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFIBUS_SLAVE_ENTITY, IDDFProfibusSlaveSystemEntity.PROFIBUS_CYCLETIME_NAME, MIN);
	}

	@Override
	public int getMaxCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFIBUS_SLAVE_ENTITY, IDDFProfibusSlaveSystemEntity.PROFIBUS_CYCLETIME_NAME, MAX);
	}

	@Override
	public int getDefaultCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFIBUS_SLAVE_ENTITY, IDDFProfibusSlaveSystemEntity.PROFIBUS_CYCLETIME_NAME,
				DEFAULT);
	}

	@Override
	public int getMinCycleMultiplerForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		// The multipliers come from the same entry; 0 where it has no CycleMultiplier.
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFIBUS_SLAVE_ENTITY, IDDFProfibusSlaveSystemEntity.PROFIBUS_CYCLETIME_NAME,
				MIN_MULTIPLIER);
	}

	@Override
	public int getMaxCycleMultiplierForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFIBUS_SLAVE_ENTITY, IDDFProfibusSlaveSystemEntity.PROFIBUS_CYCLETIME_NAME,
				MAX_MULTIPLIER);
	}

	@Override
	public int getMinCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		// The PROFIsafe values come from the entry named PROFISAFE_CYCLETIME_NAME, in the same way
		// as the PROFIBUS ones.
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFISAFE_SLAVE_ENTITY, IDDFProfisafeSlaveSystemEntity.PROFISAFE_CYCLETIME_NAME,
				MIN);
	}

	@Override
	public int getMaxCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFISAFE_SLAVE_ENTITY, IDDFProfisafeSlaveSystemEntity.PROFISAFE_CYCLETIME_NAME,
				MAX);
	}

	@Override
	public int getDefaultCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFISAFE_SLAVE_ENTITY, IDDFProfisafeSlaveSystemEntity.PROFISAFE_CYCLETIME_NAME,
				DEFAULT);
	}

	@Override
	public int getMinCycleMultiplerForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFISAFE_SLAVE_ENTITY, IDDFProfisafeSlaveSystemEntity.PROFISAFE_CYCLETIME_NAME,
				MIN_MULTIPLIER);
	}

	@Override
	public int getMaxCycleMultiplierForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFISAFE_SLAVE_ENTITY, IDDFProfisafeSlaveSystemEntity.PROFISAFE_CYCLETIME_NAME,
				MAX_MULTIPLIER);
	}

	// ---------------------------------------------------------------- EtherNet/IP

	private int ethipCycleTime(String orderNumber, int releaseCycleNumber, int which) {
		// All three EtherNet/IP entity cycle times come from the one entry named
		// ETHIP_CYCLETIME_NAME.
		return cycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.ETHIP_ADAPTER_ENTITY, IDDFEthipAdapterSystemEntity.ETHIP_CYCLETIME_NAME, which);
	}

	private int ethipValue(String orderNumber, int releaseCycleNumber, String variationPointName) {
		// EtherNet/IP limits are points of the adapter's "other" group; 0 when absent.
		return getOtherInt(getDDF(orderNumber, releaseCycleNumber), SystemEntityNames.ETHIP_ADAPTER_ENTITY, variationPointName);
	}

	@Override
	public int getMinEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		return ethipCycleTime(orderNumber, releaseCycleNumber, MIN);
	}

	@Override
	public int getMaxEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		return ethipCycleTime(orderNumber, releaseCycleNumber, MAX);
	}

	@Override
	public int getDefaultEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		return ethipCycleTime(orderNumber, releaseCycleNumber, DEFAULT);
	}

	@Override
	public long getMinTaskCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		// The int from getOtherInt is widened, so the long result never goes beyond the int range.
		return ethipValue(orderNumber, releaseCycleNumber, IDDFEthipAdapterSystemEntity.ETHIP_TASK_CYCLETIME_MIN_NAME);
	}

	@Override
	public int getMaxNumInputAssembliesForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		return ethipValue(orderNumber, releaseCycleNumber, IDDFEthipAdapterSystemEntity.ETHIP_MAX_INPUT_ASSEMBLIES_NAME);
	}

	@Override
	public int getMaxNumOutputAssembliesForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		return ethipValue(orderNumber, releaseCycleNumber, IDDFEthipAdapterSystemEntity.ETHIP_MAX_OUTPUT_ASSEMBLIES_NAME);
	}

	@Override
	public long getMinSupportedRPIForEthipOnDevice(String orderNumber, int releaseCycleNumber) {
		return ethipValue(orderNumber, releaseCycleNumber, IDDFEthipAdapterSystemEntity.ETHIP_MIN_SUPPORTED_RPI_NAME);
	}

	@Override
	public int getMinEthipCycleMultipler(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		// The multiplier comes from EthipAdapterSystemEntityUtils working on the whole DDF; 0
		// without a DDF.
		return ddf == null ? 0 : EthipAdapterSystemEntityUtils.getInstance().getMinEthipCycleMultiplier(ddf, null);
	}

	@Override
	public int getMaxEthipCycleMultipler(String orderNumber, int releaseCycleNumber) {
		DDFType ddf = getDDF(orderNumber, releaseCycleNumber);
		return ddf == null ? 0 : EthipAdapterSystemEntityUtils.getInstance().getMaxEthipCycleMultiplier(ddf, null);
	}

	// ---------------------------------------------------------------- PROFINET

	@Override
	public int getMinEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber) {
		// PROFINET times come from the adapter's own entry, named after the entity.
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFINET_ADAPTER_ENTITY, MIN);
	}

	@Override
	public int getMaxEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFINET_ADAPTER_ENTITY, MAX);
	}

	@Override
	public int getDefaultEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFINET_ADAPTER_ENTITY, DEFAULT);
	}

	@Override
	public int getNumChannelsforProfinetOnDevice(String orderNumber, int releaseCycleNumber) {
		// The channel count of the PROFINET adapter's part; 0 when the part is missing.
		return getNumberChannelsOnEntity(orderNumber, releaseCycleNumber, SystemEntityNames.PROFINET_ADAPTER_ENTITY);
	}

	@Override
	public int getMinProfinetCycleMultipler(String orderNumber, int releaseCycleNumber) {
		// The multipliers come from the same entity-named entry; 0 where it has no
		// CycleMultiplier.
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFINET_ADAPTER_ENTITY, MIN_MULTIPLIER);
	}

	@Override
	public int getMaxProfinetCycleMultipler(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.PROFINET_ADAPTER_ENTITY, MAX_MULTIPLIER);
	}

	// ---------------------------------------------------------------- device manager

	@Override
	public int getDefaultCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		// Device manager times come from its own entry, named after the entity; 0 when absent.
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.DEVICE_MANAGER_ENTITY, DEFAULT);
	}

	@Override
	public int getMinCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.DEVICE_MANAGER_ENTITY, MIN);
	}

	@Override
	public int getMaxCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber) {
		return entityCycleTime(orderNumber, releaseCycleNumber, SystemEntityNames.DEVICE_MANAGER_ENTITY, MAX);
	}
}
