/*
 * Feeds a JFace structured viewer the connections of the active project, whatever input object the
 * viewer holds. getElements asks the services controller instance for that project for its
 * connections and returns them in reversed order, or an empty array when no project is active.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ConnectionModelContentProvider implements IStructuredContentProvider{

	IAMServicesController controller; 
	
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

	public Object[] getElements(Object inputElement) {
		Object[] objs = new Object[1];
		
		// The project is taken only when getActivePasProject returns non-null; otherwise the
		// empty-array branch below runs.
		Project project= PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		
		if(project!=null) 
		{
			controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			List<IACConnection> connections = controller.getAllConnections();
			
			objs = new Object[connections.size()];			
	
			// connections are listed in reverse order
			int counter = 0;
			// Example: a list [a, b, c] fills objs as [c, b, a].
			for (int i=connections.size()-1; i>=0; i--)
			{
				IACConnection connection = connections.get(i);	
				objs[counter++] = connection;		
			} 
			return objs;
		}
		else
			objs = new Object[0];
		return objs;
		
	}

	public void dispose() {
		
	}

}
