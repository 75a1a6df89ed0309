/*
 * Base type for Input: a platform object with an internal flag and an EMF list of structures.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface IOPoint extends PObject {
	
	
	
	public EList<Structure> getStructures();
	public boolean isInternal();
	public void setInternal(boolean value);
	

}
