package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * {@link DiagnosticFactory} contains all factory methods
 * for diagnostic classes 
 *
 */

public interface DiagnosticFactory extends EFactory {
	
	/**
	 * the instance 
	 */
	DiagnosticFactory eINSTANCE = DiagnosticFactoryImpl.init();

	
	
	/**
	 * create Diagnostic Aspect 
	 * 
	 * @return DiagnosticAspect
	 */
	DiagnosticAspect createDiagnosticAspect();
	
	/**
	 * create Diagnostic Type 
	 * 
	 * @return DiagnosticType 
	 */
	DiagnosticType createDiagnosticType();
	/**
	 * create Diagnostic Item 
	 * 
	 * @return DiagnosticItem
	 */
	DiagnosticItem createDiagnosticItem();
	
	/**
	 * create Diagnostic Info Decider Config  
	 * 
	 * @return DiagnosticInfoDeciderConfig
	 */
	DiagnosticInfoDeciderConfig createDiagnosticInfoDeciderConfig();
	/**
	 * create Diagnostic Information  
	 * 
	 * @return DiagnosticInformation 
	 */
	DiagnosticInformation createDiagnosticInformation();
	
	/**
	 * create RemedyList  
	 * 
	 * @return RemedyList 
	 */
	RemedyList createRemedyList();
	
	/**
	 * create Condition   
	 * 
	 * @return Condition 
	 */
	Condition createCondition(); 
	/**
	 * create Priority List Item 
	 * 
	 * @return PriorityListItem 
	 */
	PriorityListItem createPriorityListItem();
	
	/**
	 * create Scope List Item  
	 * 
	 * @return ScopeListItem 
	 */
	ScopeListItem createScopeListItem();
	
	/**
	 * create Responsibility List Item 
	 * 
	 * @return ResponsibilityListItem  
	 */
	ResponsibilityListItem createResponsibilityListItem();
	/**
	 * create Remedy 
	 * 
	 * @return Remedy 
	 */
	Remedy createRemedy();
	/**
	 * create DiagnosticEventLogEntry 
	 * 
	 * @return DiagnosticEventLogEntry 
	 */
	DiagnosticEventLogEntry createDiagnosticEventLogEntry();
	/**
	 * create LocationInformation
	 * 
	 * @return LocationInformation 
	 */
	LocationInformation createLocationInformation();
	
	/**
	 * create DiagnosticID  
	 * 
	 * @return DiagnosticID
	 */
	DiagnosticID createDiagnosticID();
	
	/**
	 * create PSRListItem
	 * 
	 * @return PSRListItem 
	 */
	PSRListItem createPSRListItem();
	
	/**
	 * create DiagnosticVariable
	 * 
	 * @return DiagnosticVariable
	 */
	DiagnosticVariable createDiagnosticVariable();
	
	/**
	 * create DiagnosticPOU
	 * 
	 * @return DiagnosticPOU
	 */
	DiagnosticPOU createDiagnosticPOU();
	
	/**
	 * create DiagnosticCallPOU
	 * 
	 * @return DiagnosticCallPOU
	 */
	DiagnosticCallPOU createDiagnosticCallPOU();
	
	/**
	 * create DiagnosticFunctionPOU
	 * 
	 * @return DiagnosticFunctionPOU
	 */
	DiagnosticFunctionPOU createDiagnosticFunctionPOU();
	
	/**
	 * create DiagnosticResetCallPOU
	 * 
	 * @return DiagnosticResetCallPOU
	 */
	DiagnosticResetCallPOU createDiagnosticResetCallPOU();
	
	/**
	 * create DiagnosticResetFunctionPOU
	 * 
	 * @return DiagnosticResetFunctionPOU
	 */
	DiagnosticResetFunctionPOU createDiagnosticResetFunctionPOU();
	
	/**
	 * create SummaryDiagnosticPOU
	 * 
	 * @return SummaryDiagnosticPOU
	 */
	SummaryDiagnosticPOU createSummaryDiagnosticPOU();
	
	/**
	 * create SummaryDiagnostic
	 * 
	 * @return SummaryDiagnostic
	 */
	SummaryDiagnostic createSummaryDiagnostic();
	
	/**
	 * get the used Package for the Model 
	 * 
	 * @return DiagnosticPackage
	 */
    DiagnosticPackage getDiagnosticPackage();
}
