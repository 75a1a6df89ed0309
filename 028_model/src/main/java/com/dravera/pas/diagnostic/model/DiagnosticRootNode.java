package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface DiagnosticRootNode extends PVersionObject {
	
	/**
	 * returns the types of priorities
	 * @model containment="true"
	 */
	EList getPriorities();
	
	/**
	 * @model containment="true"
	 */
	EList getScopes();

	/**
	 * @model containment="true"
	 */
	EList getResponsibilities();
}
