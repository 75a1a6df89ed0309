/*
 * Read-only EMF object contract that exposes a name, comment, text value, priority, task type,
 * state and a separate-task flag.
 */
package com.dravera.pas.platform.model;

import org.eclipse.emf.ecore.EObject;

public interface IDummyPlatformObject extends EObject
{
	public abstract String getName();
	
	public abstract int getPriority();
	
	public abstract String getComment();
	
	public abstract int getTaskType();
	
	public abstract String getTextValue();
	
	public abstract boolean isSeparateTask();
	
	public abstract int getState();
}
