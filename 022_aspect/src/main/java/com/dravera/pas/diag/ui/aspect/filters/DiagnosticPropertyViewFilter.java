package com.dravera.pas.diag.ui.aspect.filters;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.widgets.TreeItem;

/**
 * toTest is not examined. The section shows only when the first selected project-tree item lies
 * under the active project.
 */
public class DiagnosticPropertyViewFilter implements IFilter {

	/**
	 * @see IFilter#select(Object)
	 */
	public boolean select(Object toTest) {
		
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
	   
		//Find the current project in the selected tree elements
		if (ProjectViewManager.getCommonViewer().getTree().getSelectionCount() > 0)
		{
	   		TreeItem selectedTreeItem = ProjectViewManager.getCommonViewer().getTree().getSelection()[0];
			// Find the project containing the Treeitem
			while ( ! (selectedTreeItem.getData() instanceof Project ) )
			{
				if (selectedTreeItem.getData() == null) break;  // we did not find a project
				selectedTreeItem = selectedTreeItem.getParentItem();
			}			
			
			if (selectedTreeItem.getData() == activeProject)
			{				
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}
}
