/*
 * Declares the settings of a visualization configuration as an EMF object: six int window sizes, a
 * checksum, a language list with a default language, a comment, a program name and a position,
 * each single value with a getter and setter.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface VisuConfiguration extends EObject {

	int getWindowWidth();			
	void setWindowWidth(int value);	
	
	int getWindowHeight();			
	void setWindowHeight(int value);	
	
	int getMaxWindowWidth();			
	void setMaxWindowWidth(int value);	
	
	int getMaxWindowHeight();			
	void setMaxWindowHeight(int value);	
	
	int getMinWindowWidth();			
	void setMinWindowWidth(int value);	
	
	int getMinWindowHeight();			
	void setMinWindowHeight(int value);	
	
	String getChecksum();				
	void setChecksum(String value);		
	
	/**
	 * There is no setter; callers edit the returned list.
	 */
	EList<String> getVisuLanguages();	

	String getDefaultVisuLanguage();	

	void setDefaultVisuLanguage(String value);	
	
	String getComment();				
	void setComment(String value);		
	
	String getProgramName();			
	void setProgramName(String value);	
	
	String getPosition();				
	void setPosition(String value);		

}
