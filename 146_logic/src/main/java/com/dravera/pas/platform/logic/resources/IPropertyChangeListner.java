package com.dravera.pas.platform.logic.resources;

/**
 * A property change listeners who are interested in property changes on model objects
 * implement this interface, and register using
 * {@link IProjectManager#addPropertyListner}
 * 
 *
 */
public interface IPropertyChangeListner {

	/**
	 * Receives the element passed to IProjectManager.propertyChanged. Its type is not restricted,
	 * so check it before casting.
	 */
	public void update(Object element);

}
