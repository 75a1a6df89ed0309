/*
 * Dispatches on the runtime class of a model object, calling a type-specific case method and
 * falling back through the class's supertypes until one returns a non-null result. The inherited
 * Switch entry point checks isSwitchFor on the object's package. When that matches, it calls
 * doSwitch with the classifier ID, and each case casts the object and walks a fixed fallback chain
 * ending in defaultCase. Every case method returns null here, so subclasses override only the ones
 * they need, with T as the result type.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class QualityOfDataModelSwitch<T> extends Switch<T> {
	
	/**
	 * Shared by all instances and set lazily by the first constructor call.
	 */
	protected static QualityOfDataModelPackage modelPackage;

	
	public QualityOfDataModelSwitch() {
		if (modelPackage == null) {
			modelPackage = QualityOfDataModelPackage.eINSTANCE;
		}
	}

	
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison, so only this very package instance selects the ID-based dispatch;
		// objects of other packages are handled by the base class through their supertypes or
		// defaultCase.
		return ePackage == modelPackage;
	}

	
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// IDs 0, 1 and 2 are the classifier IDs assigned in the package's createPackageContents;
		// the cast in each case relies on that mapping.
		switch (classifierID) {
			case 0: {
				HalProductionValidBit halProductionValidBit = (HalProductionValidBit)theEObject;
				// Example: if a subclass overrides only casePBaseObject to return X, a valid bit
				// gets null from the first five calls and X from the sixth; with nothing
				// overridden, the chain ends in defaultCase.
				T result = caseHalProductionValidBit(halProductionValidBit);
				if (result == null) result = caseIMAbstractVariableExtension(halProductionValidBit);
				if (result == null) result = caseSerializable(halProductionValidBit);
				if (result == null) result = caseIMAbstractVariable(halProductionValidBit);
				if (result == null) result = caseIMInterface(halProductionValidBit);
				if (result == null) result = casePBaseObject(halProductionValidBit);
				if (result == null) result = caseIMVisitable(halProductionValidBit);
				if (result == null) result = caseILinkable(halProductionValidBit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				HalProductionValidBitContainer halProductionValidBitContainer = (HalProductionValidBitContainer)theEObject;
				T result = caseHalProductionValidBitContainer(halProductionValidBitContainer);
				// The container's chain skips both variable cases and goes through the abstract
				// execution type instead.
				if (result == null) result = caseIMAbstractExecution(halProductionValidBitContainer);
				if (result == null) result = caseSerializable(halProductionValidBitContainer);
				if (result == null) result = caseIMInterface(halProductionValidBitContainer);
				if (result == null) result = casePBaseObject(halProductionValidBitContainer);
				if (result == null) result = caseIMVisitable(halProductionValidBitContainer);
				if (result == null) result = caseILinkable(halProductionValidBitContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				HALResourcePointer halResourcePointer = (HALResourcePointer)theEObject;
				T result = caseHALResourcePointer(halResourcePointer);
				// The pointer's only modelled supertype is the base object, so its chain is three
				// calls long before defaultCase.
				if (result == null) result = casePBaseObject(halResourcePointer);
				if (result == null) result = caseSerializable(halResourcePointer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID outside 0 to 2 goes straight to defaultCase without any cast.
			default: return defaultCase(theEObject);
		}
	}

	
	/**
	 * Null means not handled, so doSwitch tries the next case in the chain.
	 */
	public T caseHalProductionValidBit(HalProductionValidBit object) {
		return null;
	}

	
	public T caseHalProductionValidBitContainer(HalProductionValidBitContainer object) {
		return null;
	}

	
	public T caseHALResourcePointer(HALResourcePointer object) {
		return null;
	}

	
	public T caseSerializable(Serializable object) {
		return null;
	}

	
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	
	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	
	public T caseILinkable(ILinkable object) {
		return null;
	}

	
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	
	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	
	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
		return null;
	}

	
	public T caseIMAbstractExecution(IMAbstractExecution object) {
		return null;
	}

	
	/**
	 * Final fallback; null here makes the whole dispatch return null.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
