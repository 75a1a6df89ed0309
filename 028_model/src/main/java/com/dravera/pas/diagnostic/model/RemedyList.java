package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * list of remedies 
 *
 */
public interface RemedyList extends PBaseObject  {
	
	
	/**
	 * 
	 * @return EList<Remedy>
	 */
	EList<Remedy> getRemedies();

}
