/*
 * Hooks into the build as an IBuildInterface whose one real piece of work is in phase three. On a
 * build that is not a reconfigure, if the project has an OPC server device, it runs a
 * NamespaceItemsExporter on the calling thread to write fqvnexport.zip into the project directory.
 * The other hooks do nothing, return true or return null. Phase two returns null when the build
 * manager says the device should not be reconfigured, and an empty list otherwise.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VisuRuntimeBuildProvider implements IBuildInterface {

	private static final String FQVNEXPORT_FILENAME = File.separator + "fqvnexport.zip";

	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		return;
	}

	@Override
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		return true;
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback) {
		return null;
	}
	
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) {
		// Null versus an empty list is the only difference here, since neither branch adds any
		// documents.
		return BuildManager.shouldNotReconfigure(device) 
				? null 
				: new ArrayList<SSPDocumentType>();
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
		return null;
	}

	@Override
	public void postBuild(NetworkRuntime network) {
		return;
	}

	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
		// Reconfigure builds skip the export entirely, before the OPC service is even looked up.
		if(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Reconfigure)
			return;
		IPasProject pasProject = buildContext.getProject();
		IOPCDeviceService opcService = PASServicePlugin.getPASService(IOPCDeviceService.class);
		IOPCDevice opcDevice = opcService.getOPCServerDevice(pasProject);
		if (opcDevice != null) {
			// The name starts with the separator, so the file lands in the project folder.
			String filename = pasProject.getProjectDirectory() + FQVNEXPORT_FILENAME;
			NamespaceItemsExporter exporter = new NamespaceItemsExporter(pasProject, network, filename);
			// run is called directly rather than on a new thread, so the build waits for the
			// export, and any failure marker exists before this method returns.
			exporter.run();
		}
	}

}
