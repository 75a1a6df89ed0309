/*
 * Supplies EMF adapters for objects of the diagnostic model. createAdapter hands each target to a
 * type switch, and each case in the switch delegates to the create method of the same name. Every
 * create method in this class returns null, so an adapter exists only where a subclass overrides
 * one of these methods. isFactoryForType decides which objects and type keys the factory accepts,
 * by comparing them against one package instance that a static field holds and the constructor
 * fills on first use.
 */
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The inherited AdapterFactoryImpl machinery calls createAdapter below when it needs a new adapter
 * for a target and treats a null result as no adapter.
 */
public class DiagnosticAdapterFactory extends AdapterFactoryImpl {
	
	/**
	 * Static, so one package reference is shared by every instance of this factory and its
	 * subclasses; it is only ever compared by identity.
	 */
	protected static DiagnosticPackage modelPackage;
	
	public DiagnosticAdapterFactory() {
		// Assigned only while still null, so later constructions keep the first value; since a
		// constructor always runs before any instance method, isFactoryForType never sees this
		// field unset.
		if (modelPackage == null) {
			modelPackage = DiagnosticPackage.eINSTANCE;
		}
	}
	
	/**
	 * Accepts the package object itself, or any EObject whose EClass belongs to that package. For
	 * example, a DiagnosticItem whose EClass comes from this package gives true, while a String,
	 * null, or an EObject whose class is defined in another package gives false.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// A caller may pass the package itself as the type key, so identity with the shared
		// package counts as a match.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Compares package instances by identity, so a different package object that merely
			// looks equal does not count as a match.
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Maps each model type to its matching create method. DiagnosticSwitch.doSwitch chooses which
	 * case runs from the object's EClass, and each case here ignores its argument and just returns
	 * what its create method gives.
	 */
	protected DiagnosticSwitch<Adapter> modelSwitch = new DiagnosticSwitch<Adapter>() {
		public Adapter caseDiagnosticBase(DiagnosticBase object) {
			return createDiagnosticBaseAdapter();
		}
		public Adapter caseDiagnosticAspect(DiagnosticAspect object) {
			return createDiagnosticAspectAdapter();
		}
		public Adapter caseDiagnosticType(DiagnosticType object) {
			return createDiagnosticTypeAdapter();
		}
		public Adapter caseDiagnosticItem(DiagnosticItem object) {
			return createDiagnosticItemAdapter();
		}
		public Adapter caseDiagnosticInfoDeciderConfig(DiagnosticInfoDeciderConfig object) {
			return createDiagnosticInfoDeciderConfigAdapter();
		}
		public Adapter caseDiagnosticInformation(DiagnosticInformation object) {
			return createDiagnosticInformationAdapter();
		}
		public Adapter caseRemedyList(RemedyList object) {
			return createRemedyListAdapter();
		}
		public Adapter caseCondition(Condition object) {
			return createConditionAdapter();
		}
		public Adapter casePriorityListItem(PriorityListItem object) {
			return createPriorityListItemAdapter();
		}
		public Adapter caseScopeListItem(ScopeListItem object) {
			return createScopeListItemAdapter();
		}
		public Adapter caseResponsibilityListItem(ResponsibilityListItem object) {
			return createResponsibilityListItemAdapter();
		}
		public Adapter caseRemedy(Remedy object) {
			return createRemedyAdapter();
		}
		public Adapter caseDiagnosticEventLogEntry(DiagnosticEventLogEntry object) {
			return createDiagnosticEventLogEntryAdapter();
		}
		public Adapter caseLocationInformation(LocationInformation object) {
			return createLocationInformationAdapter();
		}
		public Adapter caseDiagnosticID(DiagnosticID object) {
			return createDiagnosticIDAdapter();
		}
		public Adapter casePSRListItem(PSRListItem object) {
			return createPSRListItemAdapter();
		}
		// The cases from here to caseIMVariable name types from Java, the Eclipse runtime and the
		// platform model rather than the diagnostic classes. Overriding their create methods is
		// how a subclass adapts objects by those shared types.
		public Adapter caseSerializable(Serializable object) {
			return createSerializableAdapter();
		}
		public Adapter casePBaseObject(PBaseObject object) {
			return createPBaseObjectAdapter();
		}
		public Adapter caseIAdaptable(IAdaptable object) {
			return createIAdaptableAdapter();
		}
		public Adapter casePObject(PObject object) {
			return createPObjectAdapter();
		}
		public Adapter caseIVersionable(IVersionable object) {
			return createIVersionableAdapter();
		}
		public Adapter casePVersionObject(PVersionObject object) {
			return createPVersionObjectAdapter();
		}
		public Adapter caseIMVisitable(IMVisitable object) {
			return createIMVisitableAdapter();
		}
		public Adapter caseILinkable(ILinkable object) {
			return createILinkableAdapter();
		}
		public Adapter caseIMInterface(IMInterface object) {
			return createIMInterfaceAdapter();
		}
		public Adapter caseIMAbstractExecution(IMAbstractExecution object) {
			return createIMAbstractExecutionAdapter();
		}
		public Adapter caseAspect(Aspect object) {
			return createAspectAdapter();
		}
		public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
			return createIMAbstractVariableAdapter();
		}
		public Adapter caseIMVariable(IMVariable object) {
			return createIMVariableAdapter();
		}
		public Adapter caseDiagnosticVariable(DiagnosticVariable object) {
			return createDiagnosticVariableAdapter();
		}
		public Adapter caseDiagnosticPOU(DiagnosticPOU object) {
			return createDiagnosticPOUAdapter();
		}
		public Adapter caseDiagnosticCallPOU(DiagnosticCallPOU object) {
			return createDiagnosticCallPOUAdapter();
		}
		public Adapter caseDiagnosticFunctionPOU(DiagnosticFunctionPOU object) {
			return createDiagnosticFunctionPOUAdapter();
		}
		public Adapter caseDiagnosticResetCallPOU(DiagnosticResetCallPOU object) {
			return createDiagnosticResetCallPOUAdapter();
		}
		public Adapter caseDiagnosticResetFunctionPOU(DiagnosticResetFunctionPOU object) {
			return createDiagnosticResetFunctionPOUAdapter();
		}
		public Adapter caseSummaryDiagnosticPOU(SummaryDiagnosticPOU object) {
			return createSummaryDiagnosticPOUAdapter();
		}
		public Adapter caseSummaryDiagnostic(SummaryDiagnostic object) {
			return createSummaryDiagnosticAdapter();
		}
		// This is the fallback for an EObject that no named case handles. It also yields null
		// unless createEObjectAdapter is overridden.
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};	
	
	/**
	 * With the create methods of this class, the result is null for any target, so no adapter gets
	 * attached.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast requires target to be an EObject; any other Notifier fails here with a
		// ClassCastException. The switch's result is returned unchanged.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}
	
	/**
	 * Returning null leaves DiagnosticBase objects without an adapter; a subclass overrides this
	 * method to supply one. The remaining create methods follow the same rule for their own types.
	 */
	public Adapter createDiagnosticBaseAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticAspectAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticTypeAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticItemAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticInfoDeciderConfigAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticInformationAdapter() {
		return null;
	}
	
	public Adapter createRemedyListAdapter() {
		return null;
	}
	
	public Adapter createConditionAdapter() {
		return null;
	}
	
	public Adapter createPriorityListItemAdapter() {
		return null;
	}
	
	public Adapter createScopeListItemAdapter() {
		return null;
	}
	
	public Adapter createResponsibilityListItemAdapter() {
		return null;
	}
	
	public Adapter createRemedyAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticEventLogEntryAdapter() {
		return null;
	}
	
	public Adapter createLocationInformationAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticIDAdapter() {
		return null;
	}
	
	public Adapter createPSRListItemAdapter() {
		return null;
	}
	
	/**
	 * Serializable is a JDK interface. An adapter returned here is handed out through the
	 * caseSerializable branch of the switch.
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}
	
	public Adapter createPBaseObjectAdapter() {
		return null;
	}
	
	public Adapter createIAdaptableAdapter() {
		return null;
	}
	
	public Adapter createPObjectAdapter() {
		return null;
	}
	
	public Adapter createIVersionableAdapter() {
		return null;
	}
	
	public Adapter createPVersionObjectAdapter() {
		return null;
	}
	
	public Adapter createIMVisitableAdapter() {
		return null;
	}
	
	public Adapter createILinkableAdapter() {
		return null;
	}
	
	public Adapter createIMInterfaceAdapter() {
		return null;
	}
	
	public Adapter createIMAbstractExecutionAdapter() {
		return null;
	}
	
	public Adapter createAspectAdapter() {
		return null;
	}
	
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}
	
	public Adapter createIMVariableAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticVariableAdapter() {
		return null;
	}
	
	/**
	 * Each of the POU create methods below backs its own case; overriding one adapts only objects
	 * that the switch sends to that case.
	 */
	public Adapter createDiagnosticPOUAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticCallPOUAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticFunctionPOUAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticResetCallPOUAdapter() {
		return null;
	}
	
	public Adapter createDiagnosticResetFunctionPOUAdapter() {
		return null;
	}
	
	public Adapter createSummaryDiagnosticPOUAdapter() {
		return null;
	}
	
	/**
	 * Like the others, this returns null, so SummaryDiagnostic objects get no adapter from this
	 * class alone.
	 */
	public Adapter createSummaryDiagnosticAdapter() {
		return null;
	}
	
	/**
	 * This backs defaultCase, so overriding it gives an adapter to every EObject that reaches the
	 * fallback of the switch.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
	
}
