package com.dravera.pas.hal;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;

import java.util.Date;

/**
 * Interface for content adapters that are used to create content nodes
 * 
 *
 */
public interface IContentAdapter
{

	/**
	 * Retrieve the source for the block code from the adapted object and return as a string
	 * 
	 * @param elem - Object to be adapted to a block of code
	 * @return - source text
	 */
	public String getCodeSource(PObject elem);

	/**
	 * Get the hierarchical CRC from the provided pobject element
	 *  
	 * @param elem
	 * @return
	 */
	public String getHierarchicalCRC(PObject elem);
	
	/**
	 * Retrieve the source for the VAR section from the adapted object and return as a string
	 * 
	 * @param elem - Object to be adapted to a var section
	 * @return - source text
	 */
	public String getVarSource(PObject elem);

	/**
	 * Get type for POU
	 * 
	 * @param elem - Object to get the type of
	 * @return - pou type
	 */
	public String getType(PObject elem);

	/**
	 * Get the name of the content node
	 * 
	 * @param elem
	 * @return
	 */
	public String getName(PObject elem);

	/**
	 * Get whether the object is certified
	 * 
	 * @param elem
	 * @return
	 */
	public boolean isCertified(PObject elem);
	
	/**
	 * Get the safety type
	 * 
	 * @param elem
	 * @return
	 */
	public Safetytype getSafetyType(PObject elem);

	/**
	 * Get the last "logical" modification date. This shall include all instances relative to this object.
	 * 
	 * @param pObject
	 * @return
	 */
	public Date getLastModificationDate(PObject pObject);

	/**
	 * Get the protected by attribute from the pobject
	 * 
	 * @param pobject
	 * @return
	 */
	public String getProtectedBy(PObject pobject);

	/**
	 * Get the CRC / signature from the pobject
	 * 
	 * @param pobject
	 * @return
	 */
	public String getCRC(PObject pobject);

	/**
	 * Get the language being used in given object
	 * 
	 * @param pObject
	 * @return
	 */
	public String getLanguage(PObject pObject);

	/**
	 * Get the ladder (xml) representation of the given object from any existing underlying xmi file
	 * 
	 * @param pObject - object to get
	 * @return - ladder xmi if available
	 */
	public String getLadderXMIFromFile(PObject pObject);
	
	
	/**
	 * Return whether the adaptor *can* adapt the object in question.
	 * Does *not* need to see if actually present or not (e.g. can check type of object but can't do an "exists" check against the DB.
	 * 
	 * @param pObject - Object to adapt
	 * @return - true if may (but may not) adapt.
	 */
	public boolean canAdapt(PObject pObject);

}
