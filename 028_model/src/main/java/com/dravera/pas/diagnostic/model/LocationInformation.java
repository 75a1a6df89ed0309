package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;

/**
 * contains all data to reach the location of a diagnostic item
 *
 */
public interface LocationInformation extends EObject {

	/**
	 * Free-text physical location of this entry. DiagnosticBase keeps its own physical location
	 * string as well, so the two can differ unless callers keep them in step. The secondary and
	 * mapped variables below are held both as Link objects and in string form; the string forms
	 * have getters only.
	 */
	String getPhysicalLocation();
	
	/**
	 * 
	 * @param value String
	 */
	void setPhysicalLocation(String value);
	
	/**
	 * returns the id of the equipment
	 * 
	 * @return  String
	 */
	String getEquipmentID();
	
	/**
	 * 
	 * @param value String
	 */
	void setEquipmentID(String value);
	
	/**
	 * returns the device information as string
	 * 
	 * @return String
	 */
	String getDevice();
	
	/**
	 * 
	 * @param value String
	 */
	void setDevice(String value);
	
	/**
	 * 
	 * @return String description of a location
	 */
	String getLocationDescription();
	/**
	 *
	 * @param value String
	 */
	void setLocationDescription(String value);


	/**
	 * 
	 * @return int
	 */
	int getLocationInformationType();
	/**
	 * 
	 * @param value int
	 */
	void setLocationInformationType(int value);

	
	/**
	 * returns the secondary variable which contains location information
	 * 
	 * @return  Link
	 */
	Link getSecondaryVar();
	
	/**
	 * 
	 * @param value Link
	 */
	void setSecondaryVar(Link value);
	
	/**
	 * returns the mapped variable which contains location information
	 * 
	 * @return   Link
	 */
	Link getMappedVar();
	
	/**
	 * 
	 * @param link Link
	 */
	void setMappedVar(Link link);
	
	/**
	 * returns the secondary variable which contains location information as string
	 * 
	 * @return String 
	 */
	String getSecondaryVariableString();
	
	/**
	 * returns the mapped variable which contains location information as string
	 * 
	 * @return  String
	 */
	String getMappedVariableString();
}
