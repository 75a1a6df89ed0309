/*
 * Keeps a watch list root in the project file NonCRC/VariableWatch.config, held in the workspace
 * editing domain's resource set. getVariableWatchResource reuses the resource already in that set.
 * When the resource is absent, it creates it, adds the root through a no-undo operation and saves
 * it. saveToProject does that lookup, loads the resource if needed, and lets the project manager
 * save the root's resource; failures are logged, not thrown.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class VariableWatchResourceFileUtils {
	
	
	private static Logger _logger = null;
	
	public static Logger getLogger() {
		if(_logger == null) {
			_logger = PlatformCorePlugin.getLogger(VariableWatchResourceFileUtils.class);
		}
		return _logger;
		
	}
	
	
	/**
	 * Save options passed to Resource.save; the "ENCODING" entry makes the file UTF-8.
	 */
	private static Map getSaveOptions(){
		Map saveOptions = new HashMap();
		saveOptions.put("ENCODING", "UTF-8"); //$NON-NLS-1$
		return saveOptions;		
	}
	
	public static Resource getVariableWatchResource(WatchListRoot root) {
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		ResourceSet resourceSet = domain.getResourceSet();			
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(root);
		URI vWatchResourceURI = project.getSrcURI("NonCRC/VariableWatch.config");
		// false means the set is only searched, not loaded from disk, so an unregistered URI
		// yields null.
		Resource vWatchResource = resourceSet.getResource(vWatchResourceURI, false);
		
		if (vWatchResource == null) {
			createAndInitializeVariableWatch(root, vWatchResourceURI);	
			// createResource registered the new resource in this set under the same URI, so the
			// lookup finds it.
			vWatchResource = resourceSet.getResource(vWatchResourceURI, true);
			
			// The new file is written at once; root stays its content, so the caller's later saves
			// of root reach it. On IOException the error is logged and the resource is still
			// returned.
			try {
				vWatchResource.save(getSaveOptions());
				
			} catch (IOException ioe) {
				ExceptionLogger.logException(ioe);
				getLogger().error(ioe.getMessage(), ioe);
			}
		}
		
		return vWatchResource;
	}
	
	
	/**
	 * Adds vWatchContainer to the new, empty resource inside a NoUndoEMFOperation executed by the
	 * workspace operation history. If execution throws, the error is logged and the resource is
	 * returned without content.
	 */
	private static Resource createAndInitializeVariableWatch(final WatchListRoot vWatchContainer, URI vWatchResourceURI) {
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		final Resource vWatchResource = domain.getResourceSet().createResource(vWatchResourceURI);
		if (vWatchResource.getContents().size() == 0) {
			IUndoableOperation emfOperation = new NoUndoEMFOperation(
					PlatformTransactionUtils.getWorkspaceEditingDomain(),
			"Create new variable Watch contents") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					vWatchResource.getContents().add(vWatchContainer);
					return Status.OK_STATUS;
				}
			};	
			try {
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
						emfOperation, null, null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				getLogger().error(e.getMessage(), e);
			}
		}
		return vWatchResource;
	}
	
	public static void saveToProject(WatchListRoot root) {
		Resource vWatchResource = getVariableWatchResource(root);
		try {
			// A resource found in the set may not be loaded yet; it is loaded before the project
			// manager saves root's resource, and an IOException is logged.
			if (!vWatchResource.isLoaded()) {
				vWatchResource.load(null);
			}
		    PlatformLogicPlugin.getProjectManager().saveResourceOf(root);
			
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			getLogger().error(ioe.getMessage(), ioe);
		}
	}
}
