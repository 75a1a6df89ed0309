/*
 * Dispatches on the class of a model object, calling type-specific case methods from the most
 * specific to the most general and returning the first non-null result. For NetworkContainer,
 * classifier id 0, the chain runs from its own case through PVersionObject and the framework types
 * to defaultCase. Any other id goes straight to defaultCase. Every case method returns null here,
 * so subclasses override the ones they need.
 */
package com.dravera.pas.network.model.util;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class NetworkSwitch<T> extends Switch<T>
{
	/**
	 * Static and shared by every instance, set by the first constructor call.
	 */
	protected static NetworkPackage modelPackage;
	
	public NetworkSwitch()
	{
		if (modelPackage == null) modelPackage = NetworkPackage.eINSTANCE;
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		// Only classes of this package are dispatched by classifier id here.
		if (ePackage == modelPackage) return true;
		return false;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0:
			{
				NetworkContainer networkContainer = (NetworkContainer)theEObject;
				T result = caseNetworkContainer(networkContainer);
				// Each later case runs only while the result is still null. Changing this order
				// changes which override wins when a subclass defines several.
				if (result == null) result = casePVersionObject(networkContainer);
				if (result == null) result = casePObject(networkContainer);
				if (result == null) result = caseIVersionable(networkContainer);
				if (result == null) result = casePBaseObject(networkContainer);
				if (result == null) result = caseIAdaptable(networkContainer);
				if (result == null) result = caseSerializable(networkContainer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseNetworkContainer(NetworkContainer object)
	{
		return null;
	}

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

	/**
	 * Reached when every case returned null or the id is unknown. A null here makes the whole
	 * switch return null.
	 */
	public T defaultCase(EObject object)
	{
		return null;
	}

}
