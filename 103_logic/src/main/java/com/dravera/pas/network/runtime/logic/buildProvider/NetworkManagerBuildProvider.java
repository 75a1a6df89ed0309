/*
 * Builds the network manager part of a network runtime: preBuild validates the project,
 * createNetworkManagers runs the network manager builder's initial setup for the active project
 * and then gives each device's network manager entity its device application with per-channel ids,
 * and buildXmlModels turns each device's entity into two documents whose converters are registered
 * by document name. createDDL makes sure every device has a project server entity and, when at
 * least one device is a PC, stores a document distribution list on the runtime. postBuild clears
 * the hash maps of the active project's network manager builder.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NWManagerBuildProviderUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.NwMgrDeviceApplicationXmlDocumentBuilder;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides an implementation of the {@link IBuildInterface}. It
 * creates the network manager documents using the NetworkManagerBuilder.
 */
public class NetworkManagerBuildProvider implements IBuildInterface, INetProviderInterface {

	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		NetworkBuildValidator.performValidation(buildContext.getProject());
	}

	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		// No runtime model work is done in this phase; the network manager entities are set up in
		// createNetworkManagers.
		return true;
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback){

		ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();

		// The builder is looked up for the active project from the platform project manager, not
		// from the project carried by buildContext.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		// Create the snet of the device that has the network manager in its entities
		final SSPDocumentType _nwMgrDoc = NetworkManagerBuilder.getInstance(pasProject).createNetworkManager(device);
		
		// Registers the SNET document's converters under its own document name, one entry per
		// channel the network manager entity runs on.
		addNetworkManagerSNETConverterInformation(_nwMgrDoc, device.getSystemEntity(NetworkManagerSystemEntity.class));
		_documentList.add(_nwMgrDoc); // add network manager SNET to doc list

		// build network manager dev appl des doc
		SSPDocumentType networkMgrDevApplDoc = new NwMgrDeviceApplicationXmlDocumentBuilder().createNWManagerDeviceApplicationDocument(device.getSystemEntity(NetworkManagerSystemEntity.class));

		// The device application document is registered from the same network manager entity, so
		// both documents get the same channel count and Fsst, but each is keyed by its own
		// document name and type.
		addNetworkManagerSNETConverterInformation(networkMgrDevApplDoc, device.getSystemEntity(NetworkManagerSystemEntity.class));		

		_documentList.add(networkMgrDevApplDoc); // add manager to doc list

		// The list holds two documents on every call: the SNET first, then the device application
		// document.
		return _documentList;
	}

	/**
	 * This method adds all converter information to the runtime model transferring an
	 * information from a network manager design model entity to a document.
	 * 
	 * @param nwMgrSnetDoc    document which corresponds to a design model entity
	 * @param nwMgrSnetEntity design model entity corresponding to the given document
	 */
	private void addNetworkManagerSNETConverterInformation(SSPDocumentType nwMgrSnetDoc, ISystemEntity nwMgrSnetEntity) {
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();

		// More than one channel means FS, otherwise ST; an entity on 2 channels gets FS and loop
		// entries 1 and 2, on 1 channel ST and one entry, on 0 channels ST and an empty list that
		// is still registered.
		Fsst nwMgrFsst = (nwMgrSnetEntity.getNumberOfChannelsEntityRunsOn() > 1) ? Fsst.FS : Fsst.ST;
		String docName = DocumentUtils.getDocumentName(nwMgrSnetDoc);

		for (int i = 1; i <= nwMgrSnetEntity.getNumberOfChannelsEntityRunsOn(); i++) {

			// Channel numbers are 1-based here and are passed to the converter name lookup
			// together with the document type.
			String docType = DocumentUtils.getDocumentType(nwMgrSnetDoc);
			String converterName = 
					RuntimeUtils.getDocumentConverterName(nwMgrSnetEntity.getParentDevice(),
							nwMgrSnetEntity, docType, i);
			ConverterInformation converterInfo = new ConverterInformation(i, nwMgrFsst, converterName);
			converters.add(converterInfo);
		}

		DocumentConverterMapUtil.addDcoumentConverterMap(docName, converters);		
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice pilzDevice) {

		// The list always holds exactly one reference, built from the device's network manager
		// entity.
		List<SSPDocRefContentDC> list = new ArrayList<SSPDocRefContentDC>();
		ISystemEntity systemEntity = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);

		list.add(NWManagerBuildProviderUtils.getDocRefContent(systemEntity));

		return list;
	}

	@Override
	public void postBuild(NetworkRuntime network) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Clears the builder's hash maps once the build has finished, so the next build of the
		// same project does not see entries left over from this one.
		NetworkManagerBuilder.getInstance(pasProject).resetHashMaps();
	}

	@Override
	public DeviceApplication getDeviceApplication(ISystemEntity entity) {
		// The network manager provides no device application through this call; the entities get
		// theirs in addNetworkManagerDeviceApplicationInfos.
		return null;
	}

	@Override
	public NetworkRuntime initialiseNetworkEntities() {
		return null;
	}

	@Override
	public void systemEntityRuntimeModelComplete(NetworkRuntime networkRuntime) {
	}

	@Override
	public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext buildContext) {
		// Setup must succeed before the device application post-processing below runs, because a
		// failure leaves this method by the rethrow.
		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			NetworkManagerBuilder.getInstance(pasProject).doInitialSetup(networkRuntime, buildContext);
		} catch (PASException pe) {
			ExceptionLogger.logException(pe);
			// The checked PASException is logged, then replaced by an unchecked exception carrying
			// only its message, so the build is aborted.
			throw new RuntimeException(pe.getMessage());
		}

		addNetworkManagerDeviceApplicationInfos(networkRuntime); // Post processing
	}

	// Add network manager device application information //
	private void addNetworkManagerDeviceApplicationInfos (NetworkRuntime networkRuntime) {
		// Each device in the runtime is handled, and each is cast to PilzDevice and asked for its
		// network manager entity.
		for (int deviceIndex = 0; deviceIndex < networkRuntime.getDevices().size(); deviceIndex++) {
			PilzDevice pilzDevice = (PilzDevice) networkRuntime.getDevices().get(deviceIndex);
			ISystemEntity networkManagerEntity = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);

			// Add system entity boot com group order to network manager entity
			RuntimeUtils.setSystemEntityBootComGroupOrder(networkManagerEntity); 

			// Add device application
			networkManagerEntity.setDeviceApplication(NetworkBuildProvider.getDeviceApplicationForEntity(networkManagerEntity));

			// One pass per channel entry of the device application; channelIndex also indexes
			// NetworkBuildProvider.CHANNEL_ID, so the channel count must not exceed that array's
			// length.
			for (int channelIndex = 0; channelIndex < networkManagerEntity.getDeviceApplication().getChannelInformation().size(); channelIndex++) {

				// Add logical and physical id of Network Manager SE device application
				String logicalId = networkManagerEntity.getLogicalId();
				// The physical id is the entity's logical id plus the channel id, for example
				// channel 0 of logical id L gives L followed by a dot and CHANNEL_ID[0].
				networkManagerEntity.getDeviceApplication().getChannelInformation().get(channelIndex).setPhysicalId(logicalId + "." + NetworkBuildProvider.CHANNEL_ID[channelIndex]);
				String DEVICE_APPLICATION_TYPE_ID = null;


				// Add device application type id
				if (networkManagerEntity.getSystemEntityType().getName().equals(SystemEntityType.ST.getName())) {
					DEVICE_APPLICATION_TYPE_ID = SystemEntityMessages.NetworkManagerSystemEntityImpl_SystemEntitySTIDType;
				} else {
					DEVICE_APPLICATION_TYPE_ID = SystemEntityMessages.NetworkManagerSystemEntityImpl_SystemEntityFSIDType + "." + NetworkBuildProvider.CHANNEL_ID [channelIndex] ; 
				}
				networkManagerEntity.getDeviceApplication().getChannelInformation().get(channelIndex).setDeviceApplicationTypeId(DEVICE_APPLICATION_TYPE_ID);
			}
		}
	}

	/**
	 * The distribution list of a network with a PC, whose project server distributes it: a step for
	 * each PC (its own list, which it boots from), then one step with the other devices; each
	 * device with its project server (the destination the download service addresses) and that
	 * server's configuration document.
	 */
	@Override
	public void createDDL(NetworkRuntime networkRuntime) {
		// When no DDF service is available, no device counts as a PC, no PC step is made and no
		// distribution list is stored.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		DocumentDistributionList ddl = ModelFactory.eINSTANCE.createDocumentDistributionList();
		DDLStep devices = ModelFactory.eINSTANCE.createDDLStep();
		for (PilzDevice device : networkRuntime.getDevices()) {
			// A project server is added only to devices that lack one; its logical id is the
			// device's own project server id if set, otherwise one derived from the device name.
			if (device.getSystemEntity(ProjectServer.class) == null) {
				ProjectServer projectServer = PSFactory.eINSTANCE.createProjectServer();
				projectServer.setParentDevice(device);
				projectServer.setInstanceName("pst.config"); //$NON-NLS-1$
				projectServer.setLogicalId(device.getProjectServerId() != null ? device.getProjectServerId() : SSPIDutil.getProjectServerId(device.getDeviceName()));
				projectServer.setProjectServerConfigDocumentName(NetworkSSPIDUtils.getDocumentName(projectServer));
				device.getSystemEntities().add(projectServer);
			}
			// The device order number is passed to the PC check as a string.
			if (ddfService != null && ddfService.isPC(String.valueOf(device.getDeviceOrderNumber()))) {
				DDLStep pc = ModelFactory.eINSTANCE.createDDLStep();
				pc.getDevices().add(device);
				ddl.getSteps().add(pc);
			} else {
				devices.getDevices().add(device);
			}
		}
		// With devices A (a PC), B and C the steps are [A] then [B, C]; if every device is a PC
		// the last step is empty, and with no PC the list is never set on the runtime.
		if (!ddl.getSteps().isEmpty()) {
			ddl.getSteps().add(devices);
			networkRuntime.setDocumentDistributionList(ddl);
		}
	}

	@Override
	public void phaseTwoRuntimeModelCreation(NetworkRuntime network) {
	}	
}
