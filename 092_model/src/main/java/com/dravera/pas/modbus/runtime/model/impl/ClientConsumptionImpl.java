/*
 * Extends ConsumptionImpl with a single long attribute, connectionCycleTime, exposed as feature ID
 * 13 through a typed accessor pair and the reflective eGet, eSet, eUnset and eIsSet switches.
 * Every other feature ID goes to ConsumptionImpl, and toString appends the cycle time to the
 * inherited text.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ClientConsumption;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * 
 * An implementation of the model object '<em><b>Client Consumption</b></em>'.
 * 
 */
public class ClientConsumptionImpl extends ConsumptionImpl implements ClientConsumption
{
	protected ClientConsumptionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return RuntimePackage.Literals.CLIENT_CONSUMPTION;
	}

	/**
	 * The default value of the '{@link #getConnectionCycleTime() <em>Connection Cycle Time</em>}' attribute.
	 * 
	 * @see #getConnectionCycleTime()
	 */
	protected static final long CONNECTION_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getConnectionCycleTime() <em>Connection Cycle Time</em>}' attribute.
	 * 
	 * @see #getConnectionCycleTime()
	 */
	protected long connectionCycleTime = CONNECTION_CYCLE_TIME_EDEFAULT;

	@Override
	public long getConnectionCycleTime()
	{
		return this.connectionCycleTime;
	}

	/**
	 * No equality check: every call sends a SET notification for feature 13 when listeners exist,
	 * even when the value is unchanged.
	 */
	@Override
	public void setConnectionCycleTime(long newConnectionCycleTime)
	{
		long oldConnectionCycleTime = this.connectionCycleTime;
		this.connectionCycleTime = newConnectionCycleTime;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldConnectionCycleTime,
					this.connectionCycleTime));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 13:
			return this.getConnectionCycleTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 13:
			// The value must be a Long; an Integer throws ClassCastException and null throws
			// NullPointerException on unboxing.
			this.setConnectionCycleTime((Long) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 13:
			// Resetting assigns 0 through the setter, so listeners receive a SET notification
			// rather than an UNSET.
			this.setConnectionCycleTime(CONNECTION_CYCLE_TIME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 13:
			// Set means non-zero: a cycle time of 0, whether defaulted or assigned, reads as
			// unset, while 250 reads as set.
			return this.connectionCycleTime != CONNECTION_CYCLE_TIME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (this.eIsProxy())
			return super.toString();

		// With a cycle time of 250 the result is the inherited text followed by "
		// (connectionCycleTime: 250)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionCycleTime: ");
		result.append(this.connectionCycleTime);
		result.append(')');
		return result.toString();
	}

} //ClientConsumptionImpl
