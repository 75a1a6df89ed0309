/*
 * Keeps the paths stored in diagnostic items' variables in step with block interface instances,
 * and finds the diagnostic items that belong to a block instance. One lazily created instance is
 * shared, while the active project's diagnostic aspect is cached in static fields and fetched
 * again once that project is no longer active. Writes to diagnostic variables and items run inside
 * PASAbstractEMFOperation instances on the workspace editing domain and are executed immediately.
 * Instance paths are built by prepending name segments and "." separators to a list, then
 * concatenating the list.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class DiagInstanceSynchronizer {

	/**
	 * Created on the first call to getSoleInstance; because the constructor is private, that call
	 * is the only way to obtain an instance.
	 */
	private static DiagInstanceSynchronizer _soleInstance = null;
	/**
	 * Holds the cached aspect and the project it came from. Both fields are static, so all callers
	 * share them, and getDiagAspect refreshes them together.
	 */
	private static DiagnosticAspectImpl _diagAspect = null;
	private static Project _currProject = null;

	private DiagInstanceSynchronizer() {
		// Nothing to do
	}

	public static DiagInstanceSynchronizer getSoleInstance() {
		if (_soleInstance == null)
			_soleInstance = new DiagInstanceSynchronizer();
		return _soleInstance;
	}

	public static DiagnosticAspectImpl getDiagAspect() {
		// The cache is reused only while the project it was read from is still active; after a
		// project switch, the aspect of the new active project is fetched.
		if ((_diagAspect == null) || (_currProject == null)
				|| !_currProject.isActive()) {
			_currProject = PlatformLogicPlugin.getProjectManager()
					.getActiveProject();
			// The first DiagnosticAspectImpl child is used; a project without one makes get(0)
			// throw IndexOutOfBoundsException.
			_diagAspect = (DiagnosticAspectImpl) _currProject
					.getAllChildren(DiagnosticAspectImpl.class).get(0);
		}

		return _diagAspect;
	}

	/**
	 * Get the corresponding Diagnostic Instance from the BlockInterfaceInstance
	 * and store it Diagnostik variable
	 * 
	 * @param pDiagItem
	 * @param blockType
	 * @param blockIFInstance
	 */

	public void storeDiagPath(final DiagnosticItem pDiagItem,
			ComponentBlockType blockType,
			BlockInterfaceInstance blockIFInstance) {
		// The path is computed before the operation is built, so doExecute only performs the
		// write.
		final String path = createDiagnoticPath(blockType, blockIFInstance);
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Sync Instance") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// Only the item's first variable is updated; an item with no variables makes
				// get(0) throw inside the operation.
				DiagnosticVariable dv = pDiagItem
						.getVariables().get(0);
				System.out.println("SET PATH  " + path); //NON-NLS-1 //NON-NLS-2
				dv.setPath(path);
				return Status.OK_STATUS;
			}
		};
		// Failures are logged and then rethrown unchecked, so a caller never carries on as if the
		// path had been stored.
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Performs the same write as the overload above, but the caller supplies the finished path and
	 * nothing is printed.
	 */
	public void storeDiagPath(final DiagnosticItem pDiagItem, final String path) {

		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Sync Instance") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				DiagnosticVariable dv = pDiagItem
						.getVariables().get(0);
				dv.setPath(path);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Climbs the parent chain from blockInstance, prepending the name of each compound-block
	 * ancestor. The walk ends at the first compound block whose type equals pType; that ancestor
	 * contributes the type name instead of its instance name. Non-compound ancestors add nothing.
	 * If the root is passed without a match, the collected segments are discarded and "" is
	 * returned.
	 */
	private String iterateUpThroughInstanceTree(ComponentBlockType pType,
			BlockInstance blockInstance, ArrayList<String> paths) {

		// Component block name chain needs to be created
		while (blockInstance != null) {
			// The starting instance itself is not examined here, because createDiagnoticPath has
			// already prepended its name.
			blockInstance = blockInstance.getParentInstance();
			if (blockInstance == null)
				return ""; //NON-NLS-1

			if (blockInstance.getAbstractBlock() instanceof CompoundBlock) {
				CompoundBlock cb = (CompoundBlock) blockInstance
						.getAbstractBlock();

				// if cb type is parent's block type then create chain
				if (cb.getCbType().equals(pType)) {
					// Example: paths starts as [B, ., If]. A parent M of another type gives [M, .,
					// B, ., If]. A further parent of type T then gives [T, ., M, ., B, ., If],
					// which is returned as "T.M.B.If".
					paths.add(0, "."); //NON-NLS-1
					paths.add(0, pType.getName());
					break;
				} else {
					paths.add(0, "."); //NON-NLS-1
					paths.add(0, blockInstance.getName());
				}
			}
		}

		StringBuffer pathName = new StringBuffer();
		for (String elemName : paths) {
			pathName.append(elemName);
		}

		return pathName.toString();
	}

	/**
	 * Builds a dotted path that runs from the nearest compound block of type pType down to the
	 * interface, ending with the interface name.
	 */
	public String createDiagnoticPath(ComponentBlockType pType,
			BlockInterfaceInstance pBlockInterface) {

		BlockInstance blockInstance = BlockInstanceUtils
				.getBlockForInterface(pBlockInterface);

		ArrayList<String> paths = new ArrayList<String>();
		paths.add(0, pBlockInterface.getName());

		// An interface nested in another interface instance gets its container's name as the
		// preceding segment.
		if (pBlockInterface.eContainer() instanceof BlockInterfaceInstance) {

			paths.add(0, "."); //NON-NLS-1
			paths.add(0,
					((BlockInterfaceInstance) pBlockInterface.eContainer())
							.getName());
		}

		String path = ""; //NON-NLS-1

		if (blockInstance.getAbstractBlock() instanceof CompoundBlock) {
			CompoundBlock cb = (CompoundBlock) blockInstance
					.getAbstractBlock();

			// When the interface's own block is a compound block of type pType, the type name
			// replaces the block name and no climbing occurs. For example, interface If in group
			// Grp on such a block of type T gives "T.Grp.If".
			if (cb.getCbType().equals(pType)) {
				paths.add(0, "."); //NON-NLS-1
				paths.add(0, pType.getName());
				StringBuffer pathName = new StringBuffer();
				for (String elemName : paths) {
					pathName.append(elemName);
				}

				path = pathName.toString();

				return path;
			}
		}

		// Otherwise, the block's instance name is prepended and the search continues through its
		// ancestors; this search can still return "".
		paths.add(0, "."); //NON-NLS-1
		paths.add(0, blockInstance.getName());

		path = this.iterateUpThroughInstanceTree(pType, blockInstance, paths);
		return path;
	}

	/**
	 * Get the Diagnostic Items of correpsonding Library Block Instance
	 * 
	 * @param pBlockInstance
	 * @return - diagnostic items - empty list if none.
	 */
	public List<DiagnosticItem> getDiagItems(BlockInstance pBlockInstance) {

		ArrayList<DiagnosticItem> items = new ArrayList<DiagnosticItem>();

		if (pBlockInstance == null)
			return items;

		String displayName = pBlockInstance.getDisplayName();
		// The trailing dot limits the prefix test to whole names: for block Blk, the path Blk.x
		// matches but Blk2.x does not.
		String partialPathName = displayName + "."; //NON-NLS-1

		// Items are read from the cached aspect of the active project.
		EList<DiagnosticItem> dis = getDiagAspect().getDiagnosticItems();
		for (DiagnosticItem di : dis) {
			EList<DiagnosticInfoDeciderConfig> didcs = di
					.getDiagnosticInfoDeciderConfigs();
			for (DiagnosticInfoDeciderConfig didc : didcs) {
				String diagnosticString = didc.getDiagnosticInformation()
						.getInstancePathAsString();
				// Case-insensitive exact match. break moves on to the next item.
				if (diagnosticString.equalsIgnoreCase(displayName)) {
					items.add(di);
					break;
				}


				// Items without variables skip the path test and can match only by instance path.
				if (di.getVariables().size() > 0) {
					String path = di.getVariables()
							.get(0).getPath();

					// The path test stops at the first matching config, so an item is added once.
					// Items without configs are never added.
					if (path.startsWith(partialPathName)) {
						items.add(di);
						break;
					}
				}
			}
		}

		return items;
	}

	public void syncDiagInstancesRename(DiagnosticItem pDiagItem,
			BlockInterface pBlockInterface, String newInstanceName,
			String oldName) {
		BasicEList<IMVariable> blkInstancesList = new BasicEList<IMVariable>();
		BlockInstance parent = BlockInstanceUtils
				.getBlockForInterface(pBlockInterface);

		// When the block that owns the interface is itself a CompoundBlock, the same-named
		// interfaces from all its instances are gathered; otherwise only this interface's own
		// instances are used.
		if (parent instanceof CompoundBlock) {
			CompoundBlock cb = (CompoundBlock) parent;

			// get all instances of block interface
			List<BlockInterface> blkInterfaces = ComponentUtils
					.getAllSameNameInterfacesFromAllCBInstances(pBlockInterface, cb);

			for (BlockInterface bi : blkInterfaces) {
				// get all block interface instances from block interface
				blkInstancesList.addAll(bi.getInstances());
			}
		} else {
			// get block interface
			blkInstancesList.addAll(pBlockInterface.getInstances());
		}
		// get all block interface instances from block interfaces
		for (int i = 0; i < blkInstancesList.size(); i++) {

			BlockInterfaceInstance blockIFInstance = (BlockInterfaceInstance) blkInstancesList
					.get(i);

			// Each call writes newInstanceName to the first variable of the same pDiagItem, so the
			// stored value is the same however many instances there are; with no instances,
			// nothing is written.
			syncDiagInstanceAfterRename(pDiagItem, blockIFInstance,
					newInstanceName);
		}

	}

	/**
	 * Stores the instance path of the block interface instance in the first
	 * variable of the diagnostic item and saves the diagnostics aspect.
	 * 
	 * @param pDiagItem
	 * @param pBlockInterfaceInstance
	 */
	public void syncDiagInstance(DiagnosticItem pDiagItem,
			BlockInterfaceInstance pBlockInterfaceInstance) {

		// The path is written through the undoable operation before the aspect is saved. Because a
		// failed write throws, the save is then skipped.
		String newInstance = BlockInstanceUtils
				.getInstancePathForBii(pBlockInterfaceInstance);

		// create and store the new path
		saveInstancePathInDiagVariable(
				pDiagItem.getVariables().get(0),
				newInstance);

        // save aspect
        DiagPersistenceUtils.saveDiagnosticsAspect(pBlockInterfaceInstance);
	}

	/**
	 * Syncs the diagnostic item with the new instance name after a rename.
	 * 
	 * @param pDiagItem
	 * @param pBlockInterfaceInstance
	 * @param pInstanceName
	 */
	public void syncDiagInstanceAfterRename(DiagnosticItem pDiagItem,
			BlockInterfaceInstance pBlockInterfaceInstance,
			String pInstanceName) {

		// The given name is stored verbatim as the whole path of the item's first variable.
		saveInstancePathInDiagVariable(
				pDiagItem.getVariables().get(0),
				pInstanceName);

	}

	/**
	 * Saves the instance path of a block interface in a diagnostic variable.
	 * 
	 * @param pDiagVariable
	 *            The diagnostic variable to which the instance path will be
	 *            saved.
	 * @param pPath
	 *            The instance path that will be saved.
	 *            {@link DiagnosticVariable#getPath()}
	 */
	public void saveInstancePathInDiagVariable(
			final DiagnosticVariable pDiagVariable, final String pPath) {
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Sync Instance") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				pDiagVariable.setPath(pPath);
				return Status.OK_STATUS;
			}
		};
		// Execution failures are turned into a RuntimeException, which stops callers such as
		// syncDiagInstance before their later steps.
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Delete the all internal interface references from the given Active
	 * Diagnostic Item.
	 * 
	 * @param ci
	 * @param removeConnection
	 */
	public void deleteDiagnosticVariables(final IMInterface ci,
			final boolean removeConnection) {

		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(), "Remove Connections") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// For any interface that is not a DiagnosticItem, the operation changes nothing
				// and still reports OK.
				if (ci instanceof DiagnosticItem) {
					ICMUtilities icm = ICMUtilities.getInstance(ci);
					DiagnosticItem item = (DiagnosticItem) ci;
					DiagnosticVariable dv = null;

					if (removeConnection) {
						// remove connections
						icm.removeConnectionFromDiag(item);
					}

					// The variables are copied because the loop removes entries from the item's
					// live list. Iterating the live list would shift later elements to lower
					// indexes and skip them.
					List vars = new ArrayList(item.getVariables());
					for (int i = 0; i < vars.size(); i++) {

						dv = (DiagnosticVariable) vars.get(i);

						// Variables without a parent are neither disconnected nor removed, and
						// they stay on the item.
						if (dv.getParent() != null) {
							List<IACConnection> connections = icm
									.getController().getConnectionsByAspectID(
											dv, 5);
							// Only the first connection found with aspect ID 5 is removed for each
							// variable.
							if (connections.size() > 0) {
								icm.getController()
										.removeConnectionWithExecute(
												connections.get(0));
							}

							// remove the instance reference
							icm.removeInterface(dv);
							item.getVariables().remove(dv);

							// Any existing problem marker on the item is removed first. When
							// connections are kept, a no-variable-selected marker is then created
							// in its place, once for each removed variable.
							DiagProblemMarkerUtils
									.checkForAndRemoveProblemMarker(item);

							// create marker
							if (!removeConnection) {
								DiagProblemMarkerUtils
										.createMarker(
												item,
												"Diagnostic condition does not compile: No variable selected", //NON-NLS-1
												"DIAGNOSTIC ICM editorClass"); //NON-NLS-1

							}
						}
					}
					// The item is disabled even when no variable was removed.
					item.setEnabled(false);
				}

				return Status.OK_STATUS;
			}
		};
		// Unlike the path writers, this method only logs and prints a failure; the caller is not
		// told.
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Syncs the library diagnostics of the block instance and its children.
	 */
	public void syncLibDiagnostic(BlockInstance bi, boolean addBlock) {

		String progName = null;
		if (bi.getAbstractBlock() != null)
			progName = BlockHelper.getFunctionType(bi.getAbstractBlock());

		List<DiagnosticItem> items = new ArrayList<DiagnosticItem>();

		// Blocks without an abstract block, or with an empty function type, skip straight to the
		// recursion.
		if ((progName != null) && (progName.length() > 0)) {

			// Find all the Diagnostic variables which are linked with PROG
			// function type
			ICMUtilities icm = ICMUtilities.getInstance(bi);
			List<IMInterface> interfaces = icm.getController()
					.getInterfacesByName(progName);
			// Proceeds only when exactly one interface carries the function-type name, and that
			// interface is an ICMInterfaceImpl wrapping an object that Indirect1131AccessUtility
			// accepts.
			if ((interfaces.size() == 1)
					&& (interfaces.get(0) instanceof ICMInterfaceImpl)) {
				ICMInterfaceImpl icmi = (ICMInterfaceImpl) interfaces.get(0);

				if (Indirect1131AccessUtility.is1131IMExecutionType(icmi
						.getContainedDomainObject())) {

					ICMInterface imInterfacePOU = (ICMInterface) icmi
							.getContainedDomainObject();



					IMVariableType imVarType = null;
					for (IMAbstractVariable marker : imInterfacePOU
							.getSubVariables()) {
						// Each variable-type sub-variable repeats the cache add or remove and then
						// stores the diagnostics it finds.
						if (marker instanceof IMVariableType) {
							imVarType = (IMVariableType) marker;

							if (imVarType != null) {
								if (addBlock)
									MultiPredefinedBlockCache.getInstance().addBlock(
											progName, bi);
								else
									MultiPredefinedBlockCache.getInstance()
											.removeBlock(progName, bi);

								// This controller comes from the active project rather than from
								// the ICMUtilities instance used above.
								IAMServicesController controller = IAMServicesControllerImpl
										.getInstance(PlatformLogicPlugin
												.getProjectManager()
												.getActiveProject());

								List<IMInterface> connectedDiagInterfaces = controller
										.getConnectedInterfaces(imVarType);
								for (IMInterface connectedDiagIfc : connectedDiagInterfaces) {

									IMInterface connectedDiagDomainObj = ((ICMInterfaceImpl) connectedDiagIfc)
											.getContainedDomainObject();

									if (connectedDiagDomainObj instanceof DiagnosticVariable) {
										DiagnosticVariable diagVar = (DiagnosticVariable) connectedDiagDomainObj;
										// The parent item is added once per interface instance of
										// bi, so with two instances a connected item appears
										// twice.
										for (BlockInterfaceInstance instance : bi.getInterfaceInstances()) {
											items.add((DiagnosticItem) diagVar
													.getParent());
										}
									}
								}
								// The items list is declared outside the loop, so each call passes
								// everything gathered so far for all the sub-variables already
								// handled.
								MultiPredefinedBlockCache.getInstance()
										.setBlockDiagnostics(progName, items);
							}
						}
					}

				}
			}
		}

		// Children are visited after bi, so the recursion depth follows the depth of the instance
		// tree.
		if (bi.getChildInstances() != null) {
			for (BlockInstance biChild : bi.getChildInstances()) {
				syncLibDiagnostic(biChild, addBlock);
			}
		}
	}

	/**
	 * Get the instance path for given Block Interface Instance in Block View
	 * 
	 * @param pProjectName
	 * @param blockIFInstance
	 * @return - the instance path of the block interface instance
	 */
	public String getInstanceName(String pProjectName,
			BlockInterfaceInstance blockIFInstance) {

		// Returns the same instance path that syncDiagInstance stores.
		return BlockInstanceUtils.getInstancePathForBii(blockIFInstance);

	}

}
