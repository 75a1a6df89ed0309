package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PObject;

/**
 * An element of a library: a named object with typed properties. Its children hold the
 * dependence node that names the elements it depends on.
 * @generated
 */
public interface LibraryElement extends PObject
{
	/**
	 * Adds the property to the element's properties.
	 */
	void addProperty(LibData property);
}
