package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerICCBuilder;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.NwMgrIccDeviceApplicationXmlDocumentBuilder;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds network manager ICC information to the runtime model and builds the ICC device application
 * document for multi-channel devices.
 */
public class ICCBuildProvider implements IBuildInterface {

	/**
	 * This method is called before the start of the build process.
	 */
	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network,
			IBuildSystemCallback callback) {
	}

	/**
	 * This method creates the runtime model onto which the functionality needed for
	 * the ICC Build process is added to.
	 */
	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {

		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask(ICCBuildProvider.class.getSimpleName());	 
		
		// A static call on the builder, with no instance involved.
		NetworkManagerICCBuilder.addNetworkManagerICCInfo(network);
		
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();		
		return true;
	}
	
	/**
	 *{@inheritDoc}
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(
			BuildContext buildContext,
			PilzDevice device,
			IBuildSystemCallback callback){

		ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();
		// Only devices with more than one channel get an ICC document. A single-channel device
		// returns an empty list.
		if(device.getNumberOfChannels() > 1){
			// build network manager dev appl des doc
			SSPDocumentType networkMgrICCDevApplDoc = new NwMgrIccDeviceApplicationXmlDocumentBuilder().createNWManagerICCDeviceApplicationDocument(device.getSystemEntity(IccSystemEntity.class));
			
			addICCConverterInformation(networkMgrICCDevApplDoc, device.getSystemEntity(IccSystemEntity.class));
			
			_documentList.add(networkMgrICCDevApplDoc); // add manger to doc list
		}
		return _documentList;
	}
	
	/**
	 * This method is not used by the ICC build provider.
	 * 
	 * @return null
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice pilzDevice) {
		// Returns null rather than an empty list.
		return null;
	}

	/**
	 * This method does nothing.
	 */
	@Override
	public void postBuild(NetworkRuntime network) {
	}

	/**
	 * This method adds the converter information to the runtime model transferring an
	 * information from a system entity to a document.
	 * 
	 * @param iccDoc    document which corresponds to a design model entity
	 * @param iccEntity design model entity corresponding to the given document
	 */
	private void addICCConverterInformation(SSPDocumentType iccDoc, ISystemEntity iccEntity) {
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();		

		// Here FS/ST comes from the entity type name, not from the channel count. A
		// case-insensitive match with the ST name gives ST, and any other name gives FS.
		String fsst = iccEntity.getSystemEntityType().getName();

		Fsst iccFsst = null;
		if (fsst.equalsIgnoreCase(Fsst.ST.getName())){
			iccFsst = Fsst.ST;
		}
		else{
			iccFsst = Fsst.FS;
		}

		String docName = DocumentUtils.getDocumentName(iccDoc);

		// Channels are numbered from 1, with one converter entry per channel. Zero channels
		// registers an empty list.
		for (int i = 1; i <= iccEntity.getNumberOfChannelsEntityRunsOn(); i++) {

			String docType = DocumentUtils.getDocumentType(iccDoc);
			String converterName = 
					RuntimeUtils.getDocumentConverterName(iccEntity.getParentDevice(),
							iccEntity, docType, i);
			ConverterInformation converterInfo = new ConverterInformation(i, iccFsst, converterName);
			converters.add(converterInfo);
		}

		DocumentConverterMapUtil.addDcoumentConverterMap(docName, converters);		
	}
	
	@Override
	public void phaseTwoRuntimeModelCreation(NetworkRuntime network) {
	}
}
