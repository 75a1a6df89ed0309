/*
 * EMF model object that holds a name and a reference to one task object.
 */
package com.dravera.pas.platform.model;

import org.eclipse.emf.ecore.EObject;

public interface IPlatformProgramObject extends EObject {

	public IPlatformTaskObject getTask();
	
	public String getName();
	
	public void setTask(IPlatformTaskObject task);
	
	public void setName(String name);
}
