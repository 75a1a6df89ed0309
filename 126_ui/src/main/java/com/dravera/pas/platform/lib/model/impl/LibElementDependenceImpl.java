package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Lib Element Dependence</b></em>'.
 * @generated
 */
public class LibElementDependenceImpl extends PBaseObjectImpl implements LibElementDependence
{
	private static final long serialVersionUID = 1L;

	protected EList<LibraryElement> dependencies;

	protected LibElementDependenceImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.LIB_ELEMENT_DEPENDENCE;
	}

	public EList<LibraryElement> getDependencies()
	{
		if (dependencies == null)
		{
			dependencies = new EObjectResolvingEList<LibraryElement>(LibraryElement.class, this, PlatformLibPackage.LIB_ELEMENT_DEPENDENCE__DEPENDENCIES);
		}
		return dependencies;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_ELEMENT_DEPENDENCE__DEPENDENCIES:
				return getDependencies();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_ELEMENT_DEPENDENCE__DEPENDENCIES:
				getDependencies().clear();
				getDependencies().addAll((Collection<? extends LibraryElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_ELEMENT_DEPENDENCE__DEPENDENCIES:
				getDependencies().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_ELEMENT_DEPENDENCE__DEPENDENCIES:
				return dependencies != null && !dependencies.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LibElementDependenceImpl
