/*
 * Supplies a structured viewer with a project's var-to-var connections. For an IPasProject input,
 * it asks that project's services controller for every connection, keeps only the var-to-var ones
 * through MappingUtilities, and returns them as an array. dispose and inputChanged do nothing.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AllMappingsContentProvider implements IStructuredContentProvider {

	public AllMappingsContentProvider() {
	}

	public Object[] getElements(Object inputElement) {
		// Stays null for any input that is not an IPasProject, including null, so such inputs get
		// null instead of an empty array.
		Object[] elements = null;
		if (inputElement instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) inputElement;
			IAMServicesController controller = IAMServicesControllerImpl
					.getInstance(pasProject);
			List<IACConnection> allConns = controller.getAllConnections();
			List<IACVarToVarConnection> varToVarConns = MappingUtilities
					.filterVarToVarConnections(allConns);
			elements = varToVarConns.toArray();
		} 
		return elements;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
