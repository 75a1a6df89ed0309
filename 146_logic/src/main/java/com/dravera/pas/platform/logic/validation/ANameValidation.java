package com.dravera.pas.platform.logic.validation;

import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Base class for name validations 
 *
 */
public abstract class ANameValidation implements INameValidation {

	private String _errorText;
    
    /**
     * This limit applies to the folder location length plus the name length, as checked in
     * isPathAndNameValid.
     */
    public static final int PATH_NAME_LENGTH = 246;
    public static final String MSG_VALIDATE_SYSTEM_PATH_LENGTH = PASMessages.NAMING_VALIDATE_SYSTEM_PATH_LENGTH; 


	/**
	 *  Get the Message if the name is invalid
	 *
	 *  @return the error texte
	 *  
	 */
	@Override
	public String getErrorText() {
		return _errorText;
	}
	
	/**
	 * Determines if an object with the provided name is valid in the
	 * given parent as a child.
	 * 
	 * @param objectCopy
	 *            object to be validated
	 * @param name
	 *            new name
	 * @return true if valid
	 */
	@Override
	public boolean isValid( PObject objectCopy, String name) {
		// Returns false for every input unless a subclass overrides it.
		return false;
	}

	/**
	 * Set the error text with a reason why the supplied name is invalid
	 * @param errorText
	 *            the error text
	 *            
	 */
	protected void setErrorText( String errorText) {
		this._errorText = errorText;
	}


	/**
	 * Check name given by user for being null or empty.
	 * @param text
	 *            given name
	 * @return true for empty name
	 */
	public static boolean isTextNullOrEmpty(String text) {
		return (text == null || text.length() == 0);
	}

	/**
	 * Check the newly given name for uniqueness within the same parent.
	 * @param name
	 *            given name
	 * @param parentObject
	 *            given Parent Object
	 * @return boolean for status of name
	 */
	public static boolean isNameUnique(String name, PObject parentObject) {
		// A missing parent has no children to clash with, so any name counts as unique.
		if (parentObject == null)
			return true;
		List<?> children = parentObject.getChildren();
		PObject pobj = null;
		Iterator<?> itr = children.iterator();
		while (itr.hasNext()) {
			Object obj = itr.next();
			// Children that are not PObjects are skipped, and names compare case-insensitively, so
			// "Motor" clashes with "MOTOR".
			if (obj instanceof PObject) {
				pobj = (PObject) obj;
				if (pobj.getName().compareToIgnoreCase(name)==0) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Check the newly given name for uniqueness within a collection of names.
	 * @param name
	 *            new name
	 * @param names
	 *            collection of names
	 * @return true if name is unique through all other names
	 */
	public static boolean isNameUnique(String name, Collection<String> names) {
		// Matching is case-insensitive. An empty collection makes every name unique.
		Iterator<String> itr = names.iterator();
		while(itr.hasNext()) {
			String elem = itr.next();
			if(elem.compareToIgnoreCase(name)==0) {
				return false;
			}  
		}
		return true;
	}
	

	/**
	 * Check the newly given name for uniqueness but not the same string as the original name within the same parent.
	 * @param name
	 *            given name
	 * @param origName
	 *            original name
	 * @param parentObject
	 *            parent of the object
	 * @return true if name is unique for parent
	 */
	public static boolean isNameUniqueForRename(String name, String origName, PObject parentObject) {
		if (parentObject == null)
			return true;
		List<?> children = parentObject.getChildren();
		PObject pobj = null;
		Iterator<?> itr = children.iterator();

		while (itr.hasNext()) {
			Object obj = itr.next();
			if (obj instanceof PObject) {
				pobj = (PObject) obj;
				// A sibling matching origName is skipped so the renamed object cannot clash with
				// itself. This lets a rename that only changes letter case pass.
				if (pobj.getName().compareToIgnoreCase(origName) == 0)
				{
					// do not check the original name in rename of object
				}
				else if (pobj.getName().compareToIgnoreCase(name)==0) {
					return false;
				}
			}
		}
		return true;
	}
	
    /**
     * Check whether path name (newly renamed object name) does not exceed max of 246 chars. If more, set the
     * error text. Otherwise the name itself is validated.
     * @param name
     * 		  Object name
     * @param parentObject
     * 		  Selected object
     * @return true if the pathname is valid
     */
	@Override
	public boolean isPathAndNameValid(String name, PBaseObject parentObject) {

		// parentObject is already declared as PBaseObject, so this only filters out null and then
		// skips the length check.
		if ( parentObject instanceof PBaseObject) {

			int pathName = parentObject.getFolder().getRawLocation().toString().length();
			// For example, a 240-character location plus a 7-character name gives 247, which is
			// rejected with a message naming 246.
			if ((pathName + name.length()) > PATH_NAME_LENGTH) {
				String errorMsg = NLS.bind(MSG_VALIDATE_SYSTEM_PATH_LENGTH, PATH_NAME_LENGTH);
				setErrorText( errorMsg);
				return false;
			}
		}
		
		// Reached only when the length fits or there is no parent. The result then rests on
		// isValid(String) alone.
		return isValid(name);
	}
}
