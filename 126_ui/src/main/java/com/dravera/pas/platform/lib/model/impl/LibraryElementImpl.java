package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.LibData;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.search.LibSearchData;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Library Element</b></em>'.
 * @generated
 */
public class LibraryElementImpl extends PObjectImpl implements LibraryElement
{
	private static final long serialVersionUID = 1L;

	protected EList<LibData> properties;

	protected LibraryElementImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.LIBRARY_ELEMENT;
	}

	public EList<LibData> getProperties()
	{
		if (properties == null)
		{
			properties = new EObjectContainmentEList<LibData>(LibData.class, this, PlatformLibPackage.LIBRARY_ELEMENT__PROPERTIES);
		}
		return properties;
	}

	/**
	 * @generated NOT
	 */
	public void addProperty(LibData property)
	{
		getProperties().add(property);
	}

	/**
	 * True when the element meets every criterion: for each one it has a property with that
	 * property id and the same data bytes. No criteria at all are met by every element.
	 * @generated NOT
	 */
	public boolean search(LibSearchData[] searchData)
	{
		for (LibSearchData criterion : searchData)
		{
			boolean found = false;
			for (LibData property : getProperties())
			{
				if (property.getPropertyId() == criterion.getPropertyId()
						&& Arrays.equals(property.getData(), criterion.getData()))
				{
					found = true;
					break;
				}
			}
			if (!found)
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIBRARY_ELEMENT__PROPERTIES:
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIBRARY_ELEMENT__PROPERTIES:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIBRARY_ELEMENT__PROPERTIES:
				getProperties().clear();
				getProperties().addAll((Collection<? extends LibData>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIBRARY_ELEMENT__PROPERTIES:
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIBRARY_ELEMENT__PROPERTIES:
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LibraryElementImpl
