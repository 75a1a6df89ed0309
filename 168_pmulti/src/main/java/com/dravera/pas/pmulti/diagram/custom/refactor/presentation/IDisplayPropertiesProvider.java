package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The IDisplayPropertiesProvider defines methods to get, set the IDisplayProperties for the pmulti diagram
 */
public interface IDisplayPropertiesProvider {

	/**
	 * Returns the current {@link IDisplayProperties}
	 * @return	the current properties
	 */
	public IDisplayProperties getDisplayProperties();
	
	/**
	 * Variant of getDisplayProperties() that takes a project.
	 */
	public IDisplayProperties getDisplayProperties(IPasProject project);

	/**
	 * Takes a theme rather than an IDisplayProperties. IDisplayProperties.getTheme() returns one.
	 */
	public void setDisplayProperties(DisplayTheme displayTheme);
}
