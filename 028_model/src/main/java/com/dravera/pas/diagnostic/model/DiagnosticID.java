package com.dravera.pas.diagnostic.model;

import org.eclipse.emf.ecore.EObject;

/**
 * identifier of a diagnostic, made of a kind, a class and a number part
 *
 */
public interface DiagnosticID extends EObject{
	
	
	/**
	 * returns the kind part
	 * 
	 * @return  char
	 * 
	 */
	char getKindPart();
	/**
	 * 
	 * @param value char
	 */
	void setKindPart(char value);
	/**
	 * returns the class part
	 * 
	 * @return String
	 */
	String getClassPart();
	/**
	 * 
	 * @param value String
	 */
	void setClassPart(String value);
	/**
	 * returns the number part as string
	 * 
	 * @return String
	 */
	String getNumberPart();
	/**
	 * 
	 * @param value String
	 */
	void setNumberPart(String value);
}
