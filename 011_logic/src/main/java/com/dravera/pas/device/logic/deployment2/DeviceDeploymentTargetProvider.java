/*
 * Collects deployment targets from the top-level children of a project's model. Only
 * DeviceContainer children are searched, and each linked child that is a Device becomes a
 * DeviceDeploymentTarget. A target is kept when it supports resources for either argument value,
 * true or false. The result is a new mutable list, empty when nothing qualifies.
 */
package com.dravera.pas.device.logic.deployment2;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentTargetProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class DeviceDeploymentTargetProvider implements IDeploymentTargetProvider {

	public Collection<AbstractDeploymentTarget> getDeploymentTargets(IPasProject project) {
		
		List<AbstractDeploymentTarget> deploymentTargets = new ArrayList<AbstractDeploymentTarget>();
		Collection<PBaseObject> col = project.getModel().getChildren();
		for (PBaseObject eObj : col) {
			if (eObj instanceof DeviceContainer) {
				// Only the container's direct linked children are visited; devices nested deeper
				// are not reached.
				for (EObject o : ((DeviceContainer)eObj).getChildrenLink()) {
					if (o instanceof Device) {
						DeviceDeploymentTarget dt = new DeviceDeploymentTarget((Device)o);
						if (dt.supportsResource(true) || dt.supportsResource(false)){
							deploymentTargets.add(dt);
						}
					}
				}
			}
		}
		return deploymentTargets;
		
	}
}
