package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.Aspect;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * aspect model for diagnostic
 *
 */
public interface DiagnosticAspect extends Aspect {
	
	/**
	 * items contained in this aspect 
	 * 
	 * @return EList<DiagnosticItem>
	 */
	EList<DiagnosticItem> getDiagnosticItems();
	
	/**
	 * List with Priority Items
	 * 
	 * @return EList<PSRListItem> 
	 */
	EList<PSRListItem> getPriorities();
	
	/**
	 * List with Scope Items
	 * 
	 * @return EList<PSRListItem>
	 */
	EList<PSRListItem> getScopes();
	
	/**
	 * List with Responsibility Items 
	 * 
	 * @return EList<PSRListItem>
	 */
	EList<PSRListItem> getResponsibilities();
	/**
	 * modifies an item of the scope list
	 * 
	 * @param oldValue PSRListItem
	 * @param newValue PSRListItem
	 */
	void scopeModifyOperation(PSRListItem oldValue, PSRListItem newValue);
	/**
	 * modifies an item of the responsibility list
	 * 
	 * @param oldValue PSRListItem
	 * @param newValue PSRListItem
	 */
	void responsibilityModifyOperation(PSRListItem oldValue, PSRListItem newValue);
	/**
	 * modifies an item of the priority list
	 *  
	 * @param oldValue PSRListItem
	 * @param newValue PSRListItem
	 */
	void priorityModifyOperation(PSRListItem oldValue, PSRListItem newValue);

}
