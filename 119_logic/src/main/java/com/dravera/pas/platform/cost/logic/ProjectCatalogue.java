package com.dravera.pas.platform.cost.logic;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.CostFactory;

/** 
 * Helper class to create a ProjectCatalogue object
 */
public class ProjectCatalogue {

	/**
	 * This starts as an empty catalogue from the factory, so getCatalogue never returns null until
	 * setCatalogue(null) is called.
	 */
	private Catalogue				projectCatalogue		= CostFactory.eINSTANCE.createCatalogue();

	public ProjectCatalogue() {}

	/** 
	 * Returns the project catalogue.
	 *
	 * @return 
	 */
	public Catalogue getCatalogue() {
		return projectCatalogue;
	}

	/** 
	 * Sets the project catalogue.
	 *
	 * @param catalogue 
	 */
	public void setCatalogue(Catalogue catalogue) {
		projectCatalogue = catalogue;
	}
}
