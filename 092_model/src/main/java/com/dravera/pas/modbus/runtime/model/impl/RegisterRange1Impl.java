/*
 * Holds one containment list of consumption entries for a register range and routes EMF's
 * reflective get, set, unset, isSet and inverse-remove calls for it by feature id; every other id
 * goes on to PObjectImpl. It follows the same pattern as RegisterRange0Impl but has no production
 * list.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Register Range1</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.RegisterRange1Impl#getConsumptionList <em>Consumption List</em>}</li>
 * </ul>
 */
public class RegisterRange1Impl extends PObjectImpl implements RegisterRange1
{
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getConsumptionList() <em>Consumption List</em>}' containment reference list.
	 */
	protected EList<TProductionConsumption> consumptionList;

	protected RegisterRange1Impl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.REGISTER_RANGE1;
	}

	@Override
	public EList<TProductionConsumption> getConsumptionList()
	{
		// Created on first access with this range as container; until then eIsSet reports the
		// feature unset.
		if (consumptionList == null)
		{
			consumptionList = new EObjectContainmentEList<TProductionConsumption>(TProductionConsumption.class, this,
					RuntimePackage.REGISTER_RANGE1__CONSUMPTION_LIST);
		}
		return consumptionList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		// Runs when an entry leaves this list for another container; basicRemove removes it
		// without further inverse calls.
		case RuntimePackage.REGISTER_RANGE1__CONSUMPTION_LIST:
			return ((InternalEList<?>) getConsumptionList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case RuntimePackage.REGISTER_RANGE1__CONSUMPTION_LIST:
			return getConsumptionList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		// Replaces the contents with clear and then addAll of the given collection, so old entries
		// are detached from this range.
		case RuntimePackage.REGISTER_RANGE1__CONSUMPTION_LIST:
			getConsumptionList().clear();
			getConsumptionList().addAll((Collection<? extends TProductionConsumption>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		// Clears the entries but keeps the list object.
		case RuntimePackage.REGISTER_RANGE1__CONSUMPTION_LIST:
			getConsumptionList().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		// Null and empty both count as unset, matching what eUnset leaves behind.
		case RuntimePackage.REGISTER_RANGE1__CONSUMPTION_LIST:
			return consumptionList != null && !consumptionList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RegisterRange1Impl
