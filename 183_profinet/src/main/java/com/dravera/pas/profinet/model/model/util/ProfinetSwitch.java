/*
 * Type dispatcher for the Profinet model, built on EMF's Switch. doSwitch receives an object's
 * classifier ID and calls the case method for its own type first. It then calls the case for each
 * supertype in turn, from specific to general, returns the first non-null result and ends at
 * defaultCase. All case methods return null here, so a subclass picks its behaviour by overriding
 * only the cases it cares about. The anonymous modelSwitch in ProfinetAdapterFactory is one such
 * subclass.
 */
package com.dravera.pas.profinet.model.model.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class ProfinetSwitch<T> extends Switch<T> 
{
    /**
     * Lazily set to the package singleton by the first constructor call and shared by all
     * instances; isSwitchFor compares against it by identity.
     */
    protected static ProfinetPackage modelPackage;
    
	public ProfinetSwitch() 
	{
        if (modelPackage == null) 
        {
            modelPackage = ProfinetPackage.eINSTANCE;
        }
    }

	   /**
	    * EMF's Switch consults this to decide whether an EClass's classifier ID can be handed
	    * straight to doSwitch(int, EObject); only this exact package instance qualifies.
	    */
	   @Override
	    protected boolean isSwitchFor(EPackage ePackage) 
	   {
	        if (ePackage == modelPackage) 
	        {
	            return true;
	        }
	        else 
	        {
	            return false;
	        }
	    }

	/**
	 * Classifier IDs 0 to 6 belong to the Profinet types cast below, so the ID must come from this
	 * package and agree with the object's type for the cast to succeed. Any other ID goes straight
	 * to defaultCase.
	 */
	@Override
    protected T doSwitch(int classifierID, EObject theEObject) 
	{
        switch (classifierID) 
        {
            // Example: for a ProfinetConfiguration where only casePObject is overridden to return
            // R, the configuration, ChildSideOfReference and PVersionObject cases return null
            // first. doSwitch then returns R without calling the later cases.
            case 0: 
            {
                ProfinetConfiguration profinetConfiguration = (ProfinetConfiguration)theEObject;
                T result = caseProfinetConfiguration(profinetConfiguration);
                if (result == null) result = caseChildSideOfReference(profinetConfiguration);
                if (result == null) result = casePVersionObject(profinetConfiguration);
                if (result == null) result = casePObject(profinetConfiguration);
                if (result == null) result = caseIVersionable(profinetConfiguration);
                if (result == null) result = casePBaseObject(profinetConfiguration);
                if (result == null) result = caseIAdaptable(profinetConfiguration);
                if (result == null) result = caseSerializable(profinetConfiguration);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: 
            {
                IProfinetModule iProfinetModule = (IProfinetModule)theEObject;
                T result = caseIProfinetModule(iProfinetModule);
                if (result == null) result = casePObject(iProfinetModule);
                if (result == null) result = casePBaseObject(iProfinetModule);
                if (result == null) result = caseIAdaptable(iProfinetModule);
                if (result == null) result = caseSerializable(iProfinetModule);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: 
            {
                // An IO point is tried as a ProfinetIMVariable before the generic variable cases,
                // so overriding caseProfinetIMVariable handles both IDs 2 and 3.
                ProfinetIOPoint profinetIOPoint = (ProfinetIOPoint)theEObject;
                T result = caseProfinetIOPoint(profinetIOPoint);
                if (result == null) result = caseProfinetIMVariable(profinetIOPoint);
                if (result == null) result = caseIMVariable(profinetIOPoint);
                if (result == null) result = caseIMAbstractVariable(profinetIOPoint);
                if (result == null) result = caseIMInterface(profinetIOPoint);
                if (result == null) result = casePBaseObject(profinetIOPoint);
                if (result == null) result = caseIMVisitable(profinetIOPoint);
                if (result == null) result = caseILinkable(profinetIOPoint);
                if (result == null) result = caseSerializable(profinetIOPoint);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: 
            {
                ProfinetIMVariable profinetIMVariable = (ProfinetIMVariable)theEObject;
                T result = caseProfinetIMVariable(profinetIMVariable);
                if (result == null) result = caseIMVariable(profinetIMVariable);
                if (result == null) result = caseIMAbstractVariable(profinetIMVariable);
                if (result == null) result = caseIMInterface(profinetIMVariable);
                if (result == null) result = casePBaseObject(profinetIMVariable);
                if (result == null) result = caseIMVisitable(profinetIMVariable);
                if (result == null) result = caseILinkable(profinetIMVariable);
                if (result == null) result = caseSerializable(profinetIMVariable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: 
            {
                // A CCA module falls back to caseIProfinetModule, so a handler for modules in
                // general also receives these.
                ProfinetModuleCCA profinetModuleCCA = (ProfinetModuleCCA)theEObject;
                T result = caseProfinetModuleCCA(profinetModuleCCA);
                if (result == null) result = caseIProfinetModule(profinetModuleCCA);
                if (result == null) result = casePObject(profinetModuleCCA);
                if (result == null) result = casePBaseObject(profinetModuleCCA);
                if (result == null) result = caseIAdaptable(profinetModuleCCA);
                if (result == null) result = caseSerializable(profinetModuleCCA);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: 
            {
                // Diagnostic groups and elements have no supertype cases, so a null from their own
                // case goes directly to defaultCase.
                ProfinetDiagnosticGroup profinetDiagnosticGroup = (ProfinetDiagnosticGroup)theEObject;
                T result = caseProfinetDiagnosticGroup(profinetDiagnosticGroup);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: 
            {
                ProfinetDiagnosticElement profinetDiagnosticElement = (ProfinetDiagnosticElement)theEObject;
                T result = caseProfinetDiagnosticElement(profinetDiagnosticElement);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

	/**
	 * Null is the "not handled" signal that moves dispatch on to the next case; an override
	 * returns a non-null value to stop it.
	 */
	public T caseProfinetConfiguration(ProfinetConfiguration object) 
	{
		return null;
	}

	public T caseIProfinetModule(IProfinetModule object) 
	{
		return null;
	}

	public T caseProfinetIOPoint(ProfinetIOPoint object) 
	{
		return null;
	}


	public T caseProfinetIMVariable(ProfinetIMVariable object) 
	{
		return null;
	}

	public T caseProfinetModuleCCA(ProfinetModuleCCA object) 
	{
		return null;
	}

	public T caseProfinetDiagnosticGroup(ProfinetDiagnosticGroup object) 
	{
		return null;
	}

	public T caseProfinetDiagnosticElement(ProfinetDiagnosticElement object) 
	{
		return null;
	}

	/**
	 * Tried last before defaultCase in the chains of IDs 0 to 4.
	 */
	public T caseSerializable(Serializable object) 
	{
		return null;
	}

	public T casePBaseObject(PBaseObject object) 
	{
		return null;
	}

	public T caseIAdaptable(IAdaptable object) 
	{
		return null;
	}

	public T casePObject(PObject object) 
	{
		return null;
	}

	public T caseIVersionable(IVersionable object) 
	{
		return null;
	}

	public T casePVersionObject(PVersionObject object) 
	{
		return null;
	}

	public T caseChildSideOfReference(ChildSideOfReference object) 
	{
		return null;
	}


	/**
	 * Tried for IDs 2 and 3 after casePBaseObject has returned null.
	 */
	public T caseIMVisitable(IMVisitable object) 
	{
		return null;
	}

	public T caseILinkable(ILinkable object) 
	{
		return null;
	}

	public T caseIMInterface(IMInterface object) 
	{
		return null;
	}

	public T caseIMAbstractVariable(IMAbstractVariable object) 
	{
		return null;
	}
	
	public T caseIMVariable(IMVariable object) 
	{
		return null;
	}
	
	/**
	 * Called when every earlier case in a chain returned null, and for unlisted classifier IDs;
	 * its result, null here, is what doSwitch returns.
	 */
	public T defaultCase(EObject object) 
	{
		return null;
	}
}
