/*
 * Lets a viewer show only task-based deployable units that are STANDARD and whose connected
 * resource is also STANDARD. For each element, it finds the unit's interfaces connected for aspect
 * id 2 and looks in their contained domain objects for a Resource. Every other element is
 * rejected.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class StFilter extends ViewerFilter {

	private Project _project;

	public StFilter(Project project) {
		this._project = project;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		// The controller is looked up again on every select call, using the project given at
		// construction.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(_project);

		if (DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT.isInstance(element)) {

			final ITaskBasedDeployableUnit taskBasedDeployableUnit = (ITaskBasedDeployableUnit) element;
			Resource resource = null;

			// get the connected resource
			List<IMInterface> icmInterfaces = controller.getConnectedInterfacesByAspectID(taskBasedDeployableUnit, 2);

			// Each entry is cast to ICMInterface. If several entries wrap a Resource, the last one
			// in list order is kept. If none does, resource stays null.
			for (Iterator<IMInterface> iterator = icmInterfaces.iterator(); iterator.hasNext();) {
				final ICMInterface icmInterface = (ICMInterface) iterator.next();
				IMInterface imInterface = icmInterface.getContainedDomainObject();
				if (imInterface instanceof Resource) {
					resource = (Resource) imInterface;
				}
			}

			boolean condition1;

			// condition1 resource standard
			if (resource != null) {
				condition1 = (Safetytype.STANDARD.equals(resource.getSafetytype()));
			} else {
				// A unit with no connected resource is filtered out.
				condition1 = false;
			}

			// condition2 unit standard
			boolean condition2 = (Safetytype.STANDARD.equals(taskBasedDeployableUnit.getSafetytype()));

			// resource & unit standard : standard
			// no standard resource are filtered out
			if (condition1 && condition2) {
				return true;
			}

			// The unit is rejected when only one side is STANDARD. For example, a STANDARD
			// resource with a non-STANDARD unit gives false.
			return false;
		} else
			return false;
	}

}
