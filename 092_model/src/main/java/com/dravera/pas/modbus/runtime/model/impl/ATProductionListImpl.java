/*
 * Keeps one contained TProductionConsumption under feature ID 6, reachable through a typed
 * accessor pair and through the reflective eGet, eSet, eUnset and eIsSet switches that route
 * feature 6 to it and pass every other ID to PObjectImpl. Replacing the value runs in a fixed
 * order: eInverseRemove on the old child, eInverseAdd on the new one, then
 * basicSetTProductionConsumption, with all notifications collected in one chain and dispatched
 * last.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ATProductionList;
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
 * An implementation of the model object '<em><b>AT Production List</b></em>'.
 * 
 */
public class ATProductionListImpl extends PObjectImpl implements ATProductionList
{
	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * The cached value of the '{@link #getTProductionConsumption() <em>TProduction Consumption</em>}' containment reference.
	 * 
	 */
	protected TProductionConsumption tProductionConsumption;

	/**
	 * Protected, so code outside this package and its subclasses cannot construct it directly.
	 */
	protected ATProductionListImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.AT_PRODUCTION_LIST;
	}

	@Override
	public TProductionConsumption getTProductionConsumption()
	{
		return tProductionConsumption;
	}

	/**
	 * Only swaps the field and records a SET notification when listeners exist; the returned
	 * chain, possibly still null, must be dispatched by the caller.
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
		// Compared by identity; setting the current object again sends a SET with equal old and
		// new values and makes no inverse calls.
		if (newTProductionConsumption != this.tProductionConsumption)
		{
			NotificationChain msgs = null;
			if (this.tProductionConsumption != null)
			{
				msgs = ((InternalEObject) this.tProductionConsumption).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			}
			if (newTProductionConsumption != null)
			{
				// The negative ID EOPPOSITE_FEATURE_BASE - 6 marks this object as the child's
				// container through feature 6, which has no declared opposite.
				msgs = ((InternalEObject) newTProductionConsumption).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 6, null,
						msgs);
			}
			// Storing the field after both inverse calls and dispatching once means listeners
			// already see the new child in place.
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
			// Called when the child moves elsewhere; the field is cleared without another inverse
			// call back to the child.
			return basicSetTProductionConsumption(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			return getTProductionConsumption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 6:
			setTProductionConsumption((TProductionConsumption) newValue);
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
			setTProductionConsumption((TProductionConsumption) null);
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
			// Unset means null, so eUnset(6) both clears the field and detaches the child.
			return tProductionConsumption != null;
		}
		return super.eIsSet(featureID);
	}

} //ATProductionListImpl
