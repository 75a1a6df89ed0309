package com.dravera.pas.platform.model;

import java.util.Date;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Base element for all MDE model elements other than Project/Folder,
 * implements IAdaptable as all these element should be adaptable.
 */
public interface PObject extends PBaseObject, IAdaptable
{

	/**
	 * Gets the name of the element.
	 *
	 * @return the name of the element
	 */
	String getName();

	/**
	 * Sets the name of the element.
	 *
	 * @param value the name of the element
	 */
	void setName(String value);

	/**
	 * The date when the object was created.
	 *
	 * @return the creation date of the element
	 */
	Date getCreationDate();

	/**
	 * sets the creation date of the element
	 *
	 * @param value the new creation date
	 */
	void setCreationDate(Date value);

	/**
	 * Returns the last modification date
	 *
	 * @return the date the object was last modified
	 */
	Date getLastModificationDate();

	/**
	 * Sets the last modification date
	 *
	 * @param value the new last modification dte
	 */
	void setLastModificationDate(Date value);

	/**
	 * Overriding with a more specific method signature.
	 *
	 * @param adapter the type to adapt to
	 * @return adapter object
	 */
	Object getAdapter(Class adapter);	
	
	/**
	 * Gets the full name/hierarchal name of the {@link PBaseObject} in the model.
	 * @return the full path name of the object (e.g. Node1\0:Instances). 
	 * Root project won't be part of this string..
	 */
	String getHierarchyPath();
}
