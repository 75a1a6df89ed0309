/*
 * Holds one named file with its contents as raw bytes.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel;

import org.eclipse.emf.ecore.EObject;

public interface VisuFile extends EObject {
	
	String getName();		
	void setName(String value);	
	
	byte[] getContents();		
	void setContents(byte[] value);	
	
} // VisuFile
