/*
 * Deletes the visualization resource selected in a navigator tree and then refreshes the project
 * view. execute reads the current selection and continues only for a TreeSelection whose first
 * element is a VisuResource. It looks up the device for that resource and passes the owning
 * project and the device's config container to VisuUpgradeDowngradeUtils.deleteVisuResource. Any
 * other selection, or a resource without a device, leaves everything untouched, and execute
 * returns null in every case.
 */
package com.dravera.pas.visu.ui.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.logic.utils.VisuUpgradeDowngradeUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class DeleteVisuResourceHandler extends AbstractHandler implements
		IHandler {

	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(DeleteVisuResourceHandler.class);
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Deleting a Visu Resource");
		final Object currentSelection = HandlerUtil
				.getCurrentSelection(event);
		// Only the first selected element is looked at; any further selected elements are ignored.
		if (currentSelection instanceof TreeSelection) {
			final TreeSelection selection = (TreeSelection) currentSelection;
			// The EMF metaclass check guards the cast below and also rejects a null first element.
			if (VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(
					selection.getFirstElement())) {
				VisuResource visuResource = (VisuResource) selection
						.getFirstElement();
				Device device = VisuDeploymentUtils.getDevice(visuResource);
				// Without a device there is no config container to delete from, so nothing is
				// deleted and the tree is not refreshed.
				if (device != null) {
					IPasProject pasProject = PlatformLogicPlugin
							.getProjectManager().getPasProject(visuResource);
					VisuUpgradeDowngradeUtils.deleteVisuResource(pasProject,
							device.getDeviceConfigContainer());
					refreshNavTree();
				}
			}
		}

		return null;
	}
	
	private static void refreshNavTree()
	{
		// When the workbench is not running there is no view to refresh, so the refresh is
		// skipped.
		if (PlatformUI.isWorkbenchRunning())
		{
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			// The project view is looked up by its id in the active page and used as a
			// CommonNavigator, so that its viewer can be refreshed.
			IViewPart viewPart = workbenchWindow.getActivePage().findView(
					"com.dravera.pas.platform.gui.internal.control.ProjView");
			CommonNavigator navigator = (CommonNavigator) viewPart;
			CommonViewer commonViewer = navigator.getCommonViewer();
			commonViewer.refresh();
		}
	}
}
