/*
 * Maps an EMF object of the interface model to a result by calling type-specific case methods,
 * each of which returns null unless a subclass overrides it. doSwitch reads the object's class
 * and, if that class is not in the model package, walks up first supertypes until it is. It then
 * picks a branch by classifier ID and tries the object's own case, then the cases of its parent
 * types, stopping at the first non-null result. defaultCase ends every chain. All instances share
 * a static package reference, set when the first switch is built.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Generic over the result type T; a subclass overrides only the case methods it needs and inherits
 * null from the rest.
 */
public class InterfaceModelSwitch<T>{
	/**
	 * Static, so it is shared by every instance and subclass; doSwitch compares it by identity
	 * against the container of an EClass to decide whether numeric dispatch applies.
	 */
	protected static InterfaceModelPackage modelPackage;

	public InterfaceModelSwitch() {
		// Only the first construction assigns the field; later instances reuse the same package
		// reference.
		if (modelPackage == null) {
			modelPackage = InterfaceModelPackage.eINSTANCE;
		}
	}
	
	/**
	 * Dispatches on the object's runtime class; a null argument fails here with a
	 * NullPointerException from the eClass call.
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}
	
	/**
	 * Resolves a class to one this package knows before numeric dispatch. For a class from another
	 * package whose first supertype is IMVariable, the first call fails the container test and
	 * recurses on IMVariable, whose ID 1 selects that branch. Supertypes after the first are never
	 * examined, and a class with no supertypes goes straight to defaultCase.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * The IDs 0 to 15 must match the classifier IDs the package assigns to these classes, because
	 * each branch casts the object to the type its ID names; a mismatch would give a
	 * ClassCastException. Any other ID falls through to defaultCase.
	 */
	@SuppressWarnings("incomplete-switch")
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// Example: if a subclass overrides only caseIMInterface to return "x", an
			// InterfaceModelRoot gets null from caseInterfaceModelRoot, then "x" from
			// caseIMInterface, and casePBaseObject and the later cases are never called.
			case 0: {
				InterfaceModelRoot interfaceModelRoot = (InterfaceModelRoot)theEObject;
				T result = caseInterfaceModelRoot(interfaceModelRoot);
				// Each fallback runs only while result is still null, so the order of these lines
				// sets precedence when several overridden cases would match.
				if (result == null) result = caseIMInterface(interfaceModelRoot);
				if (result == null) result = casePBaseObject(interfaceModelRoot);
				if (result == null) result = caseSerializable(interfaceModelRoot);
				if (result == null) result = caseIMVisitable(interfaceModelRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				IMVariable imVariable = (IMVariable)theEObject;
				// An IMVariable first tries its own case, then the more general IMAbstractVariable
				// case, before the shared IMInterface, PBaseObject, IMVisitable and Serializable
				// cases.
				T result = caseIMVariable(imVariable);
				if (result == null) result = caseIMAbstractVariable(imVariable);
				if (result == null) result = caseIMInterface(imVariable);
				if (result == null) result = casePBaseObject(imVariable);
				if (result == null) result = caseIMVisitable(imVariable);
				if (result == null) result = caseSerializable(imVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				IMExecution imExecution = (IMExecution)theEObject;
				T result = caseIMExecution(imExecution);
				if (result == null) result = caseIMAbstractExecution(imExecution);
				if (result == null) result = caseIMInterface(imExecution);
				if (result == null) result = casePBaseObject(imExecution);
				if (result == null) result = caseIMVisitable(imExecution);
				if (result == null) result = caseSerializable(imExecution);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				IMInterface imInterface = (IMInterface)theEObject;
				T result = caseIMInterface(imInterface);
				if (result == null) result = casePBaseObject(imInterface);
				if (result == null) result = caseIMVisitable(imInterface);
				if (result == null) result = caseSerializable(imInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IMVisitable has no parent cases here, so an unhandled object goes directly to
			// defaultCase.
			case 4: {
				IMVisitable imVisitable = (IMVisitable)theEObject;
				T result = caseIMVisitable(imVisitable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				IMSwitch imSwitch = (IMSwitch)theEObject;
				T result = caseIMSwitch(imSwitch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An IMVisitor falls back to caseIMSwitch before defaultCase, so an override of
			// caseIMSwitch also handles visitors.
			case 6: {
				IMVisitor imVisitor = (IMVisitor)theEObject;
				T result = caseIMVisitor(imVisitor);
				if (result == null) result = caseIMSwitch(imVisitor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				IMAbstractVariable imAbstractVariable = (IMAbstractVariable)theEObject;
				T result = caseIMAbstractVariable(imAbstractVariable);
				if (result == null) result = caseIMInterface(imAbstractVariable);
				if (result == null) result = casePBaseObject(imAbstractVariable);
				if (result == null) result = caseIMVisitable(imAbstractVariable);
				if (result == null) result = caseSerializable(imAbstractVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				IMAbstractExecution imAbstractExecution = (IMAbstractExecution)theEObject;
				T result = caseIMAbstractExecution(imAbstractExecution);
				if (result == null) result = caseIMInterface(imAbstractExecution);
				if (result == null) result = casePBaseObject(imAbstractExecution);
				if (result == null) result = caseIMVisitable(imAbstractExecution);
				if (result == null) result = caseSerializable(imAbstractExecution);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				IMVariableType imVariableType = (IMVariableType)theEObject;
				T result = caseIMVariableType(imVariableType);
				if (result == null) result = caseIMAbstractVariable(imVariableType);
				if (result == null) result = caseIMInterface(imVariableType);
				if (result == null) result = casePBaseObject(imVariableType);
				if (result == null) result = caseIMVisitable(imVariableType);
				if (result == null) result = caseSerializable(imVariableType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				IMExecutionType imExecutionType = (IMExecutionType)theEObject;
				T result = caseIMExecutionType(imExecutionType);
				if (result == null) result = caseIMAbstractExecution(imExecutionType);
				if (result == null) result = caseIMInterface(imExecutionType);
				if (result == null) result = casePBaseObject(imExecutionType);
				if (result == null) result = caseIMVisitable(imExecutionType);
				if (result == null) result = caseSerializable(imExecutionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// This chain covers both the execution and the variable side, with
			// caseIMAbstractExecution ahead of caseIMAbstractVariable. Serializable is also tried
			// before IMInterface, so an override of caseSerializable wins over caseIMInterface
			// here, while for the other interface types IMInterface wins.
			case 11: {
				ICMInterface icmInterface = (ICMInterface)theEObject;
				T result = caseICMInterface(icmInterface);
				if (result == null) result = caseIMAbstractExecution(icmInterface);
				if (result == null) result = caseIMAbstractVariable(icmInterface);
				if (result == null) result = caseSerializable(icmInterface);
				if (result == null) result = caseIMInterface(icmInterface);
				if (result == null) result = casePBaseObject(icmInterface);
				if (result == null) result = caseIMVisitable(icmInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				IMAbstractVariableExtension imAbstractVariableExtension = (IMAbstractVariableExtension)theEObject;
				T result = caseIMAbstractVariableExtension(imAbstractVariableExtension);
				if (result == null) result = caseIMAbstractVariable(imAbstractVariableExtension);
				if (result == null) result = caseIMInterface(imAbstractVariableExtension);
				if (result == null) result = casePBaseObject(imAbstractVariableExtension);
				if (result == null) result = caseIMVisitable(imAbstractVariableExtension);
				if (result == null) result = caseSerializable(imAbstractVariableExtension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Tries its own case, then caseICMInterface, then the same sequence as the
			// ICMInterface branch.
			case 13: {
				ICMAgreeInterface icmAgreeInterface = (ICMAgreeInterface)theEObject;
				T result = caseICMAgreeInterface(icmAgreeInterface);
				if (result == null) result = caseICMInterface(icmAgreeInterface);
				if (result == null) result = caseIMAbstractExecution(icmAgreeInterface);
				if (result == null) result = caseIMAbstractVariable(icmAgreeInterface);
				if (result == null) result = caseSerializable(icmAgreeInterface);
				if (result == null) result = caseIMInterface(icmAgreeInterface);
				if (result == null) result = casePBaseObject(icmAgreeInterface);
				if (result == null) result = caseIMVisitable(icmAgreeInterface);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				// The proxy passes through caseIMVariable and then caseIMAbstractVariable, so code
				// handling plain variables also receives proxies unless caseArrayIndexVarProxy
				// returns a value first.
				ArrayIndexVarProxy arrayIndexVarProxy = (ArrayIndexVarProxy)theEObject;
				T result = caseArrayIndexVarProxy(arrayIndexVarProxy);
				if (result == null) result = caseIMVariable(arrayIndexVarProxy);
				if (result == null) result = caseIMAbstractVariable(arrayIndexVarProxy);
				if (result == null) result = caseIMInterface(arrayIndexVarProxy);
				if (result == null) result = casePBaseObject(arrayIndexVarProxy);
				if (result == null) result = caseIMVisitable(arrayIndexVarProxy);
				if (result == null) result = caseSerializable(arrayIndexVarProxy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				// IOnDemandArray has no parent cases in this switch; only its own case or
				// defaultCase can produce a result.
				IOnDemandArray iOnDemandArray = (IOnDemandArray)theEObject;
				T result = caseIOnDemandArray(iOnDemandArray);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Reached for a classifier ID this switch does not list.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means not handled, so doSwitch moves to the next, more general case; an
	 * override that returns null for some inputs passes them on in the same way.
	 */
	public T caseInterfaceModelRoot(InterfaceModelRoot object) {
		return null;
	}

	public T caseIMVariable(IMVariable object) {
		return null;
	}

	public T caseIMExecution(IMExecution object) {
		return null;
	}

	/**
	 * Listed in every chain for an interface-model element, so an override here is a catch-all for
	 * all of them that are not handled by a more specific case.
	 */
	public T caseIMInterface(IMInterface object) {
		return null;
	}

	public T caseIMVisitable(IMVisitable object) {
		return null;
	}

	public T caseIMSwitch(IMSwitch object) {
		return null;
	}

	public T caseIMVisitor(IMVisitor object) {
		return null;
	}

	public T caseIMAbstractVariable(IMAbstractVariable object) {
		return null;
	}

	public T caseIMAbstractExecution(IMAbstractExecution object) {
		return null;
	}

	public T caseIMVariableType(IMVariableType object) {
		return null;
	}

	public T caseIMExecutionType(IMExecutionType object) {
		return null;
	}

	public T caseICMInterface(ICMInterface object) {
		return null;
	}

	public T caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
		return null;
	}

	public T caseICMAgreeInterface(ICMAgreeInterface object) {
		return null;
	}

	public T caseArrayIndexVarProxy(ArrayIndexVarProxy object) {
		return null;
	}

	public T caseIOnDemandArray(IOnDemandArray object) {
		return null;
	}

	/**
	 * Reached through the Serializable supertype that the model classes share in their chains; it
	 * gets the object typed only as java.io.Serializable.
	 */
	public T caseSerializable(Serializable object) {
		return null;
	}

	/**
	 * Tried in every interface-model chain right after caseIMInterface, except in the two ICM
	 * branches, where Serializable comes first.
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Last step of every branch and of the unknown-ID and no-supertype paths; because it returns
	 * null, doSwitch yields null when no override produced a value.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} // InterfaceModelSwitch
