package com.dravera.pas.platform.model;

import java.util.Date;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Interface defining the common features of all libray objects.
 * All library objects in the MDE have a counterpart in the library tree
 * and will be linked to this element from the project tree.
 */
public interface PVersionObject extends PObject, IVersionable
{



	/**
	 * The version is an int, separate from the user-editable text label below.
	 */
	int getVersion();	
	
	void setVersion(int value);
	
	/**
	 * 
	 * @return the user who last modified this object
	 */
	User getUser();
	
	/**
	 * Sets the user that last modified this object
	 * @param user
	 */
	void setUser(User user);

	String getAuthor();
	
	void setAuthor(String value);

	/**
	 * Gets version label as displayed in versioning view. User editable.
	 * @return current set version label
	 */
	String getVersionLabel();
	
	/**
	 * sets the user defined version label
	 * @param value
	 */
	void setVersionLabel(String value);

	String getComment();
	
	void setComment(String value);

	/**
	 * Returns an item label provider for the item.
	 *
	 * @return an item label provider for the item or null
	 */
	default IItemLabelProvider getItemLabelProvider() {
	  // Returns null unless an implementing class overrides it, so callers must check for null.
	  return null;
	}
	
	public void setLastModificationDateForLibraryElement(Date lastModificationDate);
	
	public IPath getParentPath(final PVersionObject parent, String parentPathString);

}
