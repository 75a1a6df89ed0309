/*
 * Supplies the rows of a JFace table with the interface model of the active project. The rows come
 * from the services controller for that project, in reverse of the controller's order. When no
 * active PAS project exists, the table gets an empty array instead.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is the ContentProvier for the JFACE Table within
 * the InterfaceModelView
 *
 */
public class InterfaceModelContentProvider implements IStructuredContentProvider {
	
	IAMServicesController controller;

	public Object[] getElements(Object inputElement) {
		
		Object[] objs = new Object[1];
		// The project is looked up only when an active PAS project exists; otherwise it stays null
		// and the else branch yields no rows.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if(project!=null){
			// The controller is fetched anew on each call, so the field always refers to the most
			// recently active project.
			controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			List interfaces = controller.getAllInterfaces();
			objs = new Object[interfaces.size()];
			//the interfaces are returned in reverse order
			int counter =0;
			// Walks the list from its end. For example, interfaces [A, B, C] fill objs as [C, B,
			// A].
			for(int i = interfaces.size()-1; i >= 0; i--){			
				IMInterface inter = (IMInterface) interfaces.get(i);
				objs[counter++] = inter;
			}
			return objs;
		}
		else{
			// An empty array rather than null, so the viewer simply shows no rows.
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
