/*
 * Supplies the rows of a JFace connection table from the active project. All connections from the
 * project's services controller are run through IAMServicesControllerHelper.filterConnections. The
 * rows that remain are returned in reverse order. An empty array is returned when no active PAS
 * project exists. The viewer's input element is not used.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is the ContentProvier for the JFACE Table listing
 * the filtered connections of the active project
 *
 */
public class UserConnectionModelContentProvider implements IStructuredContentProvider {
	
	IAMServicesController controller;

	public Object[] getElements(Object inputElement) {
		
		Object[] objs = new Object[1];
		// The project is looked up only when an active PAS project exists; otherwise it stays null
		// and the table gets no rows.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if(project!=null){
			controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			List connections = controller.getAllConnections();
			// The array is sized from the filtered list, so only connections that pass the filter
			// become rows.
			connections = IAMServicesControllerHelper.filterConnections(connections);
			objs = new Object[connections.size()];
			//the connections are returned in reverse order
			int counter =0;
			// Fills from the end of the list. For example, filtered connections [X, Y] become rows
			// [Y, X].
			for(int i = connections.size()-1; i >= 0; i--){			
				IACConnection connection = (IACConnection) connections.get(i);
				objs[counter++] = connection;
			}
			return objs;
		}
		else{
			// An empty array, not null, so the viewer shows an empty table.
			objs = new Object[0];
		}
		return objs;
	}

	public void dispose() {
		
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

}
