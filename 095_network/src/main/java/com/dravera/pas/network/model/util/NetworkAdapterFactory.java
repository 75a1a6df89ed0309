/*
 * Builds adapters for objects of the network model. createAdapter passes the target to a
 * NetworkSwitch whose cases each call the create method for the matching type. NetworkContainer is
 * tried first, then the more general framework types, and EObject last. Every create method here
 * returns null, so this class yields no adapter by itself. A subclass overrides the methods for
 * the types it needs, and the first non-null result in that order wins.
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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class NetworkAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * Shared by every instance and set from NetworkPackage.eINSTANCE by the first constructor
	 * call.
	 */
	protected static NetworkPackage modelPackage;
	
	public NetworkAdapterFactory()
	{
		if (modelPackage == null) modelPackage = NetworkPackage.eINSTANCE;
	}

	@Override
	public boolean isFactoryForType(Object object)
	{
		// Accepts the package itself or any EObject whose class belongs to it. Anything else,
		// including null, gives false.
		if (object == modelPackage) return true;

		if (object instanceof EObject) return ((EObject)object).eClass().getEPackage() == modelPackage;

		return false;
	}
	
	/**
	 * Each case forwards to the create method for the same type. A null return makes the switch
	 * try the next, more general case.
	 */
	protected NetworkSwitch<Adapter> modelSwitch = new NetworkSwitch<Adapter>()
	{
		@Override
		public Adapter caseNetworkContainer(NetworkContainer object) {
			return createNetworkContainerAdapter();
		}

		@Override
		public Adapter caseSerializable(Serializable object) {
			return createSerializableAdapter();
		}

		@Override
		public Adapter casePBaseObject(PBaseObject object) {
			return createPBaseObjectAdapter();
		}

		@Override
		public Adapter caseIAdaptable(IAdaptable object) {
			return createIAdaptableAdapter();
		}

		@Override
		public Adapter casePObject(PObject object) {
			return createPObjectAdapter();
		}

		@Override
		public Adapter caseIVersionable(IVersionable object) {
			return createIVersionableAdapter();
		}

		@Override
		public Adapter casePVersionObject(PVersionObject object) {
			return createPVersionObjectAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast throws ClassCastException if the notifier is not an EObject.
		return modelSwitch.doSwitch((EObject)target);
	}
	
	/**
	 * Returning null means no adapter, and an override supplies one.
	 */
	public Adapter createNetworkContainerAdapter() {
		return null;
	}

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

	public Adapter createEObjectAdapter() {
		return null;
	}

}
