/*
 * Holds one contained TProductionConsumption object under feature ID 6 and reaches it both through
 * the typed getter and setter and through EMF's reflective eGet, eSet, eUnset and eIsSet, which
 * all read or write that one field. The setter detaches the old child, attaches the new one, then
 * stores it via basicSetTProductionConsumption, gathering all notifications into one chain that is
 * dispatched once at the end.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ATConsumptionList;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * An implementation of the model object '<em><b>AT Consumption List</b></em>'.
 *
 */
public class ATConsumptionListImpl extends PObjectImpl implements ATConsumptionList
{
	private static final long serialVersionUID = 1L;

	/**
	 *
	 * The cached value of the '{@link #getTProductionConsumption() <em>TProduction Consumption</em>}' containment reference.
	 *
	 */
	protected TProductionConsumption tProductionConsumption;

	/**
	 * Protected, so only subclasses and classes in this package can call it directly.
	 */
	protected ATConsumptionListImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.AT_CONSUMPTION_LIST;
	}

	@Override
	public TProductionConsumption getTProductionConsumption()
	{
		return this.tProductionConsumption;
	}

	/**
	 * Replaces the field without touching the child's container link, which is left to the caller.
	 * With listeners present, the SET notification either starts a chain when msgs is null or is
	 * appended to the given one, and the chain is returned for the caller to dispatch.
	 */
	public NotificationChain basicSetTProductionConsumption(TProductionConsumption newTProductionConsumption,
			NotificationChain msgs)
	{
		TProductionConsumption oldTProductionConsumption = this.tProductionConsumption;
		this.tProductionConsumption = newTProductionConsumption;
		if (this.eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					6, oldTProductionConsumption,
					newTProductionConsumption);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setTProductionConsumption(TProductionConsumption newTProductionConsumption)
	{
		// Identity comparison: assigning the same object again skips all container bookkeeping and
		// only emits a SET whose old and new values are equal.
		if (newTProductionConsumption != this.tProductionConsumption)
		{
			NotificationChain msgs = null;
			if (this.tProductionConsumption != null)
			{
				// EOPPOSITE_FEATURE_BASE - 6 tells the child it is held by this object's feature 6
				// with no declared opposite, the EMF convention for a containment link.
				msgs = ((InternalEObject) this.tProductionConsumption).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 6, null,
						msgs);
			}
			if (newTProductionConsumption != null)
			{
				msgs = ((InternalEObject) newTProductionConsumption).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 6, null,
						msgs);
			}
			msgs = this.basicSetTProductionConsumption(newTProductionConsumption, msgs);
			if (msgs != null)
			{
				msgs.dispatch();
			}
		}
		else if (this.eNotificationRequired())
		{
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					6, newTProductionConsumption,
					newTProductionConsumption));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 6:
			// Reached with feature 6 when the contained object leaves this container; the basic
			// setter clears the field without calling back into the child.
			return this.basicSetTProductionConsumption(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			return this.getTProductionConsumption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 6:
			this.setTProductionConsumption((TProductionConsumption) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 6:
			this.setTProductionConsumption((TProductionConsumption) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 6:
			// Null counts as unset, so eUnset, which passes null to the setter, also detaches the
			// child.
			return this.tProductionConsumption != null;
		}
		return super.eIsSet(featureID);
	}

} //ATConsumptionListImpl
