package com.dravera.pas.sspbuildsystem.logic;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AgreeMappings;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.Mappings;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.PostBuildEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.logic.converter.GlobalMD5Cache;
import com.dravera.pas.sspbuildsystem.logic.converter.SSPIdFileUAIUtils;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverterHelper;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerSystemEntityModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerXmlDocumentModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.ddl.internal.DdlXmlDocumentBuilder;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DMConfigXmlDocumentBuilder_V01;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DMRootXmlDocumentBuilder;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DeviceManagerRuntimeModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.NetProviderModel;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.DeviceDocumentConverterDataCollector;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.impl.ModelFactoryImpl;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.safetylooplogic.ReverseBuildManager;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * The build system (extension point com.dravera.pas.platform.logic.buildsystemprovider): builds
 * the runtime model of a project's devices with the providers of the IBuild and INetProvider
 * points, writes each device's XML documents and converts them to binary, and runs the safety
 * loop's reverse build for the FS checksums. The state of the build is {@link BuildManager}'s.
 * <p>
 * The order of the steps: the devices with their data broker and device manager; every IBuild
 * provider's preBuild, then buildRuntimeModel, then phaseTwoRuntimeModelCreation; the scheduling; the
 * INetProvider steps (createNetworkManagers, then systemEntityRuntimeModelComplete); each device's
 * XML models (buildXmlModels, phaseTwoXmlModelCreation) and the framework documents (data broker,
 * device manager root and configuration), phaseThreeXmlModelCreation, the INetProviders' createDDL
 * and the distribution list; writing and converting; the reverse build; postBuild.
 */
public class PASBuildManager extends BuildManager implements IBuildSystemProvider {

	private static final Logger LOGGER = Logger.getLogger(PASBuildManager.class);

	/** The name of the error report a build writes into the folder it is given. */
	public static final String ERROR_REPORT_FILE = "_ErrorReport.txt"; //$NON-NLS-1$

	private static Date _buildTime = null;
	private static NetworkRuntime _runtime = null;
	private static IPasProject _project = null;
	private static BuildContext<BuildMappingRegistry> _context = null;
	private static IBuildSystemCallback _callback = null;
	private static List<IBuildInterface> _providers = new ArrayList<IBuildInterface>();
	private static final Map<PilzDevice, ArrayList<SSPDocumentType>> _deviceDocuments = new LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>>();
	private static final HashMap<PilzDevice, SSPDocumentType> _dmRootDocuments = new HashMap<PilzDevice, SSPDocumentType>();
	private static final List<SSPDocumentType> _networkDocuments = new ArrayList<SSPDocumentType>();
	private static String _ddlDocumentName = null;
	private static String _localDdlDocumentName = null;
	private static final List<String> _errors = new ArrayList<String>();
	/** The folder that keeps the previous build's bin folder, when the build writes into the project's bin; else null. */
	private static IFolder _binBackup = null;

	@Override
	public FSChecksums build(IPasProject pasProject, IBuildSystemCallback buildCallback, String pathToErrorReportFile,
			boolean justDeviceBuild) {
		// Project > Build Project starts the build state itself; the PAS API and headless builds don't.
		boolean started = !isBuildRunning();
		if (started) {
			buildStarted(BuildType.Full);
		}
		_callback = buildCallback;
		_errors.clear();
		// a build that is not clean takes the binaries of an unchanged document from the previous build
		_cleanBuild = buildCallback == null || buildCallback.isCleanBuild();
		// the markers of the last build make way for this build's
		MarkerManagerUtil.deleteAnyBuildGeneratedMarkers();
		FSChecksums checksums = FSChecksums.ZEROED_IMMUTABLE;
		try {
			String output = pathToErrorReportFile != null ? pathToErrorReportFile : getBinFolder(pasProject);
			_binBackup = pathToErrorReportFile == null ? pasProject.getEclipseProject().getFolder(IPasProject.DIR_BIN_BACKUP) : null;
			if (createRuntimeModel(pasProject) != null && !hasFailed()) {
				checksums = createXmlDocumentsAndConvertToBinary(output);
			}
			if (!hasFailed() && !cancelled()) {
				// what a download of the build sends: the device the tool runs on and the distribution lists
				pasProject.setProperty(IPasProject.Prop.BUILD_DEVICE_NAME, getNameOfDeviceToolIsRunningOn());
				pasProject.setProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST, _ddlDocumentName);
				pasProject.setProperty(IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST, _localDdlDocumentName);
				// the project's model as the build leaves it (what a provider added, e.g. the diagnostic
				// build's used-ID model), written before the build's time is recorded: else its next
				// save (the project made inactive, as a network scan does) makes the project need a build
				pasProject.saveAllResources();
			}
		} catch (RuntimeException | IOException e) {
			fail(e);
		} finally {
			postBuild();
			if (started) {
				buildFinished(buildCallback != null && buildCallback.isBuildCancelled());
			}
			_buildTime = new Date();
			writeErrorReport(pathToErrorReportFile, pasProject);
			_binBackup = null;
			_callback = null;
			if (pasProject != null && PlatformLogicPlugin.getDefault() != null) {
				PasNotifier.getInstance().sendEvent(new PostBuildEvent(pasProject, getBuildState()));
			}
		}
		return getBuildState() == BuildState.Success ? checksums : FSChecksums.ZEROED_IMMUTABLE;
	}

	@Override
	public NetworkRuntime createRuntimeModel(IPasProject pasProject) {
		_project = pasProject;
		_context = new BuildContext<BuildMappingRegistry>(pasProject);
		_context.setMappingRegistry(new BuildMappingRegistry(pasProject));
		NetworkRuntime runtime = createRuntimeModel();
		setNetworkRuntime(runtime);
		_providers = getBuildProviders();
		for (IBuildInterface provider : _providers) {
			taskName(provider);
			provider.preBuild(_context, runtime, _callback);
		}
		for (IBuildInterface provider : _providers) {
			if (cancelled()) {
				return null;
			}
			taskName(provider);
			// a failure is reported through setHasBuildFailed, which stops the build before the documents
			provider.buildRuntimeModel(_context, runtime, _callback);
		}
		for (IBuildInterface provider : _providers) {
			provider.phaseTwoRuntimeModelCreation(runtime);
		}
		// the framework entities the network steps refer to (the event broker routes to the device
		// managers' physical ids)
		for (PilzDevice device : runtime.getDevices()) {
			DataBroker dataBroker = new DataBrokerSystemEntityModelBuilder().getDBSystemEntityModel(device, (BuildContext) _context);
			device.getSystemFrameWorkEntities().add(dataBroker);
			device.setDataBroker(dataBroker);
			addDeviceManager(device);
		}
		List<INetProviderInterface> netProviders = getNetProviders();
		// the cycle times of tasks and devices (a network without devices has none); the network
		// managers' connections take the producing cycle times, and their tasks the device's
		if (!runtime.getDevices().isEmpty()) {
			new SchedulingManager().executeSchedulingAlgorithm(runtime, (BuildContext) _context);
		}
		for (INetProviderInterface netProvider : netProviders) {
			netProvider.createNetworkManagers(runtime, _context);
		}
		// the system entities are complete with every device's network manager (the event broker routes to them)
		for (INetProviderInterface netProvider : netProviders) {
			netProvider.systemEntityRuntimeModelComplete(runtime);
		}
		// again, so its boot-up and communication groups hold the entities the network steps added
		for (PilzDevice device : runtime.getDevices()) {
			addDeviceManager(device);
		}
		return runtime;
	}

	/**
	 * The network runtime with a device for each device of the project: the first INetProvider
	 * that starts a runtime gives it, else an empty one.
	 */
	@Override
	public NetworkRuntime createRuntimeModel() {
		NetworkRuntime runtime = null;
		for (INetProviderInterface netProvider : getNetProviders()) {
			if (runtime == null) {
				runtime = netProvider.initialiseNetworkEntities();
			}
		}
		if (runtime == null) {
			runtime = ModelFactory.eINSTANCE.createNetworkRuntime();
		}
		_runtime = runtime;
		// the device managers' project root documents carry the time of the build
		runtime.setProjectBuildTime(BigInteger.valueOf(System.currentTimeMillis()));
		// the providers' runtime models count valid times in system cycle ticks (036's local productions)
		// before the scheduling works the tick out from their tasks: until then it is the scheduling's default
		runtime.setSystemCycleTickTime(SchedulingManager.DEFAULT_CYCLE_TIME);
		if (_project == null) {
			return runtime;
		}
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		ISntpDeviceService sntpService = PASServicePlugin.getPASService(ISntpDeviceService.class);
		String localDevice = com.dravera.pas.platform.communication.service.RuntimeUtils.getLocalDeviceName();
		List<ISSPDevice> sspDevices = deviceService == null ? new ArrayList<ISSPDevice>() : deviceService.getAllSSPDevices(_project);
		for (ISSPDevice sspDevice : sspDevices) {
			int channels = ddfService == null ? 1
					: ddfService.getNumberChannelsOnDevice(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber());
			PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
			firmware.setReleaseCycleNumber(sspDevice.getReleaseCycleNumber());
			if (ddfService != null) {
				firmware.setFirwareVersion(ddfService.getFirmwareVersion(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber()));
				firmware.setBugFixNumber(ddfService.getBugFixNumber(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber()));
				firmware.setBuildNumber(ddfService.getBuildNumber(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber()));
				firmware.setIntegrationSlice(ddfService.getIntegrationSlice(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber()));
			}
			// the product type is the DDF's name of the order number (NetworkBuilder compiles "PSSu H", "PSS67" and "PC" devices)
			PilzDevice device = ((ModelFactoryImpl) ModelFactory.eINSTANCE).createPilzDevice(sspDevice.getName(),
					ddfService == null ? sspDevice.getProductClass() : ddfService.getProductType(sspDevice.getOrderNo()), sspDevice.getIpAddress(), sspDevice.getName().equals(localDevice), 0,
					runtime, channels, 0, null, sspDevice.getOpcServerType(), sspDevice.getArrayAccessType(), null, null,
					firmware);
			if (sspDevice.getOrderNo() != null && sspDevice.getOrderNo().matches("\\d+")) { //$NON-NLS-1$
				device.setDeviceOrderNumber(Long.parseLong(sspDevice.getOrderNo()));
			}
			device.setBindToSdCard(sspDevice.getBind2SDCardProperty());
			// the device's SNTP client and server settings, which its device manager configuration carries
			ISntpDevice sntpDevice = sntpService == null ? null : sntpService.getSntpDevice(_project, sspDevice.getName());
			if (sntpDevice != null) {
				SntpConfiguration sntp = ModelFactory.eINSTANCE.createSntpConfiguration();
				sntp.setSntpClientEnabled(sntpDevice.isSNTPClient() ? 1 : 0);
				sntp.setSntpClientIpv4Address(sntpDevice.getSNTPServerIP());
				sntp.setSntpClientPort(sntpDevice.getSNTPPort());
				sntp.setSntpServerEnabled(sntpDevice.isSNTPServer() ? 1 : 0);
				device.setSntpConfiguration(sntp);
			}
			if (ddfService != null) {
				// the device's cycle time is bounded by its module bus, FS on a dual-channel device
				String orderNumber = sspDevice.getOrderNo();
				int release = sspDevice.getReleaseCycleNumber();
				// the product class of the order number, which the project root document states
				String productClass = ddfService.getProductClassNumber(orderNumber, release);
				if (productClass != null && productClass.matches("\\d+")) { //$NON-NLS-1$
					device.setProductClassType(Long.parseLong(productClass));
				}
				device.setMinimalCycleTime(channels > 1 ? ddfService.getMinCycleTimeForFSModuleBusEntityOnDevice(orderNumber, release)
						: ddfService.getMinCycleTimeForSTModuleBusEntityOnDevice(orderNumber, release));
				device.setMaximalCycleTime(channels > 1 ? ddfService.getMaxCycleTimeForFSModuleBusEntityOnDevice(orderNumber, release)
						: ddfService.getMaxCycleTimeForSTModuleBusEntityOnDevice(orderNumber, release));
			}
			device.setEngineeringDefinitionExists(true);
			runtime.getDevices().add(device);
		}
		return runtime;
	}

	/**
	 * The document builders and converters find the JAXB implementation through the thread's
	 * context class loader, which reaches none in the running program (the framework's looks in the
	 * JAXB API's bundle); this plug-in's class loader reaches it and the XML models.
	 */
	@Override
	public FSChecksums createXmlDocumentsAndConvertToBinary(String outputFolder) {
		Thread thread = Thread.currentThread();
		ClassLoader contextClassLoader = thread.getContextClassLoader();
		thread.setContextClassLoader(PASBuildManager.class.getClassLoader());
		try {
			return writeDocuments(outputFolder);
		} finally {
			thread.setContextClassLoader(contextClassLoader);
		}
	}

	private FSChecksums writeDocuments(String outputFolder) {
		NetworkRuntime runtime = _runtime;
		_deviceDocuments.clear();
		_dmRootDocuments.clear();
		_networkDocuments.clear();
		_ddlDocumentName = null;
		_localDdlDocumentName = null;
		List<SSPDocumentType> all = new ArrayList<SSPDocumentType>();
		for (PilzDevice device : runtime.getDevices()) {
			ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
			for (IBuildInterface provider : _providers) {
				if (cancelled()) {
					return FSChecksums.ZEROED_IMMUTABLE;
				}
				taskName(provider);
				List<SSPDocumentType> built = provider.buildXmlModels(_context, device, _callback);
				if (built != null) {
					documents.addAll(built);
				}
			}
			for (IBuildInterface provider : _providers) {
				Collection<SSPDocumentType> built = provider.phaseTwoXmlModelCreation(_context, device);
				if (built != null) {
					documents.addAll(built);
				}
			}
			DeviceManager deviceManager = (DeviceManager) device.getDeviceManager();
			documents.add(new DataBrokerXmlDocumentModelBuilder().getDBXmlModel((DataBroker) device.getDataBroker()));
			documents.add(new DMConfigXmlDocumentBuilder_V01().getDmConfigXmlModel(deviceManager));
			SSPDocumentType root = new DMRootXmlDocumentBuilder().getDmRootXmlModel(deviceManager);
			documents.add(root);
			_dmRootDocuments.put(device, root);
			_deviceDocuments.put(device, documents);
			all.addAll(documents);
		}
		for (IBuildInterface provider : _providers) {
			provider.phaseThreeXmlModelCreation(_context, runtime);
		}
		for (INetProviderInterface netProvider : getNetProviders()) {
			netProvider.createDDL(runtime);
		}
		if (runtime.getDocumentDistributionList() != null) {
			DdlXmlDocumentBuilder.addDDLConverterInformation(runtime);
			SSPDocumentType ddl = new DdlXmlDocumentBuilder().getDdlXmlModel(runtime.getDocumentDistributionList());
			_ddlDocumentName = ddl.getDocumentHeader().getDocumentName();
			_networkDocuments.add(ddl);
			for (SSPDocumentType local : new DdlXmlDocumentBuilder().getPcDevicesDdlXmlModels(runtime.getDocumentDistributionList())) {
				_localDdlDocumentName = local.getDocumentHeader().getDocumentName();
				_networkDocuments.add(local);
			}
			all.addAll(_networkDocuments);
		}
		if (hasFailed() || cancelled()) {
			return FSChecksums.ZEROED_IMMUTABLE;
		}
		// the safety loop's reverse build gives the FS checksum and sets the checksums in the documents
		// (each device manager root document, the OPC and GPL checksum documents) before they are written
		// of the devices the build reconfigures: a reconfigure build (the local runtime's) makes no
		// other device's FS documents (BuildManager.shouldNotReconfigure), so it has nothing to reverse
		HashMap<PilzDevice, ArrayList<SSPDocumentType>> reversed = new HashMap<PilzDevice, ArrayList<SSPDocumentType>>(_deviceDocuments);
		reversed.keySet().removeIf(BuildManager::shouldNotReconfigure);
		int fsChecksum;
		try {
			fsChecksum = new ReverseBuildManager().build(_context, reversed, _dmRootDocuments, runtime);
			runtime.setProjectFSChecksum(fsChecksum);
		} catch (Exception e) {
			handleSafetyLoopException(e);
			_errors.add(e.getMessage());
			return FSChecksums.ZEROED_IMMUTABLE;
		}
		try {
			XMLBinConverter converter = new XMLBinConverter();
			converter.setCallback(new DeviceDocumentConverterDataCollector() {
				@Override
				public boolean isBuildCancelled() {
					return cancelled();
				}

				@Override
				public void updateNumDocsConverted(int numberOfDocuments) {
				}
			});
			keepPreviousBuild(outputFolder);
			// the XML files first (the converter reads them beside the bin files); then the bin files
			converter.writeToXmlFiles(all, outputFolder);
			if (!Boolean.parseBoolean(System.getProperty("BUILD_XML_ONLY"))) { //$NON-NLS-1$
				List<DocumentDescription> converted = converter.convertToBinary(all, null, outputFolder);
				if (getBuildType() != BuildType.Reconfigure) {
					// the device info the download leaves on each device is the project's: the local
					// runtime's reconfiguration (a network scan's temporary project) leaves it there
					saveDeviceContentMD5s(converter, converted, outputFolder);
				}
				if (_binBackup != null) {
					// the MD5 cache of this build, which the next one loads from bin_backup
					GlobalMD5Cache.getInstance().addToGlobalMD5Cache(converted);
					GlobalMD5Cache.getInstance().saveMD5Cache();
				}
			}
			if (getBuildType() == BuildType.Reconfigure) {
				// the local runtime's SSP ids with their names, which UAI copies from its log folder
				SSPIdFileUAIUtils.createSSPIdUAILogFile(
						com.dravera.pas.platform.communication.service.RuntimeUtils.getPilzRtDir() + File.separator + "log"); //$NON-NLS-1$
				SSPIdFileUAIUtils.writeSspIdToUAISspIdLog(converter.getSSPIdStrings());
			}
		} catch (PASException | IOException e) {
			fail(e);
			return FSChecksums.ZEROED_IMMUTABLE;
		} catch (SafetyLoopException e) {
			// the previous build's MD5 cache was changed after it was saved
			handleSafetyLoopException(e);
			_errors.add(e.getMessage());
			return FSChecksums.ZEROED_IMMUTABLE;
		}
		saveDdlDetails(outputFolder);
		return new FSChecksums(fsChecksum, 0);
	}

	@Override
	public NetworkRuntime buildToCalculateShb(IPasProject pasProject) {
		boolean started = !isBuildRunning();
		if (started) {
			buildStarted(BuildType.MiniBuild);
		}
		try {
			return createRuntimeModel(pasProject);
		} finally {
			postBuild();
			if (started) {
				buildFinished(false);
			}
		}
	}

	@Override
	public void resetRuntimeModel() {
		if (_runtime != null) {
			_runtime.getDevices().retainAll(localDevices());
		}
	}

	@Override
	public String getDocumentDistributionListDocumentName() {
		return _ddlDocumentName;
	}

	@Override
	public String getLocalDocumentDistributionListDocumentName() {
		return _localDdlDocumentName;
	}

	@Override
	public String getNameOfDeviceToolIsRunningOn() {
		List<PilzDevice> local = localDevices();
		return local.isEmpty() ? null : local.get(0).getDeviceName();
	}

	@Override
	public Date getBuildTime() {
		return _buildTime;
	}

	/**
	 * Reconfigures the local runtime system: builds the active project (the network scan's
	 * temporary project, which the caller activates) and writes its documents into the given folder.
	 */
	@Override
	public EList<PilzDevice> reconfigureLocalRTS(String locationOfWorkspace) {
		buildToCreateLocalDevice(PlatformLogicPlugin.getProjectManager().getActivePasProject(), locationOfWorkspace);
		return new BasicEList<PilzDevice>(localDevices());
	}

	@Override
	public void buildToCreateLocalDevice(IPasProject pasProject, String locationOfWorkspace) {
		boolean started = !isBuildRunning();
		if (started) {
			buildStarted(BuildType.Reconfigure);
		}
		try {
			if (createRuntimeModel(pasProject) != null && !hasFailed()) {
				createXmlDocumentsAndConvertToBinary(locationOfWorkspace);
			}
		} catch (RuntimeException e) {
			fail(e);
		} finally {
			postBuild();
			if (started) {
				buildFinished(false);
			}
		}
	}

	/**
	 * The licence documents are built by the licence build provider (143's LicenseBuilder at the
	 * IBuild point) during the runtime model; this builds the runtime model for it.
	 */
	@Override
	public void buildLicenseDocument(IPasProject pasProject) {
		buildToCalculateShb(pasProject);
	}

	/**
	 * Gives the device its device manager, in place of the one it has; the physical ids stay the
	 * same, as they come from the device's name.
	 */
	private static void addDeviceManager(PilzDevice device) {
		device.getSystemFrameWorkEntities().remove(device.getDeviceManager());
		DeviceManager deviceManager = new DeviceManagerRuntimeModelBuilder(_project.getName()).getDeviceManagerRuntimeModel(device);
		device.getSystemFrameWorkEntities().add(deviceManager);
		device.setDeviceManager(deviceManager);
	}

	/**
	 * Keeps the previous build's bin folder as the project's bin_backup ({@link IPasProject#DIR_BIN_BACKUP},
	 * replacing the one before), where the converter compares each document's XML with the previous
	 * build's (XmlCompareUtils) and, on a build that is not clean, takes the binaries of an unchanged
	 * document from (XMLBinConverter), and loads the MD5 cache that build saved there. Only a build into
	 * the project's bin folder keeps one; every other build starts with an empty cache.
	 */
	private static void keepPreviousBuild(String outputFolder) throws SafetyLoopException, IOException {
		GlobalMD5Cache.getInstance().resetMD5Cache();
		File bin = new File(outputFolder);
		if (_binBackup == null || !bin.isDirectory()) {
			return;
		}
		File backup = _binBackup.getLocation().toFile();
		Utils.removeDirectoryNonGUIThread(backup.getPath());
		if (!bin.renameTo(backup) || !bin.mkdirs()) {
			throw new IOException("Unable to keep " + bin + " as " + backup); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			// the readers ask the project for the folder
			_binBackup.refreshLocal(IResource.DEPTH_ZERO, null);
		} catch (CoreException e) {
			throw new IOException(e);
		}
		GlobalMD5Cache.getInstance().loadMD5Cache();
	}

	/**
	 * Keeps each device's content MD5 (over its documents' binaries) in the folder's device MD5
	 * file, which the sync check compares, and writes it into the folder as the device info that
	 * the download leaves on the device.
	 */
	private void saveDeviceContentMD5s(XMLBinConverter converter, List<DocumentDescription> converted, String folder)
			throws PASException, IOException {
		IDeviceContentPersistanceManager md5s = IDeviceContentPersistanceManager.SingleTon.getInstance(folder);
		for (Map.Entry<PilzDevice, ArrayList<SSPDocumentType>> device : _deviceDocuments.entrySet()) {
			StringBuilder content = new StringBuilder();
			for (SSPDocumentType document : device.getValue()) {
				for (DocumentDescriptionChId channel : XMLBinConverterHelper
						.getDocDescFromDocDescList(converted, converter.getDocUniqueName(document)).getSspChids()) {
					content.append(converter.toHexString(channel.getSppIdMd5()));
				}
			}
			String name = device.getKey().getDeviceName();
			String md5 = MD5Calculator.toMD5HexStr(content.toString());
			md5s.saveMD5ForDevice(name, DeviceInfoSerializer.write(new File(folder), name, md5), md5);
		}
	}

	/**
	 * Keeps in the project's DDL details, for each device the tool runs on (the local runtime), its
	 * own distribution list and the project folder of the documents, which a download sends it.
	 */
	private void saveDdlDetails(String folder) {
		String projectFolder = _project == null ? null : _project.getProjectDirectory();
		if (_localDdlDocumentName == null || projectFolder == null || !folder.startsWith(projectFolder)) {
			return;
		}
		DdlManager ddlManager = _project.getProjectDdlManager();
		for (PilzDevice device : localDevices()) {
			ddlManager.addDdlDetails(device.getDeviceName(), device.getIpAddress(),
					new DdlDetails(_localDdlDocumentName, folder.substring(projectFolder.length())));
		}
		ddlManager.saveDdlDetailsToFile();
	}

	private void postBuild() {
		for (IBuildInterface provider : _providers) {
			try {
				provider.postBuild(_runtime);
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	private List<PilzDevice> localDevices() {
		List<PilzDevice> local = new ArrayList<PilzDevice>();
		if (_runtime != null) {
			for (PilzDevice device : _runtime.getDevices()) {
				if (device.isToolRunning()) {
					local.add(device);
				}
			}
		}
		return local;
	}

	private boolean hasFailed() {
		return getBuildState() != BuildState.Success;
	}

	private static boolean cancelled() {
		return _callback != null && _callback.isBuildCancelled();
	}

	private static void taskName(Object provider) {
		if (_callback != null) {
			_callback.setCurrentBuildTaskName(provider.getClass().getSimpleName());
		}
	}

	private static void fail(Exception e) {
		ExceptionLogger.logException(e);
		LOGGER.error("Build failed", e); //$NON-NLS-1$
		String message = e.getMessage() == null ? e.toString() : e.getMessage();
		_errors.add(message);
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1, isBuildRunning());
		setHasBuildFailed();
	}

	/**
	 * Writes the build's errors and warnings into the folder's error report: the failures the build
	 * caught and the messages of the build results markers of error or warning severity (a
	 * provider's, e.g. the compiler's "the IEC 61131-3 program contains errors.").
	 */
	private static void writeErrorReport(String folder, IPasProject project) {
		if (folder == null) {
			return;
		}
		LinkedHashSet<String> messages = new LinkedHashSet<String>(_errors);
		try {
			// the build results markers are on the project's pasproject.config (146's PlatformMarkerUtil)
			IFile config = project == null ? null : project.getSrcFile("pasproject.config"); //$NON-NLS-1$
			IMarker[] markers = config == null ? null : config.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			for (IMarker marker : markers == null ? new IMarker[0] : markers) {
				if (MarkerConstants.MARKER_BUILD_GENERATED_VALUE.equals(marker.getAttribute(MarkerConstants.MARKER_BUILD_GENERATED_KEY))
						&& marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO) >= IMarker.SEVERITY_WARNING) {
					messages.add(String.valueOf(marker.getAttribute(MarkerConstants.MARKER_MESSAGES)));
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		if (messages.isEmpty()) {
			return;
		}
		new File(folder).mkdirs();
		try (FileWriter writer = new FileWriter(new File(folder, ERROR_REPORT_FILE))) {
			for (String message : messages) {
				writer.write(message + System.lineSeparator());
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	private static String getBinFolder(IPasProject project) {
		return project.getFolder("bin").getLocation().toOSString(); //$NON-NLS-1$
	}

	private static List<IBuildInterface> getBuildProviders() {
		List<IBuildInterface> providers = new ArrayList<IBuildInterface>();
		for (IConfigurationElement element : RuntimeUtils.getConfigurationElements(IExtensionIDs.IBUILD)) {
			IBuildInterface provider = new BuildModel(element).getBuildProvider();
			if (provider != null) {
				providers.add(provider);
			}
		}
		return providers;
	}

	private static List<INetProviderInterface> getNetProviders() {
		List<INetProviderInterface> providers = new ArrayList<INetProviderInterface>();
		for (IConfigurationElement element : RuntimeUtils.getConfigurationElements(IExtensionIDs.INET_PROVIDER)) {
			providers.add(new NetProviderModel(element));
		}
		return providers;
	}

	/**
	 * The mapping registry of a build: the project's mappings (its {@link IMapper}, which the
	 * scheduling and the data broker read) and the links resolved to interfaces during the build
	 * (the providers' {@link IMappingRegistry}).
	 */
	public static class BuildMappingRegistry implements IMapper, IMappingRegistry {
		private final IPasProject _pasProject;
		private IMapper _mapper;
		private final Map<Link, IMInterface> _resolved = new HashMap<Link, IMInterface>();

		public BuildMappingRegistry(IPasProject project) {
			_pasProject = project;
		}

		/** The project's mappings, read when a step first asks for them. */
		private synchronized IMapper mapper() {
			if (_mapper == null) {
				_mapper = MapperFactory.getMapper(_pasProject);
			}
			return _mapper;
		}

		@Override
		public AgreeMappings getAgreeMappings() {
			return mapper().getAgreeMappings();
		}

		@Override
		public Mappings getMappings() {
			return mapper().getMappings();
		}

		@Override
		public Collection<Link> getConnectedLinks(Link link) {
			return mapper().getMappings().getConnectedLinks(link);
		}

		@Override
		public Collection<Link> getConnectedAgreeLinks(Link link) {
			return mapper().getAgreeMappings().getConnectedLinks(link);
		}

		/** The link a link is mapped to at runtime: the first connected link, or null. */
		@Override
		public Link getRuntimeLink(Link link) {
			List<Link> connected = mapper().getMappings().getConnectedLinks(link);
			return connected == null || connected.isEmpty() ? null : connected.get(0);
		}

		@Override
		public synchronized IMInterface getResolvedLink(Link link) {
			if (!_resolved.containsKey(link)) {
				LinkResult result = LinkResolverService.getInstance().resolve(_pasProject, link);
				_resolved.put(link, result == null ? null : result.getInterface());
			}
			return _resolved.get(link);
		}

		@Override
		public synchronized void removeResolvedLink(Link link) {
			_resolved.remove(link);
		}
	}
}
