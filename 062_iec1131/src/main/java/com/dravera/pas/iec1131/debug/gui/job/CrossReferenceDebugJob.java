/*
 * Runs a cross reference search for a single selected watched variable under a progress monitor.
 * It builds a tree of partial results under a childless copy of the variable's project. The tree
 * holds the watch list result and, if the variable is found in the instance tree, either a copy of
 * the global variables container with the variable's marker or a subtree for a local variable.
 * That tree, the variable's interface references and its name go to a ReferencesHandler. The
 * handler's refresh runnable is then run synchronously on the display captured at construction.
 */
package com.dravera.pas.iec1131.debug.gui.job;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.POUMarkerTypeImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Runs a cross reference search for a selected watched variable.
 */

public class CrossReferenceDebugJob implements IRunnableWithProgress {

	/**
	 * Created on the first getLogger call rather than when the class loads.
	 */
	private static Logger logger = null;

	/**
	 * Get the logger for this class.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CrossReferenceDebugJob.class);
		}
		return logger;
	}

	/**
	 * Only a list with exactly one entry leads to a search.
	 */
	private List<WatchedVariable> _selectedVar;

	public CrossReferenceDebugJob(List<WatchedVariable> theSelectedVars) {
		this._selectedVar = theSelectedVars;

	}

	@Override
	public void run(IProgressMonitor monitor) throws RuntimeException {
		// The total work is unknown, so the monitor shows indeterminate progress.
		monitor.beginTask(Messages.ReferencesProgressDialog_LABEL_Referencing, IProgressMonitor.UNKNOWN);
		// A null list or a list of several variables leaves run with nothing to do after
		// beginTask.
		if (_selectedVar != null && _selectedVar.size() == 1) {
			WatchedVariable var = _selectedVar.get(0);
			Project project = var.getProject();
			List<IMInterface> interfaces = DebugLogicUtilities.getICMReferences(var);
			// The childless copy is the root for all partial results, so results are attached
			// without adding children to the project model.
			Project partialResultsRoot = (Project) var.getProject().createCopyWithoutChildren();
			PBaseObject watchListRoot = DebugLogicUtilities.getCrossReferencePartialResult(var);

			if (watchListRoot != null) {
				// add the watch list partial result
				partialResultsRoot.getChildren().add(watchListRoot);
			}

			// get iPath of the variable
			String iPath = DebugLogicUtilities.arrayToString(var.getInstancePath());
			// The instance path becomes a string and then takes the GUI form that
			// getTreeNodeOptimized is given.
			iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);

			// get root ITnode
			IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance()
					.getInstanceTree(true);

			// get the ITnode for the variable
			IPlatformInstanceTreeNode node = DebugInstanceTreeOrganiser
					.getInstance().getTreeNodeOptimized(root, iPath);
			// If the variable has no instance tree node, the search goes ahead with only the watch
			// list partial result.
			if (node != null) {

				if (node.getNode() instanceof IInstanceTreeNode) {
					Node astNode = ((IInstanceTreeNode) node.getNode()).getASTNode();
					// The variable counts as global when its declaration sits directly in a global
					// variables block or is an external variable declaration.
					if (astNode.parent() instanceof AGlobalVariables || astNode instanceof PExternalVariable) {
						// global Variable so first get GlobalVariablesImpl
						IPasProject pasProject = PlatformLogicPlugin
								.getProjectManager()
								.getPasProject(
										var.getProject());
						ArrayList<GlobalVariablesImpl> listGlobalVars = pasProject
								.getModel()
								.getAllChildren(GlobalVariablesImpl.class);
						// Takes the first global variables object in the project model and copies
						// only the container itself.
						GlobalVariablesImpl globalVariablesRoot = (GlobalVariablesImpl) listGlobalVars
								.get(0).createCopyWithoutChildren();
						partialResultsRoot.getChildren().add(globalVariablesRoot);
						POUMarkerTypeImpl marker = GUIUtilities.getMarker(globalVariablesRoot,
								var.getVarName());
						// If no marker matches the variable name, the global variables container
						// is added without any children.
						if (marker != null) {
							POUMarkerTypeImpl globalVar = (POUMarkerTypeImpl) marker
									.createCopyWithoutChildren();
							globalVariablesRoot.getChildren().add(globalVar);
						}
					} else {
						// local Variable
						String pouName = DebugLogicUtilities.getPouName(var.getInstancePath());
						// The POU is found by the name taken from the instance path, and its
						// subtree is added only when one is created.
						POUImpl pou = ProjectNavigation.getPOU(pouName);
						PBaseObject subtree = GUIUtilities.createSubtreeForLocalVariable(pou,
								var.getVarName());
						if (subtree != null) {
							partialResultsRoot.getChildren().add(subtree);
						}
					}
				}
			}
			ReferencesInfo refInfo = new ReferencesInfo(var.getVarName(), interfaces, project,
					partialResultsRoot);
			ReferencesHandler refHandler = new ReferencesHandler();

			Project resultRoot = refHandler.crossReference(refInfo);

			// syncExec blocks this job until the UI thread has finished refreshing the results
			// view.
			display.syncExec(refHandler.getCrossReferenceGUIRefreshRunnable(resultRoot, refInfo));
		}
	}

	/**
	 * Initialized during construction, so the job must be created on the UI thread while a
	 * workbench window is active, or the chained calls fail.
	 */
	private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
			.getWorkbench().getDisplay();

}
