package com.dravera.pas.platform.logic.validation;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

/**
 * Interface for name validation providers  
 *
 *   
 */
public interface INameValidation {
	
	
	/**
	 * Determines if an object with the provided name is valid in the
	 * given parent as a child.
	 * 
	 * @param objectCopy the object copy to check
	 * @param name the proposed name
	 * @return true if name valid else false. In case of invalid name a message can be retrieved by getErrorText().  
	 */
	public abstract boolean isValid(PObject objectCopy, String name);
	
	/**
	 * Determines if the proposed name is valid 
	 * @param name the proposed name
	 * @return true if name is valid else false. In case of invalid name a message can be retrieved by getErrorText().
	 */
	public abstract boolean isValid( String name);	
	
	/**
	 *  @return If the name is invalid, this should supply a short message describing the reason. 
	 */
	public abstract String getErrorText();

	/**
	 * Check the newly given name for uniqueness at project level.
	 * @param object
	 *            object to check
	 * @return true if name valid else false  
	 */
	public abstract boolean isNameUniqueAtProjectLevel( PBaseObject object);	
	

	/**
	 * Checks if rename of a specific object is possible within given parent
	 * @param name the proposed new name
	 * @param parentObject the parent of the object to rename
	 * @return true if name is valid else false. In case of invalid name a message can be retrieved by getErrorText().
	 */
	public abstract boolean isPathAndNameValid( String name, PBaseObject parentObject);
}
