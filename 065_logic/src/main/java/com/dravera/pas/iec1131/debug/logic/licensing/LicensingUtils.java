package com.dravera.pas.iec1131.debug.logic.licensing;

import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.deployment.model.impl.DeploymentImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Utility Class intended to be used by all licensing classes. 
 *
 */
public class LicensingUtils {
	/**
	 * Method to get RuntimePrograms that are deployed onto Targets
	 * 
	 * @return Collection<RuntimeProgram> A collection of deployed Runtime
	 *         programs
	 */
	public static Collection<RuntimeProgram> getDeployedRuntimePrograms() {

		// A set, so a program reached through several deployment connections is returned once; the
		// iteration order is not fixed.
		HashSet<RuntimeProgram> rtps = new HashSet<RuntimeProgram>();
		IAMServicesController controller = IAMServicesControllerImpl
				.getInstanceForActiveProject();
		// The cast requires the active project's controller to be an IAMServicesControllerImpl.
		List<IACConnection> connections = ((IAMServicesControllerImpl) controller)
				.getConnectionsByAspectID(4, 2);
		for (IACConnection connection : connections) {
			DeploymentImpl resourceConnection = null;
			// Connections that are not deployments are ignored.
			if (!(connection instanceof DeploymentImpl)) {
				continue;
			}
			resourceConnection = (DeploymentImpl) connection;
			// Every deployment's contained domain object must be a RuntimeProgram, or this cast
			// throws ClassCastException.
			rtps.add((RuntimeProgram) resourceConnection.getDeployableUnit()
					.getContainedDomainObject());
		}
		return rtps;
	}
}
