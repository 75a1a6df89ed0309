/*
 * On project activation, reads a migration flag from the project's PASconnect properties and, when
 * it is "Y", fills the PASconnect Interface with one interface variable per mappable PASconnect
 * variable, then removes the flag so later activations skip this step. The controller field is set
 * at the start of each activate event and cleared at its end, and the private helpers read it in
 * between.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A PasconnectInterfaceMigrationNotifier object is a listener assigned to the
 * PasNotifier. It receives PAS events as they are triggered, and can
 * perform post-open migration of the PasconnectInterface model.
 */
public class PasconnectInterfaceMigrationNotifier implements IPasEventListener {

	/**
	 * Only non-null while an activate event is handled; the helpers below rely on it being
	 * assigned first.
	 */
	private PasconnectInterfaceController _controller;
	
	@Override
	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			
			IPasProject project = event.getProject();
			_controller = PasconnectInterfaceController.getInstance(project);
			
			if (shouldInitialisePasconnectInterface(project)) {
				initialisePasconnectInterface(project);
				// Not reached if initialisation throws, so the flag survives and migration is
				// tried again on a later activation.
				removeFlag(project);
			}
			
			// Cleared so the listener does not keep the project's controller between events.
			_controller = null;
		}
	}

	private boolean shouldInitialisePasconnectInterface(IPasProject project) {
		String value = PASconnectUtils.getPASconnectProperty(project, IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE.name());
		// A missing property (null) or any other value means no migration.
		return "Y".equals(value);
	}
	
	private void initialisePasconnectInterface(IPasProject project) {
		
		// get all the valid pasconnect vars from this project
		Map<String, IPASconnectVar> mappableVariables = _controller.getMappableVariables();
		List<PasconnectInterfaceVar> pasconnectVars = new ArrayList<PasconnectInterfaceVar>();
		for (IPASconnectVar var : mappableVariables.values()) {
			// Only the map's values are used; its keys are ignored.
			pasconnectVars.add(_controller.createPasconnectInterfaceVar(var));
		}
		// All new variables are added in one call rather than one at a time.
		_controller.addVariables(pasconnectVars);
	}
	
	private void removeFlag(IPasProject project) {
		PASconnectUtils.removePASconnectProperty(project, 
				IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE.name());
	}
}
