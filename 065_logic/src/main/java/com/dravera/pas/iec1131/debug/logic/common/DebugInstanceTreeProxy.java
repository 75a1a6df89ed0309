/*
 * Caches one debug instance tree in a static field and drops it whenever an interface, connection,
 * task, project or AST sync event arrives, so the next getInstanceTree call rebuilds it.
 * getInstance lazily creates the single proxy and, on each call, registers it with the project's
 * interface services controller, the project's deployment controller and the global SyncManager.
 * Every listener callback only clears the cache; none of them rebuilds it. Closing or deactivating
 * a project also unregisters the proxy from that project's controllers and from the SyncManager.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.iec1131.logic.compiler.access.ISyncManagerListener;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.ITaskListener;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.List;

/**
 * Caches the debug instance tree and discards it whenever the interfaces,
 * the project, the tasks or the AST change.
 */
public class DebugInstanceTreeProxy implements IAMListener, IProjectNotifier,
		ITaskListener, ISyncManagerListener {

	/**
	 * Shared by every caller, since it is static; null means the next getInstanceTree call must
	 * rebuild it.
	 */
	private static IPlatformInstanceTreeNode _tree = null;

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static DebugInstanceTreeProxy _proxy = null;

	/**
	 * @param project
	 * @return the shared proxy, registered as listener for the given project
	 */
	/**
	 * @return the shared proxy, registered as listener for the active project
	 */
	public static DebugInstanceTreeProxy getInstance() {
		// Resolves the model of the currently active PAS project and registers the proxy against
		// it.
		return getInstance(PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel());
	}

	public static DebugInstanceTreeProxy getInstance(final Project project) {
		if (_proxy == null)
			_proxy = new DebugInstanceTreeProxy();
		// Registering here lets interface and connection changes of this project clear the cache.
		IAMServicesController controller = IAMServicesControllerImpl
				.getInstance(project);
		controller.addIAMListener(_proxy);
		// The deployment controller is looked up through the PAS project that wraps this model, so
		// task edits clear the cache.
		DeploymentController
				.getInstance(
						PlatformLogicPlugin.getProjectManager()
								.getPasProject(project)).addITaskListener(
						_proxy);
		// SyncManager is a single global instance, not one per project.
		SyncManager.getInstance().addListener(_proxy);
		return _proxy;
	}

	/**
	 * Mirrors the three registrations made in getInstance(Project) for the given project.
	 */
	private void removeListeners(final Project prj_p) {
		if (_proxy != null) {
			IAMServicesControllerImpl.getInstance(prj_p).removeIAMListener(
					_proxy);
			DeploymentController.getInstance(
					PlatformLogicPlugin.getProjectManager().getPasProject(prj_p))
					.removeITaskListener(_proxy);
			// Removal is global, so AST syncs stop clearing the cache until getInstance registers
			// the proxy again.
			SyncManager.getInstance().removeListener(_proxy);
		}
	}
	
	 
	/**
	 * Returns the cached instance tree, rebuilding it when there is none or
	 * when it was built with a different nested POU setting.
	 * 
	 * @return the instance tree
	 */
	/**
	 * @return the cached instance tree, with nested POUs shown
	 */
	public IPlatformInstanceTreeNode getInstanceTree() {
		return getInstanceTree(true);
	}

	/**
	 * Rebuilds when there is no tree or when the stored "showNested" flag differs from the
	 * request; for example, a tree built with true stores "true", and a call with false gives
	 * parseBoolean("true") != false, so it rebuilds.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(boolean showNestedPous) {
		boolean buildInstanceTree = false;
		if (_tree == null) {
			buildInstanceTree = true;
		} else if ( _tree.getProperty("showNested")!=null && Boolean.parseBoolean((String)_tree.getProperty("showNested"))!=showNestedPous){
			buildInstanceTree = true;			
		}
		
		if (buildInstanceTree) {
			// The organiser's tree may be null, in which case the anchor stays unnamed and has no
			// children.
			_tree = DebugInstanceTreeOrganiser.getInstance().getInstanceTree();
			// The anchor has a null inner node and becomes the root above the organiser's tree.
			PlatformInstanceTreeNode anchor = new PlatformInstanceTreeNode(null);
			if (_tree != null) {
				String rootName = InstanceTreeUtils.getInstance().getRootName();
				anchor.setName(rootName);
				anchor.setLabel(rootName);
				anchor.addChild(_tree);
			}
			// The result of addMultiToInstanceTree replaces the cache, and the flag is stored on
			// it so the check above can compare later requests.
			_tree = DebugInstanceTreeOrganiser.getInstance()
					.addMultiToInstanceTree(anchor, showNestedPous);	
			((PlatformInstanceTreeNode) _tree).setProperty("showNested", String.valueOf(showNestedPous));
			
		}
		// Every caller gets the same object until an event clears the cache.
		return _tree;
	}

	// //////////////////////////////////////////////////////////////////
	// Implementation of IAMListener
	// /////////////////////////////
	public void attributeChanged(
			final List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		// The cache is only cleared here; the rebuild happens lazily on the next getInstanceTree
		// call.
		_tree = null;
	}

	public void connectionAdded(final List<IACConnection> connectionsAdded) {
		_tree = null;
	}

	public void connectionRemoved(final List<IACConnection> connectionsRemoved) {
		_tree = null;
	}

	public void interfaceAdded(final List<IMInterface> interfacesAdded) {
		_tree = null;
	}

	public void interfaceRemoved(final List<IMInterface> interfacesRemoved) {
		_tree = null;
	}

	// //////////////////////////////////////////////////////////////////
	// Implementation of IProjectNotifier
	// /////////////////////////////

	public void activateProjectInitialisation(final IPasProject pasProject_p) {
		// A newly activated project must not see the tree of the previous one.
		_tree = null;
	}

	public void closeProjectFinalisation(final IPasProject pasProject_p) {
		// Clears the cache first, then detaches the proxy from the closing project's controllers.
		_tree = null;
		removeListeners(pasProject_p.getModel());
	}

	public void inactiveProjectFinalisation(final IPasProject pasProject_p) {
		_tree = null;
		removeListeners(pasProject_p.getModel());
	}

	/**
	 * These project events leave the cached tree unchanged.
	 */
	public void newProjectInitialisation(final IPasProject pasProject_p) {
	}

	public void openProjectInitialisation(final IPasProject pasProject_p) {
	}

	public void loadPasProjectInitialisation(final IPasProject pasProject_p) {
	}

	public void prePasProjectDelete(final IPasProject pasProjectDeleted_p) {
	}

	public void postPasProjectActivate(final IPasProject pasProject_p) {
	}

	// //////////////////////////////////////////////////////////////////
	// Implementation of ITaskListener
	// ///////////////////////////////////////////////////

	public void taskChanged(final ITask t, final Object newValue,
			final Object oldValue, final int featureID) {
		// Any task change can move POU instances, so the cached tree is dropped.
		_tree = null;
	}

	public void taskCreated(final Task t) {
		_tree = null;
	}

	public void taskDeleted(final Task t) {
		_tree = null;
	}

	public void unitAddedToTask(final Task t, final ITaskBasedDeployableUnit unit) {
		_tree = null;
	}

	public void unitRemovedFromTask(final Task t,
			final ITaskBasedDeployableUnit unit) {
		_tree = null;
	}

	// //////////////////////////////////////////////////////////////////
	// Implementation of ISyncManagerListener
	// ///////////////////////////////////////////////////

	public void syncWithAST() {
		// A fresh AST can change the instances, so the cache is dropped.
		_tree = null;
	}

}
