/*
 * Ties Modbus listening into the project life cycle. On activation, load, creation and opening of
 * a project, it registers the shared ModbusICMListener with that project's interaspect services
 * controller. The close, inactivation, post-activation and pre-delete hooks do nothing, so the
 * listener is never removed from a controller here. Because four hooks register the same instance,
 * a project that passes through more than one of them depends on the controller's addIAMListener
 * for whether the listener ends up registered more than once.
 */
package com.dravera.pas.modbus.logic.listener;

import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Overrides every hook; the four registering hooks share one identical body.
 */
public class ModbusProjectNotifier extends ProjectNotifier {

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#activateProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void activateProjectInitialisation(IPasProject pasProject) {
		// The same singleton is registered with each project's controller, so a single listener
		// receives events from all such projects.
		IAMServicesControllerImpl.getInstance(pasProject).addIAMListener(ModbusICMListener.getInstance());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#closeProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void closeProjectFinalisation(IPasProject pasProject) {

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#inactiveProjectFinalisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void inactiveProjectFinalisation(IPasProject pasProject) {

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#loadPasProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void loadPasProjectInitialisation(IPasProject pasProject) {
		// Same registration as on activation, for a project being loaded.
		IAMServicesControllerImpl.getInstance(pasProject).addIAMListener(ModbusICMListener.getInstance());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#newProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void newProjectInitialisation(IPasProject pasProject) {
		IAMServicesControllerImpl.getInstance(pasProject).addIAMListener(ModbusICMListener.getInstance());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#openProjectInitialisation(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void openProjectInitialisation(IPasProject pasProject) {
		IAMServicesControllerImpl.getInstance(pasProject).addIAMListener(ModbusICMListener.getInstance());
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#postPasProjectActivate(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void postPasProjectActivate(IPasProject pasProject) {

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier#prePasProjectDelete(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void prePasProjectDelete(IPasProject pasProject) {
	}
}
