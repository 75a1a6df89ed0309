/*
 * Resolves which EMF transactional editing domain to use for a project, model object, resource or
 * file, through a single shared instance. Each lookup finds the owning PAS project via the
 * platform project manager and returns that project's domain. A null argument or an object with no
 * owning project falls back to the workspace editing domain. The Resource overload converts to a
 * workspace file and delegates to the IFile overload, and the ID methods add getID on top of these
 * lookups.
 */
package com.dravera.pas.hwconfig.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * A utility class for getting the Workspace Editing Domain of a resource,
 * falling back to the workspace editing domain if no project can be found.
 *
 */
public final class HwconfigWEDUtils {

	/**
	 * Private constructor, so the only instance is the one created inside SingletonHolder.
	 */
	private HwconfigWEDUtils() {

	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(HwconfigWEDUtils.class);
	}

	/**
	 * Holder-class idiom: INSTANCE is created the first time getInstance touches SingletonHolder,
	 * and JVM class initialization makes that creation happen once, even across threads.
	 */
	private static class SingletonHolder {
		private static final HwconfigWEDUtils INSTANCE = new HwconfigWEDUtils();
	}

	public static HwconfigWEDUtils getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Returns null when no project is active; unlike the other lookups, there is no
	 * workspace-domain fallback here.
	 */
	public TransactionalEditingDomain getActiveProjectsTransactionalEditingDomain() {
		getLogger().trace("Could not get find WED - defaulting...");
		if(PlatformLogicPlugin.getProjectManager().getActivePasProject() != null){
			return PlatformLogicPlugin.getProjectManager().getActivePasProject().getTransactionalEditingDomain();
		}else{
			return null;
		}
	}

	/**
	 * pasProject must be non-null, since its name is read for the trace message before the domain
	 * is fetched.
	 */
	public TransactionalEditingDomain getTransactionalEditingDomain(IPasProject pasProject) {
		getLogger().trace("Get WED via PasProject "+pasProject.getName()); 		
			return pasProject.getTransactionalEditingDomain();
	}

	public TransactionalEditingDomain getTransactionalEditingDomain(EObject eobject) {
		if (eobject == null) {
			getLogger().warn("HwconfigWEDUtils#getTransactionalEditingDomain(EObject ...) was passed a null...");
			getLogger().warn("We will ignore this for now and return the active projects WED");
			return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		}
		getLogger().trace("Attempting to get the WED via eObject " + eobject.toString());
		// The project is found from the object itself; if none owns it, the workspace domain is
		// used instead.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eobject);
		if (pasProject == null) {
			getLogger().warn("Could not get find WED - defaulting...");
			return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		}

		return pasProject.getTransactionalEditingDomain();
	}

	public TransactionalEditingDomain getTransactionalEditingDomain(Resource resource) {
		if (resource == null) {
			getLogger().warn("HwconfigWEDUtils#getTransactionalEditingDomain(Resource ...) was passed a null...");
			getLogger().warn("We will ignore this for now and return the active projects WED");
			return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		}
		getLogger().trace("Attempting to get the WED via resource " + resource.getURI());
		// A resource not backed by a workspace file gives a null file here, which the IFile
		// overload turns into the workspace-domain fallback.
		IFile file = WorkspaceSynchronizer.getFile(resource);
		return getTransactionalEditingDomain(file);
	}

	public TransactionalEditingDomain getTransactionalEditingDomain(IFile file) {
		if (file == null) {
			getLogger().warn("HwconfigWEDUtils#getTransactionalEditingDomain(IFile ...) was passed a null...");
			getLogger().warn("We will ignore this for now and return the active projects WED");
			return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		}
		getLogger().trace("Attempting to get the WED via file " + file.getLocationURI().getPath());
		// A file outside every PAS project yields null here and falls back to the workspace domain
		// below.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);
		if (pasProject == null) {
			getLogger().warn("Could not get find WED - defaulting...");
			return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		}
		return pasProject.getTransactionalEditingDomain();
	}

	/**
	 * The operation history is workspace-wide and does not depend on which project's domain a
	 * caller uses.
	 */
	public IOperationHistory getOperationHistory() {
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}

	/*Convenience methods*/
	public String getTransactionalEditingDomainID(EObject eObject) {
		// getID is called on whichever domain the lookup returns, including the workspace
		// fallback.
		return getTransactionalEditingDomain(eObject).getID();
	}

	public String getTransactionalEditingDomainID(Resource resource) {
		return getTransactionalEditingDomain(resource).getID();
	}

	public String getTransactionalEditingDomainID(IFile ifile) {
		return getTransactionalEditingDomain(ifile).getID();
	}

}
