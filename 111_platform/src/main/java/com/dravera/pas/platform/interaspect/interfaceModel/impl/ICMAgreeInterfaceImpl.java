/*
 * Models an interface object whose constructor fixes its name to "Agree", its aspect ID to 11, its
 * safety type to SAFEANDSTANDARD and its data type to a boolean. It also holds two references to
 * other ICMInterface objects, a standard one and a safe one. The getters resolve a proxy on first
 * read and send a RESOLVE notification when resolution swaps the object. The setters send a SET
 * notification. The reflective eGet, eSet, eUnset and eIsSet map feature IDs 26 and 27 onto these
 * accessors and pass every other ID to the superclass.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ICMAgreeInterfaceImpl extends ICMInterfaceImpl implements ICMAgreeInterface
{
	private static final long serialVersionUID = 1L;

	/**
	 * Standard-side interface; until getStandard resolves it, it may still hold an unresolved
	 * proxy.
	 */
	protected ICMInterface standard;

	protected ICMInterface safe;

	/**
	 * Protected, so instances come from the model factory's createICMAgreeInterface, which
	 * receives these preset values.
	 */
	protected ICMAgreeInterfaceImpl()
	{
		super();
		setInterfaceName("Agree");
		setAspectID(11);
		setSafetytype(Safetytype.SAFEANDSTANDARD);
		// Each instance gets its own new boolean data type object from the datatypes factory.
		setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
	}

	@Override
	protected EClass eStaticClass()
	{
		return InterfaceModelPackage.Literals.ICM_AGREE_INTERFACE;
	}

	public ICMInterface getStandard()
	{
		// Resolution happens lazily and only for a non-null proxy, and the resolved object
		// replaces the proxy in the field so later reads skip this step.
		if (standard != null && standard.eIsProxy())
		{
			InternalEObject oldStandard = (InternalEObject) standard;
			standard = (ICMInterface) eResolveProxy(oldStandard);
			// If eResolveProxy hands back the same proxy because it could not be resolved, nothing
			// changes and no event is sent.
			if (standard != oldStandard)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 26, oldStandard, standard));
			}
		}
		return standard;
	}

	/**
	 * Returns the field unchanged, possibly still a proxy, without resolving or notifying; eGet
	 * uses it when resolve is false.
	 */
	public ICMInterface basicGetStandard()
	{
		return standard;
	}

	/**
	 * Notifies with old and new values even when they are equal; passing null clears the
	 * reference.
	 */
	public void setStandard(ICMInterface newStandard)
	{
		ICMInterface oldStandard = standard;
		standard = newStandard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldStandard, standard));
	}

	/**
	 * Same lazy proxy resolution as getStandard, but reported under feature ID 27.
	 */
	public ICMInterface getSafe()
	{
		if (safe != null && safe.eIsProxy())
		{
			InternalEObject oldSafe = (InternalEObject) safe;
			safe = (ICMInterface) eResolveProxy(oldSafe);
			if (safe != oldSafe)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 27, oldSafe, safe));
			}
		}
		return safe;
	}

	public ICMInterface basicGetSafe()
	{
		return safe;
	}

	public void setSafe(ICMInterface newSafe)
	{
		ICMInterface oldSafe = safe;
		safe = newSafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldSafe, safe));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// Feature 26 is the standard reference and 27 the safe one, matching the IDs that the
		// accessors use in their notifications.
		switch (featureID)
		{
		case 26:
			if (resolve)
				return getStandard();
			return basicGetStandard();
		case 27:
			if (resolve)
				return getSafe();
			return basicGetSafe();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 26:
			setStandard((ICMInterface) newValue);
			return;
		case 27:
			setSafe((ICMInterface) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		// Unsetting stores null, so eIsSet then reports the feature as not set.
		case 26:
			setStandard((ICMInterface) null);
			return;
		case 27:
			setSafe((ICMInterface) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 26:
			// Checks the raw field without resolving, so an unresolved proxy still counts as set.
			return standard != null;
		case 27:
			return safe != null;
		}
		return super.eIsSet(featureID);
	}



}
