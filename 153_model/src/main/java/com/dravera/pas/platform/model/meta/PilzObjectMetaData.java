/*
 * Holds the rules for one object type: its type name, its implementing class name, the parent
 * types it may sit under, and flags for copy, rename, delete, structural folder, one instance per
 * parent and uniqueness in the project. MetaDataReader builds one per XML entry through the
 * setters and answers its queries by scanning these getters.
 */
package com.dravera.pas.platform.model.meta;

import java.util.ArrayList;
import java.util.List;

public class PilzObjectMetaData {

	/**
	 * Starts empty but is overwritten from an attribute value, which is null when that attribute
	 * is absent.
	 */
	private String _objectType = "";
	private String _className = "";
	private boolean _oneInstancePerParent = false;
	private List<String> _parents = new ArrayList<String>();
	
	/**
	 * Each flag defaults to false, and the reader only ever sets flags to true, so a missing or
	 * non-true entry leaves that permission off.
	 */
	private boolean allowedToBeCopied = false;
	private boolean structural = false;
	private boolean renamedAllowed = false;
	private boolean deleteAllowed = false;
	private boolean uniqueInProject=false;

	public boolean isAllowedToBeCopied() {
		return allowedToBeCopied;
	}

	public void setAllowedToBeCopied(boolean allowedToBeCopied) {
		this.allowedToBeCopied = allowedToBeCopied;
	}

	public boolean isDeleteAllowed() {
		return deleteAllowed;
	}

	public void setDeleteAllowed(boolean deleteAllowed) {
		this.deleteAllowed = deleteAllowed;
	}

	public String geClassName() {
		return _className;
	}

	public void setClassName(String className) {
		this._className = className;
	}

	public String getObjectType() {
		return _objectType;
	}

	public void setObjectType(String objectType) {
		this._objectType = objectType;
	}

	public List<String> getParents() {
		return _parents;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setParents(List<String> parents) {
		this._parents = parents;
	}
	
	public boolean isOneInstancePerParent(){
		return _oneInstancePerParent;
	}
	
	public void setOneInstancePerParent(boolean oneInstancePerParent){
		_oneInstancePerParent = oneInstancePerParent;
	}

	public boolean isStructural() {
		return structural;
	}

	public void setStructural(boolean structural) {
		this.structural = structural;
	}

	public boolean isRenamedAllowed() {
		return renamedAllowed;
	}

	public void setRenamedAllowed(boolean renamedAllowed) {
		this.renamedAllowed = renamedAllowed;
	}
	
	
	public boolean isUniqueInProject() {
		return uniqueInProject;
	}

	public void setUniqueInProject(boolean uniqueInProject) {
		this.uniqueInProject = uniqueInProject;
	}

}
