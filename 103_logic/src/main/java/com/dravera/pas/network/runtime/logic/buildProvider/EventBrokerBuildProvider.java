package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NWEventBrokerBuilder;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds event broker system entities to the runtime model and builds one event broker document per
 * device. Hooks with empty bodies or null returns add nothing for the event broker.
 */
public class EventBrokerBuildProvider implements IBuildInterface, INetProviderInterface  {

	/**
	 * This method is called before the start of the build process.
	 */	
	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
	}
	
	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {

		// The task start and end messages bracket only the builder call, so the logged time covers
		// adding the event broker entities.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask(EventBrokerBuildProvider.class.getSimpleName());		
		
		// Adds entities to the whole network in one call; brokers are filled in later by
		// systemEntityRuntimeModelComplete.
		NWEventBrokerBuilder.getInstance().addEventBrokerSystemEntities(network);		
		
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();		
		return true;
	}

	/**
	 * This method builds all associated broker XML documents beneath a given device.
	 * @param device A given device.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback) {

		// Create a document list for the event broker XMLs.
		ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();

		// Create the event broker
		SSPDocumentType eventBrokerDoc = NWEventBrokerBuilder.getInstance().createEventBroker(device);
		// The document must exist before this call, because its name and type are read from it to
		// register the converters.
		addEventBrokerConverterInformation(eventBrokerDoc, device.getEventBroker());
		_documentList.add(eventBrokerDoc);

		return _documentList;
	}

	/**
	 * This method adds all converter information to the runtime model transferring an
	 * information from a event broker design model entity to a document.
	 * 
	 * @param eventBrokerDoc    document which corresponds to a design model entity
	 * @param eventBrokerEntity design model entity corresponding to the given document
	 */
	private void addEventBrokerConverterInformation(SSPDocumentType eventBrokerDoc, ISFWEntity eventBrokerEntity) {
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();

		Fsst dmFsst = null;
		// An entity running on more than one channel is marked FS; one channel, or zero, gives ST.
		if (eventBrokerEntity.getNumberOfChannelsEntityRunsOn() > 1) {
			dmFsst = Fsst.FS;
		}
		else {
			dmFsst = Fsst.ST;
		}

		String docName = DocumentUtils.getDocumentName(eventBrokerDoc);

		// Channels are numbered from 1, with one converter entry per channel. With 2 channels the
		// entries are 1 and 2, both FS. With 0 channels an empty list is still registered under
		// the document name.
		for (int i = 1; i <= eventBrokerEntity.getNumberOfChannelsEntityRunsOn(); i++) {

			String docType = DocumentUtils.getDocumentType(eventBrokerDoc);
			
			String converterName = 
					RuntimeUtils.getDocumentConverterName(eventBrokerEntity.getParentDevice(),
							eventBrokerEntity, docType, i);
			ConverterInformation converterInfo = new ConverterInformation(i, dmFsst, converterName);
			converters.add(converterInfo);
		}

		DocumentConverterMapUtil.addDcoumentConverterMap(docName, converters);
	}
	
	/**
	 * The EventBroker does not provide data flow documents.
	 * 
	 * @return null
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice pilzDevice) {
		// Callers get null here, not an empty list.
		return null;
	}

	/**
	 * This method is called after the build process has finished.
	 */
	@Override
	public void postBuild(NetworkRuntime network) {
	}	

	@Override
	public DeviceApplication getDeviceApplication(ISystemEntity entity) {
		return null;
	}

	@Override
	public NetworkRuntime initialiseNetworkEntities() {
		return null;
	}

	@Override
	public void systemEntityRuntimeModelComplete(NetworkRuntime networkRuntime) {
		// Runs only once the system entity runtime model is complete, so the brokers can be filled
		// from it.
		NWEventBrokerBuilder.getInstance().populateEventBrokers(networkRuntime);
	}	

	@Override
	public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext buildContext) {
	}	

	@Override
	public void createDDL(NetworkRuntime networkRuntime) {
	}

	@Override
	public void phaseTwoRuntimeModelCreation(NetworkRuntime network) {
	}
}
