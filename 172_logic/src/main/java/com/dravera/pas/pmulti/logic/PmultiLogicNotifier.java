/*
 * Attaches a listener to a project's aspect block type container when the project is activated, so
 * that changes to aspect block types are passed on to their existing blocks; every other project
 * lifecycle callback here does nothing.
 */
package com.dravera.pas.pmulti.logic;

import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

public class PmultiLogicNotifier implements IProjectNotifier {

	/**
	 * Finds the project's multi-program root and does nothing if there is none; the updater adapts
	 * the types already present in its constructor, and adding it to the container lets it hear
	 * types being added or removed.
	 */
	protected void adapt(IPasProject pasProject_p) {
		PasMultiProgram pasMultiProgram = MultiModelUtils.getMultiRoot(pasProject_p);
		if (pasMultiProgram != null) {
			AspectBlockTypesContainer aspectBlockTypesContainer = pasMultiProgram.getAspectBlockTypesContainer();
			AspectBlockUpdater aspectBlockUpdater = new AspectBlockUpdater(aspectBlockTypesContainer);
			aspectBlockTypesContainer.eAdapters().add(aspectBlockUpdater);
		}

	}

	/**
	 * Activation is the only lifecycle step here that attaches the listener.
	 */
	public void activateProjectInitialisation(IPasProject pasProject_p) {
		adapt(pasProject_p);
	}

	public void closeProjectFinalisation(IPasProject pasProject_p) {

	}

	public void inactiveProjectFinalisation(IPasProject pasProject_p) {

	}

	public void loadPasProjectInitialisation(IPasProject pasProject_p) {

	}

	public void newProjectInitialisation(IPasProject pasProject_p) {
	}

	public void openProjectInitialisation(IPasProject pasProject_p) {
	}

	public void prePasProjectDelete(IPasProject pasProject_p) {
	}

	public void postPasProjectActivate(IPasProject pasProject_p) {

	}

}
