package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * 
 * collection of data describing a diagnostic message; it is an interface model variable too
 * 
 */
public interface DiagnosticInformation extends PBaseObject , IMVariable, ILinkable{

	/**
	 * contains the long text
	 *   
	 * @return  String
	 */
	String getLongText();
	/**
	 * 
	 * @param value String
	 */
	void setLongText(String value);
	/**
	 * contains the selected priority item
	 * 
	 * @return  PSRListItem 
	 */
	PSRListItem getPriority();
	/**
	 * 
	 * @param value PSRListItem
	 */
	void setPriority(PSRListItem value);
	
	/**
	 * contains the selected scope item
	 * 
	 * @return  PSRListItem 
	 */
	PSRListItem getScope();
	/**
	 * 
	 * @param value PSRListItem
	 */
	void setScope(PSRListItem value);
	
	/**
	 * contains the comment
	 * 
	 * @return  String
	 */
	String getComment();
	/**
	 * 
	 * @param value String
	 */
	void setComment(String value);
	/**
	 * 
	 * @return String
	 */
	String getMessageSSPID();
	/**
	 * 
	 * @param value String
	 */
	void setMessageSSPID(String value);
	/**
	 * 
	 * @return  String
	 */
	String getMessageID();
	/**
	 * 
	 * @param value String
	 */
	void setMessageID(String value);
	/**
	 * suppression time
	 * 
	 * @return double
	 */
	double getSuppressionTime();
	/**
	 * 
	 * @param value double
	 */
	void setSuppressionTime(double value);
	/**
	 * contains all information to find the location
	 * 
	 * @return LocationInformation 
	 */
	LocationInformation getLocationInformation();
	/**
	 * 
	 * @param value LocationInformation
	 */
	void setLocationInformation(LocationInformation value);
	
    /**
     * contains the short text
     * 
     * @return  String 
     */
	String getShortText();
	/**
	 * 
	 * @param value String
	 */
	void setShortText(String value);
	
    /**
     * 
     * @return RemedyList
     */
	RemedyList getRemedyList();
	/**
	 *  
	 * @param value  RemedyList
	 */
	void setRemedyList(RemedyList value);
    
	/**
	 * 
	 * @return PSRListItem
	 */
    PSRListItem getResponsibility();
    /**
     * 
     * @param value PSRListItem
     */
    void setResponsibility(PSRListItem value);

	/**
	 * The interface instances from the root POU down to the block instance the information is
	 * for (the path of a diagnostic instance).
	 * @model
	 * @generated
	 */
	org.eclipse.emf.common.util.EList<com.dravera.pas.platform.interaspect.interfaceModel.IMInterface> getInstancePath();

	/**
	 * The instance path as the names of its instances (the instance's id in the aspect tree).
	 * @model
	 * @generated
	 */
	String getInstancePathAsString();

	void setInstancePathAsString(String value);

	/**
	 * Whether the diagnostic's POU lies under the instance path's first interface (a sub function
	 * block's diagnostic, whose target is the path's source) rather than at its end.
	 */
	boolean isUnderlyingTargetPOU();
    
}
