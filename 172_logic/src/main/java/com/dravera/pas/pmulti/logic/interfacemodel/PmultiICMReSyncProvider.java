package com.dravera.pas.pmulti.logic.interfacemodel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.resync.GetGeneralICMReSyncOperation;
import com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider;
import com.dravera.pas.platform.interaspect.services.util.ArrayIndexVarProxiesRemover;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMSynchronizer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Resync provider for the multi program model: it answers general resync requests and refreshes
 * the ICM-related objects of all page definitions.
 */
public class PmultiICMReSyncProvider extends AbstractProvider implements IICMReSyncProvider {

	public PmultiICMReSyncProvider() {
		super();
	}
	
	/**
	 * Only general resync operations are served; every other operation is left to other providers.
	 */
	public boolean provides(IOperation operation) {
		//this is a general provider
		if (operation instanceof GetGeneralICMReSyncOperation) {
			return true;
		}
		return false;
	}
	
	/** 
	 * Poll the ICM and get all pou variables to update the proxy-objects from interfacemodel
	 */
	public void reSyncWithICM(IPasProject project) {		
		Project model = project.getModel();
		
		//get hold of PasMultiProgram objects
		PasMultiProgram program = null;
		List<PBaseObject> children = model.getChildren();			
		// If the project has several multi programs, the last one in the child list is used; with
		// none, nothing is synchronized.
		for (PBaseObject child:children) {
			if (child instanceof PasMultiProgram) {
				program = (PasMultiProgram) child;
			}
		}
		
		if (program != null) {
			ProgramsContainer prgsContainer = program.getProgramsContainer();
			//go through all the PageDefinitions of the models and synchronize the ICM-related objects
			//from pages' interface model and body text
			for (PageDefinition pageDef:prgsContainer.getPageDefinitions()) {
				// Each page is synchronized with the ICM first; its array index variable proxies
				// are removed only after that.
				ICMSynchronizer.synchEditorWithICM(pageDef.getPage());
				removeProxies(pageDef);			
			}
		}	
	}	
	
	/**
	 * Removes the array index variable proxies of the block interface
	 * instances found on the page
	 */
	private void removeProxies(PageDefinition pageDefinition) {
		Page page = pageDefinition.getPage();
		List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();
		List<IMInterface> interfaces = ICMSynchronizer.collectAllICMObjectsFrom(page, addedInterfaces, null);
		List<IMAbstractVariable> biis = new ArrayList<IMAbstractVariable>();
		// Only block interface instances are passed to the remover; other interfaces found on the
		// page are left as they are.
		for (IMInterface icmInterface : interfaces) {
			if (icmInterface instanceof BlockInterfaceInstance) {
				biis.add((IMAbstractVariable)icmInterface);
			}
		}
		// No remover is created when the page has no block interface instances.
		if (biis.size() > 0) {
			ArrayIndexVarProxiesRemover remover = new ArrayIndexVarProxiesRemover();
			remover.removeArrayIndexVarProxies(biis);
		}
	}
		
	public void reSyncWithICMHasPrerequisite(IPasProject project) {
	}
}
