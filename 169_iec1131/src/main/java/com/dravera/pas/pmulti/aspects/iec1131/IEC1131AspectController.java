package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.debug.gui.PowerflowPreferences;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.aspects.IAspectController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The controller of the support functionality for IEC61131conform POU.
 * 
 * 
 */
public class IEC1131AspectController implements IAspectController {

	/**
	 * The logger for this class.
	 * 
	 */
	private static Logger logger = null;

	/**
	 * Creates or get the {@link Logger} for this class.
	 * 
	 * @return Returns the {@link Logger}
	 */
	public static Logger getLogger() {
		// Created on first call and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131AspectController.class);
		}
		return logger;
	}

	/**
	 * {@inheritDoc}
	 */
	public void openDomainEditor(PObject object) {
		// If it is a POU, try to open specific editor for it
		if (object instanceof POU) {
			EditorHelper.openEditor((POU) object);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void openDebugEditor(TBlockInstance instance) {
		// This must be a block instance of POU type to be debugged
		if (instance.getAbstractBlock() instanceof AspectBlock) {
			// Get the POU of this block instance
			AspectBlock aBlock = (AspectBlock) instance.getAbstractBlock();
			// The block's POU is expected to be a Program; any other POU type makes this cast
			// throw ClassCastException.
			Program pou = (Program) aBlock.getPOU();

			// 1. Search for the instance node of this instance
			IPlatformInstanceTreeNode root = DebugInstanceTreeProxy.getInstance().getInstanceTree();
			// Null when the instance is not in the debug instance tree; then nothing is opened.
			IPlatformInstanceTreeNode node = findBlockInstanceNode(root, instance);

			// If found
			if (node != null) {
				// Search if this instance for this pou is already in list of powerflow instances which are open
				APowerflowVWInstance openInst = PowerflowVWController.getInstance().getPWInstAlreadyOpen(node);

				// If found, only get the view and bring it to top
				if (openInst != null) {
					IWorkbench wb = PlatformUI.getWorkbench();
					IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
					IWorkbenchPage page = win.getActivePage();

					// Reuses the open view instead of opening a second one for the same node.
					page.bringToTop(openInst.getView());
				}
				else {
					// Try to create a new powerflow instance but only if current process or block instance is not in
					// blocking operation mode
					if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.POWERFLOW_CANNOT_msg)) {
						// Returns without opening anything while a blocking online action runs.
						return;
					}

					// Create new Powerflow instance, open view for it and start the Powerflow automatically if configured
					APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().addPowerflow(pou, node);
					// No powerflow instance could be created, so there is nothing to show.
					if (pfInstance == null) {
						return;
					}

					APowerflowView view = null;

					try {
						IWorkbench wb = PlatformUI.getWorkbench();
						IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
						IWorkbenchPage page = win.getActivePage();

						// Ladder diagram programs get their own powerflow view; every other
						// language shares the general one.
						String viewId = pou.getLanguage() == POULanguage.LD
								? "com.dravera.pas.iec1131.debug.gui.views.ld.powerflow"
								: "com.dravera.pas.iec1131.debug.gui.views.powerflow";

						// The tool handle is passed as the secondary view id, so several powerflow
						// views of the same kind can be open at once, one per instance.
						view = (APowerflowView) page.showView(viewId, pfInstance.getToolHandle(), IWorkbenchPage.VIEW_ACTIVATE);

						if (view != null) {
							// The view must be stored on the instance; the already-open branch
							// above brings it to top through getView().
							pfInstance.setView(view);
							pfInstance.refreshView();

							// Initialize the preferences page to have static content to the powerflow view
							PowerflowPreferences.initPreferences(PlatformUI.getPreferenceStore());

							// Check if the powerflow has to start automatically after it has been opened
							if (PlatformUI.getPreferenceStore().getBoolean(PowerflowPreferences.AUTO_START_NAME)) {
								// Start Powerflow debugging on the selected instance
								view.getStartButton().run();
							}
						}
					}
					catch (PartInitException e) {
						// The failure is logged and swallowed, so the caller returns normally
						// without a view.
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * This method searches a specific instance node in an IEC61131-3 project, comparing the links of the function block
	 * instances.
	 * 
	 * @param root
	 *          Start node for the search
	 * @param instance
	 *          Instance to find the node for
	 * @return Returns the instance node for the given function block instance or null if nothing found
	 */
	private IPlatformInstanceTreeNode findBlockInstanceNode(IPlatformInstanceTreeNode root, TBlockInstance instance) {
		// Nodes match by link, not by object identity, so a different TBlockInstance object with
		// an equal link is found too. The search is depth first and the first match in child order
		// wins.
		if (root.getNode() instanceof TBlockInstance && instance.getLink().equals(((TBlockInstance) root.getNode()).getLink()))
			return root;

		IPlatformInstanceTreeNode retval = null, node;

		// Check in children if any
		if (root.getChildren() != null)
			for (Iterator iterator = root.getChildren().iterator(); iterator.hasNext();) {
				IPlatformInstanceTreeNode child = (IPlatformInstanceTreeNode) iterator.next();
				node = findBlockInstanceNode(child, instance);
				if (node != null) {
					retval = node;
					break;
				}
			}

		return retval;
	}

	public boolean isDomainObjectWriteProtected(PObject object) {
		boolean retval = false;

		// A program is write protected if its protection status is WRITE
		if (object instanceof Program) {
			Program pou = (Program) object;
			// Only WRITE status counts; other statuses and non-program objects are not write
			// protected.
			retval = pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE);
		}

		return retval;
	}

	/** {@inheritDoc} */
	public Set<PObject> getPossibleDomainObjects(PObject object) {
		// Create the return value
		Set<PObject> objs = new HashSet<PObject>();

		// Check the type of object and add it to the result set
		if (object instanceof Program) {
			objs.add(object);
		}
		else if (object instanceof POUContainer) {
			// A container yields all nested programs; any other object yields an empty set.
			objs.addAll(object.getAllNestedChildren(ProgramImpl.class));
		}

		return objs;
	}

	/**
	 * Nothing is held per project, so there is nothing to release.
	 */
	public void dispose(Project project) {
	}

}
