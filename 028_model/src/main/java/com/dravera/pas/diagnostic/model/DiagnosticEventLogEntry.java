package com.dravera.pas.diagnostic.model;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Model Element representing the data of an entry of an DiagnosticEventLog
 *
 */
public interface DiagnosticEventLogEntry extends EObject {
	
	
	/**
	 * returns the time stamp of the log entry 
	 * 
	 * @return  Date
	 */
	Date getTimeStamp();
	/**
	 * 
	 * @param value Date
	 */
	void setTimeStamp (Date value);
	
	/**
	 * returns the priority information of the log entry
	 * 
	 * @return String
	 */
	String getPriority();
	/**
	 * 
	 * @param value String
	 */
	void setPriority( String value);
	/**
	 * @return String of the scope information
	 */
	String getScope();
	/**
	 * 
	 * @param value String
	 */
	void setScope(String value);
	/**
	 * @return String of the description information
	 */
	String getDescription();
	/**
	 * 
	 * @param value String
	 */
	void setDescription (String value);
		
	/**
	 * returns the location information of the log entry  
	 * 
	 * @return String
	 */
	String getLocation();
	/**
	 * 
	 * @param value String
	 */
	void setLocation(String value);

}
