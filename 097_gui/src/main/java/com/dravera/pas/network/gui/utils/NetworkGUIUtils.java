package com.dravera.pas.network.gui.utils;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.swt.widgets.TreeItem;

/**
 * Network Utils class that provides the common methods for accessing the
 * Services or generic methods required for the Network plugin at GUI
 * perspective
 * 
 */
public class NetworkGUIUtils {

	/**
	 * @return Returns the selected Project from Remote Projects (Organizer) or
	 *         In Activated Projects (Resource View) from the Current project
	 *         Explorer View
	 */
	public static Project getSelectedProject() {
		// Falls back to the active project when there is no common viewer, nothing is selected, or
		// the selected item is not a PObject.
		Project project = null;
		if (ProjectViewManager.getCommonViewer() != null) {
			TreeItem[] path = ProjectViewManager.getCommonViewer().getTree().getSelection();
			if (path.length != 0) {
				// With several items selected, only the first one decides the project.
				Object pathItem = path[0].getData();
				if (pathItem instanceof PObject) {
					PObject cellNet = (PObject) pathItem;
					project = PlatformLogicPlugin.getProjectManager().getPasProject(cellNet).getModel();

				} else {
					project = PlatformLogicPlugin.getProjectManager().getActiveProject();
				}
			} else {
				project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			}
		} else {
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		}
		return project;
	}

}
