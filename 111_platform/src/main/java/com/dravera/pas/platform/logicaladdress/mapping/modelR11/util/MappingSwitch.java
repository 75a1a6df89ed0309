/*
 * Dispatches on the class of a mapping-model object to a typed case method, trying the exact class
 * first, then its supertype BaseMapping, then defaultCase, and returning the first result that is
 * not null. Classifier IDs 0 to 3 follow the order in which the package creates its classes.
 * Subclasses override only the cases they handle; every case here returns null, so the default
 * result is null.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.util;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingsContainer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class MappingSwitch<T> extends Switch<T> {

	/**
	 * Static and shared by all switches, filled lazily from MappingPackage.eINSTANCE by the first
	 * constructor.
	 */
	protected static MappingPackage modelPackage;
	
	public MappingSwitch()
	{
		if (modelPackage == null)
			modelPackage = MappingPackage.eINSTANCE;
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) 
	{
		if (ePackage == modelPackage)
			return true;
		else
			return false;
	}

	
    @Override
	protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
        	case 0: 
        	{
        		BaseMapping baseMapping = (BaseMapping)theEObject;
        		T result = caseBaseMapping(baseMapping);
        		if (result == null) 
        			result = defaultCase(theEObject);
        		return result;
        	}
        	case 1: 
        	{
        		Mapping mapping = (Mapping)theEObject;
        		T result = caseMapping(mapping);
        		if (result == null) 
        			result = caseBaseMapping(mapping);
        		if (result == null) 
        			result = defaultCase(theEObject);
        		return result;
        	}
        	case 2: 
        	{
        		AgreeMapping agreeMapping = (AgreeMapping)theEObject;
        		T result = caseAgreeMapping(agreeMapping);
        		if (result == null) 
        			result = caseBaseMapping(agreeMapping);
        		if (result == null) 
        			result = defaultCase(theEObject);
        		return result;
        	}
        	case 3: 
        	{
        		// A MappingsContainer has no model supertype, so a null from its case falls
        		// straight through to defaultCase.
        		MappingsContainer mappingsContainer = (MappingsContainer)theEObject;
        		T result = caseMappingsContainer(mappingsContainer);
        		if (result == null) 
        			result = defaultCase(theEObject);
        		return result;
        	}
        	// Any other ID, such as 4 for the ELink data type, goes straight to defaultCase.
        	default: 
        		return defaultCase(theEObject);
        }
    }

    public T caseBaseMapping(BaseMapping object) 
    { 
    	return null; 
    }

    public T caseMapping(Mapping object) 
    { 
    	return null; 
    }

    public T caseAgreeMapping(AgreeMapping object) 
    { 
    	return null; 
    }

    public T caseMappingsContainer(MappingsContainer object) 
    { 
    	return null; 
    }

    /**
     * Called whenever every more specific case returns null.
     */
    public T defaultCase(EObject object) 
    { 
    	return null; 
    }

}
