package com.dravera.pas.platform.cost.logic;

/** 
 * Pas cost controller class using singleton pattern to access cost module from various initiation points.
 */
public class CostController {

	/** 
	 * Boolean for project changes.
	 */
	private boolean								_projectModifier			= true;

	/** 
	 * Instance of the cost controller singleton class *
	 */
	private static CostController				instance	= new CostController();

	/** 
	 * Returns the controller instance.
	 *
	 * @return 
	 */
	public static CostController instance() {
		// The single instance is created when the class loads, so every caller shares one
		// modification flag.
		return instance;
	}

	/** 
	 * Gets projects modifications state.
	 *
	 * @return 
	 */
	public boolean hasProjectModified() {
		// The flag starts as true, so a query before any setProjectModified call reports the
		// project as modified.
		return _projectModifier;
	}

	/** 
	 * Sets projects modification state initiate recalculation of project cost.
	 *
	 * @param modifier changes project flag to dirty state.
	 */
	public void setProjectModified(boolean modifier) {
		_projectModifier = modifier;
	}
}
