package com.dravera.pas.diagnostic.model.util;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticEventLogEntry;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticType;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.DiagnosticPOU;
import com.dravera.pas.diagnostic.model.DiagnosticCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticFunctionPOU;
import com.dravera.pas.diagnostic.model.DiagnosticResetCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticResetFunctionPOU;
import com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU;
import com.dravera.pas.diagnostic.model.SummaryDiagnostic;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 *  The <b>Switch</b> for the model's inheritance hierarchy.
 *  
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)} 
 * to invoke the <code>caseXXX</code> method for each class of the model, 
 * starting with the actual class of the object and proceeding up the inheritance hierarchy 
 * until a non-null result is returned, which is the result of the switch.  * <!-- end-user-doc -->
 * @see com.dravera.pas.diagnostic.model.DiagnosticPackage
 * 
 * @generated
 */
public class DiagnosticSwitch<T>  extends Switch<T>
{
	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static DiagnosticPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * 
	 * <!-- begin-user-doc -->
	 * 'modelPackage' will be initilaized
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DiagnosticSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = DiagnosticPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * 
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated not
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0:
			{
				DiagnosticBase diagnosticBase = (DiagnosticBase)theEObject;
				T result = caseDiagnosticBase(diagnosticBase);
				if (result == null) result = casePVersionObject(diagnosticBase);
				if (result == null) result = caseIMAbstractExecution(diagnosticBase);
				if (result == null) result = casePObject(diagnosticBase);
				if (result == null) result = caseIVersionable(diagnosticBase);
				if (result == null) result = caseIMInterface(diagnosticBase);
				if (result == null) result = casePBaseObject(diagnosticBase);
				if (result == null) result = caseIAdaptable(diagnosticBase);
				if (result == null) result = caseIMVisitable(diagnosticBase);
				if (result == null) result = caseILinkable(diagnosticBase);
				if (result == null) result = caseSerializable(diagnosticBase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				DiagnosticAspect diagnosticAspect = (DiagnosticAspect)theEObject;
				T result = caseDiagnosticAspect(diagnosticAspect);
				if (result == null) result = caseAspect(diagnosticAspect);
				if (result == null) result = casePVersionObject(diagnosticAspect);
				if (result == null) result = casePObject(diagnosticAspect);
				if (result == null) result = caseIVersionable(diagnosticAspect);
				if (result == null) result = casePBaseObject(diagnosticAspect);
				if (result == null) result = caseIAdaptable(diagnosticAspect);
				if (result == null) result = caseSerializable(diagnosticAspect);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				DiagnosticType diagnosticType = (DiagnosticType)theEObject;
				T result = caseDiagnosticType(diagnosticType);
				if (result == null) result = caseDiagnosticBase(diagnosticType);
				if (result == null) result = casePVersionObject(diagnosticType);
				if (result == null) result = caseIMAbstractExecution(diagnosticType);
				if (result == null) result = casePObject(diagnosticType);
				if (result == null) result = caseIVersionable(diagnosticType);
				if (result == null) result = caseIMInterface(diagnosticType);
				if (result == null) result = casePBaseObject(diagnosticType);
				if (result == null) result = caseIAdaptable(diagnosticType);
				if (result == null) result = caseIMVisitable(diagnosticType);
				if (result == null) result = caseILinkable(diagnosticType);
				if (result == null) result = caseSerializable(diagnosticType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				DiagnosticItem diagnosticItem = (DiagnosticItem)theEObject;
				T result = caseDiagnosticItem(diagnosticItem);
				if (result == null) result = caseDiagnosticType(diagnosticItem);
				if (result == null) result = caseDiagnosticBase(diagnosticItem);
				if (result == null) result = casePVersionObject(diagnosticItem);
				if (result == null) result = caseIMAbstractExecution(diagnosticItem);
				if (result == null) result = casePObject(diagnosticItem);
				if (result == null) result = caseIVersionable(diagnosticItem);
				if (result == null) result = caseIMInterface(diagnosticItem);
				if (result == null) result = casePBaseObject(diagnosticItem);
				if (result == null) result = caseIAdaptable(diagnosticItem);
				if (result == null) result = caseIMVisitable(diagnosticItem);
				if (result == null) result = caseILinkable(diagnosticItem);
				if (result == null) result = caseSerializable(diagnosticItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig = (DiagnosticInfoDeciderConfig)theEObject;
				T result = caseDiagnosticInfoDeciderConfig(diagnosticInfoDeciderConfig);
				if (result == null) result = casePBaseObject(diagnosticInfoDeciderConfig);
				if (result == null) result = caseSerializable(diagnosticInfoDeciderConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				DiagnosticInformation diagnosticInformation = (DiagnosticInformation)theEObject;
				T result = caseDiagnosticInformation(diagnosticInformation);
				if (result == null) result = caseIMVariable(diagnosticInformation);
				if (result == null) result = caseSerializable(diagnosticInformation);
				if (result == null) result = caseIMAbstractVariable(diagnosticInformation);
				if (result == null) result = caseIMInterface(diagnosticInformation);
				if (result == null) result = casePBaseObject(diagnosticInformation);
				if (result == null) result = caseIMVisitable(diagnosticInformation);
				if (result == null) result = caseILinkable(diagnosticInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				RemedyList remedyList = (RemedyList)theEObject;
				T result = caseRemedyList(remedyList);
				if (result == null) result = casePBaseObject(remedyList);
				if (result == null) result = caseSerializable(remedyList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				Condition condition = (Condition)theEObject;
				T result = caseCondition(condition);
				if (result == null) result = casePBaseObject(condition);
				if (result == null) result = caseSerializable(condition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				PriorityListItem priorityListItem = (PriorityListItem)theEObject;
				T result = casePriorityListItem(priorityListItem);
				if (result == null) result = casePSRListItem(priorityListItem);
				if (result == null) result = casePBaseObject(priorityListItem);
				if (result == null) result = caseSerializable(priorityListItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				ScopeListItem scopeListItem = (ScopeListItem)theEObject;
				T result = caseScopeListItem(scopeListItem);
				if (result == null) result = casePSRListItem(scopeListItem);
				if (result == null) result = casePBaseObject(scopeListItem);
				if (result == null) result = caseSerializable(scopeListItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				ResponsibilityListItem responsibilityListItem = (ResponsibilityListItem)theEObject;
				T result = caseResponsibilityListItem(responsibilityListItem);
				if (result == null) result = casePSRListItem(responsibilityListItem);
				if (result == null) result = casePBaseObject(responsibilityListItem);
				if (result == null) result = caseSerializable(responsibilityListItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				Remedy remedy = (Remedy)theEObject;
				T result = caseRemedy(remedy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				DiagnosticEventLogEntry diagnosticEventLogEntry = (DiagnosticEventLogEntry)theEObject;
				T result = caseDiagnosticEventLogEntry(diagnosticEventLogEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				LocationInformation locationInformation = (LocationInformation)theEObject;
				T result = caseLocationInformation(locationInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				DiagnosticID diagnosticID = (DiagnosticID)theEObject;
				T result = caseDiagnosticID(diagnosticID);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				PSRListItem psrListItem = (PSRListItem)theEObject;
				T result = casePSRListItem(psrListItem);
				if (result == null) result = casePBaseObject(psrListItem);
				if (result == null) result = caseSerializable(psrListItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				DiagnosticVariable diagnosticVariable = (DiagnosticVariable)theEObject;
				T result = caseDiagnosticVariable(diagnosticVariable);
				if (result == null) result = casePBaseObject(diagnosticVariable);
				if (result == null) result = caseIMAbstractVariable(diagnosticVariable);
				if (result == null) result = caseSerializable(diagnosticVariable);
				if (result == null) result = caseIMInterface(diagnosticVariable);
				if (result == null) result = caseIMVisitable(diagnosticVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				DiagnosticPOU diagnosticPOU = (DiagnosticPOU)theEObject;
				T result = caseDiagnosticPOU(diagnosticPOU);
				if (result == null) result = casePBaseObject(diagnosticPOU);
				if (result == null) result = caseSerializable(diagnosticPOU);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23:
			{
				DiagnosticCallPOU diagnosticCallPOU = (DiagnosticCallPOU)theEObject;
				T result = caseDiagnosticCallPOU(diagnosticCallPOU);
				if (result == null) result = caseDiagnosticPOU(diagnosticCallPOU);
				if (result == null) result = casePBaseObject(diagnosticCallPOU);
				if (result == null) result = caseSerializable(diagnosticCallPOU);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24:
			{
				DiagnosticFunctionPOU diagnosticFunctionPOU = (DiagnosticFunctionPOU)theEObject;
				T result = caseDiagnosticFunctionPOU(diagnosticFunctionPOU);
				if (result == null) result = caseDiagnosticPOU(diagnosticFunctionPOU);
				if (result == null) result = casePBaseObject(diagnosticFunctionPOU);
				if (result == null) result = caseSerializable(diagnosticFunctionPOU);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25:
			{
				DiagnosticResetCallPOU diagnosticResetCallPOU = (DiagnosticResetCallPOU)theEObject;
				T result = caseDiagnosticResetCallPOU(diagnosticResetCallPOU);
				if (result == null) result = caseDiagnosticPOU(diagnosticResetCallPOU);
				if (result == null) result = casePBaseObject(diagnosticResetCallPOU);
				if (result == null) result = caseSerializable(diagnosticResetCallPOU);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26:
			{
				DiagnosticResetFunctionPOU diagnosticResetFunctionPOU = (DiagnosticResetFunctionPOU)theEObject;
				T result = caseDiagnosticResetFunctionPOU(diagnosticResetFunctionPOU);
				if (result == null) result = caseDiagnosticPOU(diagnosticResetFunctionPOU);
				if (result == null) result = casePBaseObject(diagnosticResetFunctionPOU);
				if (result == null) result = caseSerializable(diagnosticResetFunctionPOU);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27:
			{
				SummaryDiagnosticPOU summaryDiagnosticPOU = (SummaryDiagnosticPOU)theEObject;
				T result = caseSummaryDiagnosticPOU(summaryDiagnosticPOU);
				if (result == null) result = caseDiagnosticPOU(summaryDiagnosticPOU);
				if (result == null) result = casePBaseObject(summaryDiagnosticPOU);
				if (result == null) result = caseSerializable(summaryDiagnosticPOU);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28:
			{
				SummaryDiagnostic summaryDiagnostic = (SummaryDiagnostic)theEObject;
				T result = caseSummaryDiagnostic(summaryDiagnostic);
				if (result == null) result = caseDiagnosticBase(summaryDiagnostic);
				if (result == null) result = casePVersionObject(summaryDiagnostic);
				if (result == null) result = caseIMAbstractExecution(summaryDiagnostic);
				if (result == null) result = casePObject(summaryDiagnostic);
				if (result == null) result = caseIVersionable(summaryDiagnostic);
				if (result == null) result = caseIMInterface(summaryDiagnostic);
				if (result == null) result = casePBaseObject(summaryDiagnostic);
				if (result == null) result = caseIAdaptable(summaryDiagnostic);
				if (result == null) result = caseIMVisitable(summaryDiagnostic);
				if (result == null) result = caseILinkable(summaryDiagnostic);
				if (result == null) result = caseSerializable(summaryDiagnostic);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Base</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Base</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticBase(DiagnosticBase object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Aspect</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Aspect</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticAspect(DiagnosticAspect object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Type</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticType(DiagnosticType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Item</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticItem(DiagnosticItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Info Decider Config</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Info Decider Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticInfoDeciderConfig(DiagnosticInfoDeciderConfig object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Information</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticInformation(DiagnosticInformation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Remedy List</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Remedy List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRemedyList(RemedyList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Condition</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCondition(Condition object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Priority List Item</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Priority List Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePriorityListItem(PriorityListItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Scope List Item</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Scope List Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseScopeListItem(ScopeListItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Responsibility List Item</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Responsibility List Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseResponsibilityListItem(ResponsibilityListItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Remedy</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Remedy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRemedy(Remedy object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Event Log Entry</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Event Log Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticEventLogEntry(DiagnosticEventLogEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Location Information</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Location Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLocationInformation(LocationInformation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic ID</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic ID</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticID(DiagnosticID object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>PSR List Item</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>PSR List Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePSRListItem(PSRListItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Serializable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerializable(Serializable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>PBase Object</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IAdaptable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>PObject</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePObject(PObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IVersionable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIVersionable(IVersionable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>PVersion Object</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>PVersion Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePVersionObject(PVersionObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IM Visitable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVisitable(IMVisitable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>ILinkable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>ILinkable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseILinkable(ILinkable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IM Interface</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMInterface(IMInterface object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IM Abstract Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractExecution(IMAbstractExecution object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Aspect</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Aspect</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAspect(Aspect object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IM Abstract Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMAbstractVariable(IMAbstractVariable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>IM Variable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>IM Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIMVariable(IMVariable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Variable</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticVariable(DiagnosticVariable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic POU</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticPOU(DiagnosticPOU object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Call POU</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Call POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticCallPOU(DiagnosticCallPOU object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Function POU</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Function POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticFunctionPOU(DiagnosticFunctionPOU object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Reset Call POU</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Reset Call POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticResetCallPOU(DiagnosticResetCallPOU object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Diagnostic Reset Function POU</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Diagnostic Reset Function POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagnosticResetFunctionPOU(DiagnosticResetFunctionPOU object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Summary Diagnostic POU</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Summary Diagnostic POU</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSummaryDiagnosticPOU(SummaryDiagnosticPOU object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Summary Diagnostic</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Summary Diagnostic</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSummaryDiagnostic(SummaryDiagnostic object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * 
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object)
	{
		return null;
	}

} //DiagnosticSwitch
