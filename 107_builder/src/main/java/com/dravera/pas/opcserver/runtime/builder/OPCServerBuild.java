/*
 * Builds the OPC server part of a project build. buildRuntimeModel walks the network runtime
 * devices, lists those with an engineering definition in one OPCServerEntity and attaches that
 * entity to each OPC device. In a full build it also fails with an error marker when REAL or LREAL
 * namespace variables exist but the first OPC device lacks REAL support. buildXmlModels later
 * reads the entity back from a device and, for an OPC device, emits four linked documents and
 * registers a converter for each. runThroughDevices feeds the inherited global namespace building
 * with entity infos taken from each device's LNS configuration ids.
 */
package com.dravera.pas.opcserver.runtime.builder;

import com.dravera.pas.monitoring.common.builder.AbstractGNSBuilder;
import com.dravera.pas.network.logic.diagnostic.services.DSVLocationService;
import com.dravera.pas.opcserver.runtime.builder.internal.resources.Messages;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.namespace.logic.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.opc.base.DeviceInfo;
import com.dravera.ssp.xmlmodel.opc.base.OPCBase;
import com.dravera.ssp.xmlmodel.opc.config.OPCConfig;
import com.dravera.ssp.xmlmodel.opc.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

@SuppressWarnings("deprecation")
public class OPCServerBuild extends AbstractGNSBuilder implements
		IBuildInterface {

	/**
	 * Document type id of the base document; the config and gns type ids are written inline in
	 * buildXmlModels.
	 */
	private static final String OPC_BASE_DOCUMENT_NAME = "ssp.platform.sw_domain::opc.base.v1";

	/**
	 * Shared state: buildRuntimeModel creates this entity, buildXmlModels replaces it with the
	 * entity stored on the device it is given, and the document helpers read whatever value it
	 * holds at that moment, so they must run inside buildXmlModels.
	 */
	private OPCServerEntity _OPCServerEntity;
	/**
	 * Created anew on every buildXmlModels call; generateConfigDoc uses it, so it must be set
	 * before that method runs.
	 */
	private ObjectFactory _configFactory;

	private static final int MAX_BROWSE_RANGE = 29;

	/**
	 * Finds and returns all IPas devices
	 * 
	 * @return Collection of IPas devices
	 */
	private List<ISSPDevice> findIPasDevices() {
		final ISSPDeviceService service = (PASServicePlugin
				.getPASService(ISSPDeviceService.class));
		final List<ISSPDevice> list = service.getAllSSPDevicesInActiveProject();
		return list;

	}

	@Override
	protected void runThroughDevices(final PilzDevice pilzDevice,
			final List<GlobalNS.EntityInfo> entityInfoList) {
		// Looked up once before the loops and used without a null check, so findDSVLocation must
		// return a location here.
		final String dsvLocationName = DSVLocationService.findDSVLocation()
				.getName();

		// Adds one entity info per LNS config id whose key contains the device name, either as
		// written or in lower case; keys that mention neither are skipped.
		for (final ISSPDevice device : findIPasDevices()) {
			for (final Map.Entry<String, String> entry : device
					.getAllLNSConfigIDs()) {

				if (entry.getKey().contains(device.getName())
						|| entry.getKey().contains(
								device.getName().toLowerCase())) {
					GlobalNS.EntityInfo entityInfo;

					// Keys ending in mydsrv get a rebuilt path: for device PSS1 it becomes
					// <_projectNameNode>.entity:PSS1.myDsrv in place of the stored key. Any other
					// key is used unchanged as the path.
					if (entry.getKey().endsWith("mydsrv")) {

						// Only the device hosting the DSV location contributes its myDsrv entry
						if (!dsvLocationName.equals(device.getName())) {
							continue;
						}
						String fullQualifiedName = _projectNameNode
								+ ".entity:" + device.getName()
								+ ".myDsrv";
						entityInfo = createEntityInfo(entry.getValue(),
								fullQualifiedName, device.getName());
					} else {
						entityInfo = createEntityInfo(entry.getValue(),
								entry.getKey(), device.getName());
					}

					entityInfoList.add(entityInfo);

				}
			}

		}
	}

	/**
	 * Records entityPath as both key and value of an LNS config id on the named device. When no
	 * device has that name, it falls back to the device found for an empty name. Eclipse's
	 * Assert.isNotNull throws if neither lookup finds one.
	 */
	protected void storeLNSConfigID(final String entityPath,
			final String deviceName) {

		ISSPDevice device = LNSConfigIDRetriever.findIPasDevice(deviceName);
		if (device == null) {
			device = LNSConfigIDRetriever.findIPasDevice("");
		}
		Assert.isNotNull(device);
		device.storeLNSConfigID(entityPath, entityPath);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#preBuild(com
	 * .pilz.pas.platform.logic.buildsystemprovider.BuildContext,
	 * com.dravera.pas.sspbuildsystem.model.NetworkRuntime,
	 * com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public void preBuild(final BuildContext context,
			final NetworkRuntime runtimeNetwork,
			final IBuildSystemCallback cbAdapter) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildRuntimeModel
	 * (com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 * com.dravera.pas.sspbuildsystem.model.NetworkRuntime,
	 * com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public boolean buildRuntimeModel(final BuildContext context,
			final NetworkRuntime runtimeNetwork,
			final IBuildSystemCallback cbAdapter) {

		BuildPerformanceMonitor buildPerformanceMonitor = BuildPerformanceMonitor
				.getInstance();
		buildPerformanceMonitor.logNewTaskStartingMessage("Build RT model");
		buildPerformanceMonitor.logMessageForCurrentTask("OPCServerBuild");

		final RuntimemodelFactoryImpl OPCEntitiesFactory = new RuntimemodelFactoryImpl();

		// A fresh entity is created on every call, and every OPC device found in the loop below is
		// given this one instance.
		_OPCServerEntity = OPCEntitiesFactory.createOPCServerEntity();
		EList<PilzDevice> lOPCDevices = _OPCServerEntity.getOpcDevices();

		final List<PilzDevice> theDevices = runtimeNetwork.getDevices();

		for (final PilzDevice device : theDevices) {

			// Only devices with an engineering definition go into getAllDevices, which
			// generateBaseDoc later turns into base-document device entries.
			if (device.isEngineeringDefinitionExists()) {
				_OPCServerEntity.getAllDevices().add(device);
			}

			if (RuntimeUtils.isOPCDevice(device)) {
				// Found a MyOPC device
				populateOPCServerEntity(device);
				lOPCDevices.add(device);
			}
		}

		// Assert.isNotNull throws here if the DDF service is not registered, even when the build
		// type then skips the check.
		IDDFService ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);

		// Check whether the OPC server capability of the first OPC device
		// supports REAL variables
		if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full) {
			// The check runs only in a full build and only against the device at index 0 of the
			// OPC device list; with no OPC device it is skipped entirely.
			if (lOPCDevices.size() > 0) {

				// The runtime PilzDevice is matched to its ISSPDevice by device name, and its
				// result is used without a null check.
				ISSPDevice dev = LNSConfigIDRetriever
						.findIPasDevice(lOPCDevices
						.get(0).getDeviceName());

				// The order number and release cycle identify the device variant that the DDF
				// service is asked about.
				String orderNo = dev.getOrderNo();
				int releaseCycle = dev.getReleaseCycleNumber();

				boolean bIsOpcCapabilitySupported = ddfService
						.isCapabilitySupportedVarPt(
								orderNo,
								releaseCycle,
								IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY,
								IDDFService.VariationPoint.STREAL);

				List<NamespaceBean> listOfNamespaces = NamespaceRetrievalService
						.getNamespaceBeans();
				for (NamespaceBean exe : listOfNamespaces) {
					// One REAL or LREAL namespace variable is enough to fail. When the capability
					// is supported, no iteration can fail.
					if (!bIsOpcCapabilitySupported
							&& (exe.getVariableTypeBean().getVariableType() == TYPESIEC61131.REAL || exe
									.getVariableTypeBean().getVariableType() == TYPESIEC61131.LREAL)) {

						String opcFailureReason = Messages.opcBuildFailed_TEXT;
						PlatformMarkerUtil.createBuildResultsMarker(
								IMarker.SEVERITY_ERROR, opcFailureReason, -1);
						// Failure is reported through the build-results error marker and
						// BuildManager's failed flag, and the monitor task is closed before
						// returning.
						BuildManager.setHasBuildFailed(true);
						buildPerformanceMonitor.logEndOfCurrentTask();
						return false;
					}

				}
			}
		}

		return false;

	}

	/**
	 * Populates the runtime model of OPC Server entity
	 * 
	 * @param pilzDevice
	 *            The PilzDevice where OPC Configuration is found
	 */
	private void populateOPCServerEntity(final PilzDevice pilzDevice) {
		// Each call overwrites the shared entity's parent device, logical id and channel ids with
		// values for the device passed in, and runs on a single channel.
		_OPCServerEntity.setNumberOfChannelsEntityRunsOn(1);

		_OPCServerEntity.setParentDevice(pilzDevice);
		_OPCServerEntity.setInstanceName("opcserver");

		_OPCServerEntity.setDeviceApplication(RuntimeUtils
				.getDeviceApplication(_OPCServerEntity));

		_OPCServerEntity.setSystemEntityType(SystemEntityType.ST);

		// For device PSS1 the logical id is <_projectNameNode>.entity:PSS1.opcserver, and channel
		// 0 gets the physical id <that id>.channel_a.
		String runtimeSystemEntityID = _projectNameNode + "." + "entity" + ":"
				+ pilzDevice.getDeviceName() + "." + "opcserver";
		_OPCServerEntity.setLogicalId(runtimeSystemEntityID);

		// Relies on the device application having at least one channel entry; get(0) throws
		// IndexOutOfBoundsException otherwise.
		_OPCServerEntity
				.getDeviceApplication().getChannelInformation().get(0)
				.setDeviceApplicationTypeId("ssp.platform.entity::opc.server");
		_OPCServerEntity
				.getDeviceApplication().getChannelInformation().get(0)
				.setPhysicalId(runtimeSystemEntityID + ".channel_a");

		RuntimeUtils.setSystemEntityBootComGroupOrder(_OPCServerEntity);

		// Attaching the entity to the device is what lets buildXmlModels find it later through
		// getSystemEntity.
		pilzDevice.getSystemEntities().add(_OPCServerEntity);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildXmlModels
	 * (com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 * com.dravera.pas.sspbuildsystem.model.PilzDevice,
	 * com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	@SuppressWarnings("deprecation")
	public ArrayList<SSPDocumentType> buildXmlModels(
			final BuildContext buildContext, final PilzDevice pilzDevice,
			final IBuildSystemCallback cbAdapter) {

		_configFactory = new ObjectFactory();

		ArrayList<SSPDocumentType> ret = null;
		// Reads back the entity attached by populateOPCServerEntity, so buildRuntimeModel must
		// have run for this device. The method returns null when the device has no entity or is
		// not in the entity's OPC device list.
		_OPCServerEntity = (OPCServerEntity) pilzDevice
				.getSystemEntity(OPCServerEntity.class);
		if (_OPCServerEntity != null) {
			EList<PilzDevice> lOPCDevices = _OPCServerEntity.getOpcDevices();
			if (lOPCDevices.contains(pilzDevice)) {
				// Create the documents accordingly
				String configDocName = getOPCServerConfigDocName(
						pilzDevice.getDeviceName(), "config");

				// OPCServerDeviceApplicationDocument
				// Per Device
				SSPDocumentType rtDiagDeviceApplication = createRuntimeDeviceApplication(
						pilzDevice, configDocName);

				// generate runtime config document
				SSPDocumentType config_doc = DocumentUtils.createNewDocument(
						"ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						"ssp.platform.sw_domain::opc.config.v1",
						configDocName, "0.1",
						"ssp.platform.sw_domain::pst.document.content.v1");

				// generate runtime global namespace document
				SSPDocumentType gns_doc = DocumentUtils.createNewDocument(
						"ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						"ssp.platform.sw_domain::opc.gns.v1",
						getOPCServerConfigDocName(pilzDevice.getDeviceName(),
								"gns"),
						"0.1",
						"ssp.platform.sw_domain::pst.document.content.v1");

				// Base document
				SSPDocumentType base_doc = DocumentUtils.createNewDocument(
						"ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						OPC_BASE_DOCUMENT_NAME,
						getOPCServerConfigDocName(pilzDevice.getDeviceName(),
								"base"),
						"0.1",
						"ssp.platform.sw_domain::pst.document.content.v1");

				// The config document refers to the base and gns documents only by their header
				// names, so it can be filled before their content is generated.
				generateConfigDoc(config_doc, base_doc, gns_doc);

				generateGnsDoc(gns_doc, pilzDevice);

				generateBaseDoc(base_doc);

				// Result order is device application, config, gns, base.
				ret = new ArrayList<SSPDocumentType>();
				ret.add(rtDiagDeviceApplication);
				ret.add(config_doc);
				ret.add(gns_doc);
				ret.add(base_doc);

				// Each document is registered in DocumentConverterMapUtil under its own name, with
				// a converter derived from the entity's parent device.
				addDocumentConverterInformation(rtDiagDeviceApplication);
				addDocumentConverterInformation(base_doc);
				addDocumentConverterInformation(gns_doc);
				addDocumentConverterInformation(config_doc);

			}
		}

		return ret;

	}

	private String getOPCServerConfigDocName(final String deviceName,
			final String docType) {
		// For project Demo, device PSS1 and docType gns this yields
		// prj::Demo.config_doc_rts:PSS1.my_opc.opcserver.gns; project and device names keep their
		// case.
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project _theActiveProject = pManager.getActiveProject();
		String projectName = _theActiveProject.getName();

		StringBuffer strBuff = new StringBuffer();
		strBuff.append("prj::");
		strBuff.append(projectName);
		strBuff.append(".config_doc_rts:");
		strBuff.append(deviceName);
		strBuff.append(".my_opc.opcserver.");
		strBuff.append(docType);

		return strBuff.toString();
	}

	/**
	 * Create a runtime diagnostic device application
	 * 
	 * @param device
	 * @param configDocName
	 * 
	 * @return SSPDocumentType for runtime DeviceApplication
	 */
	private SSPDocumentType createRuntimeDeviceApplication(
			final PilzDevice device, final String configDocName) {
		// The document is tied to the current _OPCServerEntity and names the config document,
		// using channel id 1 and a by-content id algorithm.
		String deviceName = device.getDeviceName();
		String applicationName = "opcserver";

		// Runtime Device Application Document
		SSPDocumentType rtDiagDeviceApplication = DocumentUtils
				.createNewDeviceApplicationDocument(
						"ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						"ssp.platform.sw_domain::sfw.dab.config.v1",
						getDiagnosticDeviceApplicationDocName(deviceName,
								applicationName).toLowerCase(),
						"0.1",
						"ssp.platform.sw_domain::pst.document.content.v1",
						1L, _OPCServerEntity, configDocName,
						SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

		return rtDiagDeviceApplication;
	}

	/**
	 * creates and returns the name of the device application document
	 * 
	 * @param deviceName
	 *            name of the device
	 * @param applicationName
	 *            name of the application
	 * 
	 * @return returns the name of the device application document
	 */
	private String getDiagnosticDeviceApplicationDocName(
			final String deviceName, final String applicationName) {

		// Unlike getOPCServerConfigDocName, this lower-cases the project name, and the caller
		// lower-cases the whole result. Project Demo and device PSS1 give
		// prj::demo.config_doc_rts:pss1.opcserver.deviceapplication.
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project _theActiveProject = pManager.getActiveProject();
		String projectName = _theActiveProject.getName();

		String name = "prj::"
				+ projectName.toLowerCase()
				+ ".config_doc_rts:"
				+ deviceName
				+ "."
				+ applicationName
				+ "."
				+ "deviceapplication";
		return name;
	}

	/**
	 * Fills config_doc with an OPCConfig whose table of documents holds two references, base first
	 * and then gns. Each reference carries one channel id with number 1, fsst ST and the MD5 of
	 * the referenced document's name.
	 */
	public void generateConfigDoc(SSPDocumentType config_doc,
			SSPDocumentType base_doc, SSPDocumentType gns_doc) {

		OPCConfig opc_config = _configFactory.createOPCConfig();
		opc_config.setFsst("st");

		DocListTypeDC tableOfDocs = _configFactory.createDocListTypeDC();
		tableOfDocs.setFsst("st");

		SSPDocRefDC docID = null;

		List<SSPDocRefDC.SSPCHID> vWatchChids = new ArrayList<SSPDocRefDC.SSPCHID>();

		SSPDocRefDC.SSPCHID psDocChid = DocumentUtils
				.createSSPCHID(
						1L,
						SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
						DocumentUtils.getMD5(base_doc.getDocumentHeader()
								.getDocumentName()), Fsst.ST.getName());

		vWatchChids.add(psDocChid);
		docID = DocumentUtils.createSSPDocRefDC(base_doc.getDocumentHeader()
				.getDocumentName(), DocumentUtils.ST, vWatchChids);

		tableOfDocs.getTDocumentID().add(docID);

		// A new list for each reference, so the base reference keeps only its own channel id.
		vWatchChids = new ArrayList<SSPDocRefDC.SSPCHID>();
		psDocChid = DocumentUtils
				.createSSPCHID(
						1L,
						SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
						DocumentUtils.getMD5(gns_doc.getDocumentHeader()
								.getDocumentName()), Fsst.ST.getName());
		vWatchChids.add(psDocChid);

		docID = DocumentUtils.createSSPDocRefDC(gns_doc.getDocumentHeader()
				.getDocumentName(), DocumentUtils.ST, vWatchChids);
		tableOfDocs.getTDocumentID().add(docID);

		opc_config.setTableOfDocuments(tableOfDocs);

		config_doc.getDocumentContent().getDocumentContentAny()
				.setAny(opc_config);
	}

	/**
	 * Fills the base document with the project name from the inherited fields and factory. It then
	 * adds one device entry per device in the entity's getAllDevices list; an empty list leaves
	 * DeviceInfo with no devices.
	 */
	private void generateBaseDoc(SSPDocumentType doc) {

		OPCBase base = _baseFactory.createOPCBase();
		base.setFsst("st");

		DeviceInfo deviceInfo = _baseFactory.createDeviceInfo();
		deviceInfo.setFsst("st");

		base.setDeviceInfo(deviceInfo);

		base.setSSPProjName(getStringDC(_projectName));

		// The content is attached before the loop; updateBaseDoc adds entries to the same
		// DeviceInfo object in place, so they still appear in the document.
		doc.getDocumentContent().getDocumentContentAny().setAny(base);

		for (PilzDevice device : _OPCServerEntity.getAllDevices()) {
			updateBaseDoc(deviceInfo, device);
		}

	}

	/**
	 * Registers a single converter, for channel 1 with fsst ST, named from the entity's parent
	 * device, the entity and the document type, under the document's name.
	 */
	private void addDocumentConverterInformation(SSPDocumentType doc) {
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();

		int channelId = 1;
		String docType = DocumentUtils.getDocumentType(doc);
		String docName = DocumentUtils.getDocumentName(doc);

		String converterName = RuntimeUtils.getDocumentConverterName(
				_OPCServerEntity.getParentDevice(), _OPCServerEntity, docType,
				channelId);

		ConverterInformation converterInfo = new ConverterInformation(
				channelId, Fsst.ST, converterName);
		converters.add(converterInfo);

		// Add this document name and Converter List for that document in the
		// DocumentConverterMapUtil
		DocumentConverterMapUtil.addDcoumentConverterMap(docName, converters);
	}

	/**
	 * Appends one Device entry whose CRC ids name checksum paths, e.g.
	 * pss4000.net::PSS1.Device.DeviceProject.ChecksumFS for device PSS1, while both CRC values are
	 * written as the string 0.
	 */
	public void updateBaseDoc(DeviceInfo deviceInfo, PilzDevice sourceDevice) {

		DeviceInfo.Device device = _baseFactory.createDeviceInfoDevice();
		device.setFsst("st");

		device.setOverallCrcID(createSTStringDC(this._projectNameNode
				+ ".ProjectInformation.ChecksumFSProject"));
		device.setDeviceCrc(createSTStringDC("0"));
		device.setDeviceCrcID(createSTStringDC("pss4000.net::"
				+ sourceDevice.getDeviceName() + ".Device.DeviceProject.ChecksumFS"));
		device.setOverallCrc(createSTStringDC("0"));

		deviceInfo.getDevice().add(device);
	}

	/**
	 * This method is not used in OPCServer. It just serves the purpose of
	 * implementing an interface
	 */
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice device) {
		return null;
	}

	public void postBuild(NetworkRuntime runtimeNetwork) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#
	 * phaseTwoRuntimeModelCreation
	 * (com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	public void phaseTwoRuntimeModelCreation(NetworkRuntime runtimeNetwork) {
		// Method implementation is not required. It just implements an
		// interface.

	}
}
