package com.dravera.pas.platform.logicaladdress.mapping.model.util;

import com.dravera.pas.platform.logicaladdress.mapping.model.Map;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object
 * and proceeding up the inheritance hierarchy until a non-null result is returned,
 * which is the result of the switch.
 */
public class MappingSwitch<T> extends Switch<T> {

	/**
	 * The cached model package
	 */
	protected static MappingPackage modelPackage;
	
	/**
	 * Creates an instance of the switch. 
	 */
	public MappingSwitch() {
		// The field is static and filled once from the package singleton. Every switch instance
		// compares against that same object.
		if (modelPackage == null) {
			modelPackage = MappingPackage.eINSTANCE;
		}
	}
	
	/**
	 * Checks whether this is a switch for the given package. 
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// The comparison is by identity. Only classes of this package are dispatched by classifier
		// id below.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}
	
	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Ids 0 and 1 must equal the classifier ids MappingPackage gives Mapping and Map. If they
		// differ, the casts below throw ClassCastException.
		switch (classifierID) {
			// Mapping classifier
			case 0: {
				Mapping mapping = (Mapping) theEObject;
				T result = caseMapping(mapping);
				// Mapping has no modelled supertype here, so a null result goes straight to
				// defaultCase().
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Map classifier
			case 1: {
				Map map = (Map) theEObject;
				T result = caseMap(map);
				// Map has no modelled supertype here either, so a null result from caseMap() goes
				// straight to defaultCase().
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other id in this package gets only the default case.
			default: return defaultCase(theEObject);
		}
	}
	
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link Mapping <em>Mapping</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 */
	public T caseMapping(Mapping object) {
		// A null result here hands the object on to defaultCase().
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link Map <em>Map</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result
	 * will terminate the switch. <!-- end-user-doc -->
	 */
	public T caseMap(Map object) {
		return null;
	}
	
	/**
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.EObject <em>EObject</em>}'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result
	 * terminates the switch. <!-- end-user-doc -->
	 */
	public T defaultCase(EObject object) {
		// If this also returns null, doSwitch() returns null to the caller.
		return null;
	}
}
