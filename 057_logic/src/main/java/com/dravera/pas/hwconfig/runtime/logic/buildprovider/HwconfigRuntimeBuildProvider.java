/*
 * Turns each network device's hardware configuration into a module bus I/O system entity, and then
 * into that entity's configuration documents. buildRuntimeModel must run first: it matches network
 * devices to hardware devices by name, builds the entity, sets its cycle time limits from the
 * device description service, and attaches it to the device. buildXmlModels and
 * getDataFlowDocuments later look that entity up on the same device and return empty lists when it
 * is absent. Each document is registered in DocumentConverterMapUtil's map under its name before
 * it is returned, so the map and the document list fill together. preBuild and postBuild do
 * nothing.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder.HardwareRuntimeBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusAdressDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusFsDocBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusParameterDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusStDocBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioDeviceApplicationXmlDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioDiagnosticsDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioGenericRuntimeConfDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.DeviceType;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.List;

/**
 * The hardware configuration's part of the build (IBuild point): each device whose hardware
 * configuration holds I/O modules gets the module bus I/O system entity of HardwareRuntimeBuilder
 * (its tasks take the HardwareSchedulingStrategy), and its documents: the RIO generic configuration,
 * the device application and the documents the generic configuration translates (module bus ST,
 * FS, address, diagnostics and, with analogue or FCU modules, parameter configuration), each
 * registered with the converter the device description names for it on each of its channels.
 */
public class HwconfigRuntimeBuildProvider implements IBuildInterface {

	@Override
	public void preBuild(BuildContext<?> buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
	}

	@Override
	public boolean buildRuntimeModel(BuildContext<?> buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		// All hardware devices of the project are read once and then matched against each network
		// device below.
		IPasProject project = buildContext.getProject();
		List<HardwareDevice> hardwareDevices = HwconfigModelUtils.getHardwareDevices(project);
		for (PilzDevice device : network.getDevices()) {
			HardwareDevice hardwareDevice = getHardwareDevice(hardwareDevices, device.getDeviceName());
			// A network device is skipped when no hardware device has its name, or when its
			// creation option is NO_IO.
			if (hardwareDevice != null && HwconfigRuntimeGeneralUtil.getHardwareDeviceTypeCreationOption(hardwareDevice) != DeviceType.NO_IO) {
				// The builder always gets the FSST entity type.
				IOSystemEntity entity = (IOSystemEntity) new HardwareRuntimeBuilder().buildRuntimeModel(device, hardwareDevice, SystemEntityType.FSST, project);
				// The limits are set before the entity is attached, so the device never holds an
				// entity without them.
				setCycleTimeLimits(entity);
				device.getSystemEntities().add(entity);
			}
		}
		// Returns false whether or not any entity was built.
		return false;
	}

	/**
	 * The FS and ST I/O tasks' and the entity's minimum and maximum cycle times: the device
	 * description's FS and ST module bus cycle times, within which the scheduling sets the tasks'.
	 */
	private static void setCycleTimeLimits(IOSystemEntity entity) {
		PilzDevice device = entity.getParentDevice();
		String orderNumber = String.valueOf(device.getDeviceOrderNumber());
		// The device description service is keyed by the order number as a string and the release
		// cycle number cast to int.
		int release = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		entity.setFsMinCycleTime(ddfService.getMinCycleTimeForFSModuleBusEntityOnDevice(orderNumber, release));
		entity.setFsMaxCycleTime(ddfService.getMaxCycleTimeForFSModuleBusEntityOnDevice(orderNumber, release));
		entity.setStMinCycleTime(ddfService.getMinCycleTimeForSTModuleBusEntityOnDevice(orderNumber, release));
		entity.setStMaxCycleTime(ddfService.getMaxCycleTimeForSTModuleBusEntityOnDevice(orderNumber, release));
		for (Task task : entity.getTasks()) {
			// A task whose Fsst is FS takes the FS limits; every other value takes the ST limits.
			boolean fs = task.getFsst() == Fsst.FS;
			task.setMinimalCycleTime(fs ? entity.getFsMinCycleTime() : entity.getStMinCycleTime());
			task.setMaximalCycleTime(fs ? entity.getFsMaxCycleTime() : entity.getStMaxCycleTime());
		}
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext<?> buildContext, PilzDevice device, IBuildSystemCallback callback) {
		ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		// No I/O entity, or a device that BuildManager says should not be reconfigured, gives an
		// empty document list.
		IOSystemEntity entity = (IOSystemEntity) device.getSystemEntity(IOSystemEntity.class);
		if (entity == null || BuildManager.shouldNotReconfigure(device)) {
			return documents;
		}
		String projectName = buildContext.getProject().getModel().getName();
		// The entity's channel count is used for the generic configuration and device application
		// documents; each translated document uses its own count instead.
		int channels = entity.getNumberOfChannelsEntityRunsOn();
		// The generic configuration is added first and the device application second; the
		// translated documents follow in list order.
		add(documents, entity, new RioGenericRuntimeConfDocumentBuilder().createSSPDocumentType(IHwconfigRuntimeConstants.GENERIC_CONFIG_SCHEMA, entity, projectName,
				version(entity, IHwconfigRuntimeConstants.GENERIC_CONFIG_SCHEMA)), channels);
		add(documents, entity, new RioDeviceApplicationXmlDocumentBuilder().createSSPDocumentType(IHwconfigRuntimeConstants.DAB_CONFIG_SCHEMA, entity, projectName,
				version(entity, IHwconfigRuntimeConstants.DAB_CONFIG_SCHEMA)), channels);
		// The generic configuration's translation list decides which further documents are built,
		// one for each entry.
		for (DocumentTranslationEntry translation : entity.getRioGenericConfiguration().getDocumentTranslationList()) {
			String type = translation.getInternalID();
			String version = version(entity, type);
			SSPDocumentType document;
			// Dispatch is by the entry's internal ID. Any ID that is not ST, FS, address or
			// diagnostics is built as a parameter document.
			if (IHwconfigRuntimeConstants.MBUS_ST_CONFIG_SCHEMA.equals(type)) {
				document = new RioConfigMbusStDocBuilder().createSSPDocumentType(type, entity, projectName, version);
			} else if (IHwconfigRuntimeConstants.MBUS_FS_CONFIG_SCHEMA.equals(type)) {
				document = new RioConfigMbusFsDocBuilder().createSSPDocumentType(type, entity, projectName, version);
			} else if (IHwconfigRuntimeConstants.MBUS_ADR_CONFIG_SCHEMA.equals(type)) {
				// with standard modules, or none, it carries both cycle times (the reverse build reads the FS one)
				document = HwconfigRuntimeGeneralUtil.isMixedFSSTIO(entity) || HwconfigRuntimeGeneralUtil.isOnlySTIO(entity)
						|| entity.getAddressContent().getRuntimeModules().isEmpty()
						? new RioConfigMbusAdressDocumentBuilder().createSSPDocumentTypeMixed(type, entity, projectName, version)
						: new RioConfigMbusAdressDocumentBuilder().createSSPDocumentType(type, entity, projectName, version);
			} else if (IHwconfigRuntimeConstants.MBUS_DIAG_CONFIG_SCHEMA.equals(type)) {
				document = new RioDiagnosticsDocumentBuilder().createSSPDocumentType(type, entity, projectName, version);
			} else {
				document = new RioConfigMbusParameterDocumentBuilder().createSSPDocumentType(type, entity, projectName, version);
			}
			// The translation entry's own channel count decides how many converters are registered
			// and whether they are FS or ST.
			add(documents, entity, document, translation.getNoOfChannels());
		}
		return documents;
	}

	/**
	 * The data broker takes the I/O system's productions and consumptions from its generic
	 * configuration.
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
		List<SSPDocRefContentDC> references = new ArrayList<SSPDocRefContentDC>();
		IOSystemEntity entity = (IOSystemEntity) device.getSystemEntity(IOSystemEntity.class);
		// Without an I/O entity the list stays empty. Otherwise it holds one data broker reference
		// to the generic configuration document, over the entity's channel count.
		if (entity != null) {
			references.add(DocumentUtils.createDataBrokerDocumentReferenceElement(
					HwconfigRuntimeNamingUtil.getRioGenericConfigDocNameID(buildContext.getProject().getModel().getName(), entity),
					entity.getNumberOfChannelsEntityRunsOn()));
		}
		return references;
	}

	@Override
	public void postBuild(NetworkRuntime network) {
	}

	private static HardwareDevice getHardwareDevice(List<HardwareDevice> hardwareDevices, String deviceName) {
		for (HardwareDevice hardwareDevice : hardwareDevices) {
			// Names are compared ignoring case, and the first match in list order wins.
			if (hardwareDevice.getName().equalsIgnoreCase(deviceName)) {
				return hardwareDevice;
			}
		}
		return null;
	}

	/** The document version the device description gives the module bus's converter of the type. */
	private static String version(IOSystemEntity entity, String documentType) {
		PilzDevice device = entity.getParentDevice();
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		// The version is looked up by order number, release cycle number, the entity's name and
		// the document type.
		return ddfService.getDocumentConverterVersion(String.valueOf(device.getDeviceOrderNumber()),
				(int) device.getFirmwareInformation().getReleaseCycleNumber(), entity.getEntityName(), documentType);
	}

	/**
	 * Adds the document and registers the device description's converter of its type for each of
	 * its channels (counted from 1): fail-safe on a document of more than one channel.
	 */
	private static void add(List<SSPDocumentType> documents, IOSystemEntity entity, SSPDocumentType document, int channels) {
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
		// More than one channel makes every converter FS. For example, 2 channels give FS
		// converters for channels 1 and 2, 1 channel gives a single ST converter, and 0 channels
		// register an empty converter list.
		Fsst fsst = channels > 1 ? Fsst.FS : Fsst.ST;
		for (int channel = 1; channel <= channels; channel++) {
			converters.add(new ConverterInformation(channel, fsst,
					RuntimeUtils.getDocumentConverterName(entity.getParentDevice(), entity, DocumentUtils.getDocumentType(document), channel)));
		}
		// The converter list is registered under the document's name before the document is
		// appended.
		DocumentConverterMapUtil.addDcoumentConverterMap(DocumentUtils.getDocumentName(document), converters);
		documents.add(document);
	}
}
