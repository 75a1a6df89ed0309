package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * base type for all diagnostic
 *
 */
public interface DiagnosticBase
extends PVersionObject, IMAbstractExecution, ILinkable {
	/**
	 * switch whether this diagnostic should be used
	 * 
	 * @return  boolean
	 */
	boolean isEnabled();
	/**
	 * 
	 * @param value boolean
	 */
	void setEnabled(boolean value);
	/**
	 * maximum number of visualization entries
	 * 
	 * @return int
	 */
	int getMaxVisuEntries();
	/**
	 * 
	 * @param value int
	 */
	void setMaxVisuEntries(int value);
	/**
	 * switch if this item should contain an acknowledge
	 *  
	 * @return boolean
	 */
	boolean isReqAck();
	/**
	 * 
	 * @param value boolean
	 */
	void setReqAck(boolean value);
	/**
	 * list with data providers 
	 * 
	 * @return EList<DiagnosticInfoDeciderConfig>
	 */
	EList<DiagnosticInfoDeciderConfig> getDiagnosticInfoDeciderConfigs();
	/**
	 * functional location
	 * 
	 * @return String
	 */
	String getFunctionalLocation();
	/**
	 * 
	 * @param value String
	 */
	void setFunctionalLocation(String value);
	/**
	 * 
	 * @return String physical Location
	 */
	String getPhysicalLocation();
	/**
	 * 
	 * @param value String new physical Location
	 */
	void setPhysicalLocation(String value);
	/**
	 * the set condition of the diagnostic
	 * 
	 * @return  Condition
	 */
	Condition getSetCondition();
	/** 
	 * 
	 * @param value Condition
	 */
	void setSetCondition(Condition value);
	/**
	 * identifier of the diagnostic
	 * 
	 * @return DiagnosticID
	 */
	DiagnosticID getDiagnosticID();
	/**
	 * 
	 * @param value DiagnosticID
	 */
	void setDiagnosticID(DiagnosticID value);
	/**
	 * link to the POU
	 * 
	 * @return Link
	 */
	Link getPouLogicalAddress();
	/**
	 * 
	 * @param link Link
	 */
	void setPouLogicalAddress(Link link);
	/**
	 * list with dissident instances
	 * 
	 * @return  EList<Link>
	 */
	EList<Link> getDissidentInstances();
	/**
	 * helper method to get the LocationInformation for this Diagnostic
	 * 
	 * @return LocationInformation
	 */
	LocationInformation getLocationInformationForType();
	/**
	 * helper method to get the diagnosticInformation
	 * 
	 * @return DiagnosticInformation
	 */
	DiagnosticInformation getDiagnosticInformationForType();

}
