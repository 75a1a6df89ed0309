/*
 * Filters table rows so that only task-based deployable units bound to a SAFE resource stay
 * visible. For each unit it asks the project's interface controller for the connected interfaces
 * and unwraps each one's contained domain object. It keeps the last object that is a
 * task-containing deployment target. A row passes when that target is SAFE and the unit's own
 * safety type is SAFE, STANDARD or SAFEANDSTANDARD.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter for the Function Block Viewer
 * 
 */
public class FsFilter extends ViewerFilter {

	/**
	 * Project whose controller is fetched on every select call.
	 */
	private Project _project;

	public FsFilter(Project project) {
		this._project = project;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// The controller is fetched for each element rather than once in the constructor.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(_project);

		if (DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT.isInstance(element)) {
			ITaskBasedDeployableUnit taskBasedDeployableUnit = (ITaskBasedDeployableUnit) element;
			ITaskContainingDeploymentTarget resource = null;
			List<IMInterface> icmInterfaces = controller.getConnectedInterfacesByAspectID(taskBasedDeployableUnit, 2);
			for (IMInterface icmInterface : icmInterfaces) {
				IMInterface imInterface = ((ICMInterface) icmInterface).getContainedDomainObject();
				// When several interfaces hold a target, the last one in list order wins.
				if (imInterface instanceof ITaskContainingDeploymentTarget) {
					resource = (ITaskContainingDeploymentTarget) imInterface;
				}

			}
			boolean condition1;
			if (resource != null) {

				condition1 = (Safetytype.SAFE.equals(resource.getSafetytype()));
			} else {
				// With no connected target, the unit is filtered out.
				condition1 = false;
			}
			boolean condition2 = (Safetytype.SAFE.equals(taskBasedDeployableUnit.getSafetytype()));
			boolean condition3 = (Safetytype.STANDARD.equals(taskBasedDeployableUnit.getSafetytype()));
			boolean condition4 = (Safetytype.SAFEANDSTANDARD.equals(taskBasedDeployableUnit.getSafetytype()));

			// For example, a SAFE target with a STANDARD unit passes. A STANDARD target hides the
			// unit whatever the unit's type, and so does a unit whose safety type is none of the
			// three.
			if (condition1 && (condition2 || condition3 || condition4)) {
				return true;
			} else {
				return false;
			}

		}
		// Elements that are not task-based deployable units are always hidden.
		return false;
	}

}
