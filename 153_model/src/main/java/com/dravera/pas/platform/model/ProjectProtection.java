/*
 * Base object that carries an integer access level with a getter and setter.
 */
package com.dravera.pas.platform.model;

public interface ProjectProtection extends PBaseObject {
	 
	public int getAccessLevel();
	
	public void setAccessLevel(int value);
}
