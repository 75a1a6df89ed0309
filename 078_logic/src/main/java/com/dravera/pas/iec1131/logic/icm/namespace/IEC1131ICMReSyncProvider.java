package com.dravera.pas.iec1131.logic.icm.namespace;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.resync.GetGeneralICMReSyncOperation;
import com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider;
import com.dravera.pas.platform.interaspect.services.util.ArrayIndexVarProxiesRemover;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This is the provider class for dealing with namespace re-sync called from the ICM aspect
 *
 */
public class IEC1131ICMReSyncProvider extends AbstractProvider implements IICMReSyncProvider {

	/**
	 * Accepts every re-sync operation without checking an aspect id.
	 */
	public boolean provides(IOperation operation) {
		if( operation instanceof GetGeneralICMReSyncOperation ){
			return true;
		}
		return false;
	}

	/**
	 * Order matters: closed POUs are synced before their AST nodes are read, array index proxies
	 * are removed before the ICM model is rebuilt, and resources are saved last.
	 */
	public void reSyncWithICM(IPasProject project) {
		ArrayIndexVarProxiesRemover remover = new ArrayIndexVarProxiesRemover();
		
		List<POU> pous = ProjectNavigation.getPOUsFromProject(project.getModel());
		ArrayList<POU> allPous = new ArrayList<POU>();
		
		for( POU p : pous ){
			// collect only non library pous
			if(!p.isInLibrary())
				allPous.add( p );
		}

		// add one time the global variables pou
		POU gv = ProjectNavigation.getGlobalVariable(project.getModel());
		allPous.add( gv );

		List<POU> typeDefns = ProjectNavigation.getDataTypesFromProject(project.getModel());
		allPous.addAll(typeDefns);

		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), allPous);

		for(POU p : allPous){ 
			PElem pouAstNode = AccessHalUtility.getInstance().getCorrrectAstNode( p );
			if(pouAstNode == null) // skip POUs without an AST node
				continue;
			
			// remove the array index proxies from the POU markers
			List<? extends IMAbstractVariable> markers = p.getMarkers();
			remover.removeArrayIndexVarProxies(markers);
		}
		
		// The set holds each POU once even if the list repeats it.
		Set<POU> pouSet = new HashSet<POU>(allPous);
		// --- modify also the ICM model of the project
		ICMController icmController = ICMController.getInstance(project.getModel());
		// The controller is cleared before and after saving, so state from earlier calls is not
		// reused and nothing from this run is kept afterwards.
		icmController.cleanUp();
		icmController.getSaver().cleanUp();
		icmController.setDepPOUs( pouSet );
		ICMController.getInstance(project.getModel()).saveToICMObjects(pouSet);
		icmController.cleanUp();
		icmController.getSaver().cleanUp();
		
		// in shadow mode (the safety loop's reverse build re-activating its temporary project) nothing
		// is saved, as 136's shouldSave says: its interface model names programs that are in no resource
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()) {
			return;
		}
		try {
			project.saveAllResources();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// Logged, then rethrown unchecked because the method declares no checked exception;
			// callers still see the save failure.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Empty: nothing runs before reSyncWithICM for this provider.
	 */
	public void reSyncWithICMHasPrerequisite(IPasProject project) {
	}
}
