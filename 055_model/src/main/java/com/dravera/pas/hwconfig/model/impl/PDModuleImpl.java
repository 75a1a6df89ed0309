package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.PDModule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PDModuleImpl extends ModuleImpl implements PDModule
{
	/**
	 * Represents the unique id in order to deserialize
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getPeripheryModuleCurrentConsumption() <em>Periphery Module Current Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeripheryModuleCurrentConsumption()
	 * @generated NOT
	 */
	protected static final int PERIPHERY_MODULE_CURRENT_CONSUMPTION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getPeripheryLoadCurrentConsumption() <em>Periphery Load Current Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeripheryLoadCurrentConsumption()
	 * @generated
	 * @ordered
	 */
	protected static final int PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPeripheryLoadCurrentConsumption() <em>Periphery Load Current Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeripheryLoadCurrentConsumption()
	 * @generated NOT
	 * @ordered
	 */
	protected int peripheryLoadCurrentConsumption = 0;

	@Override
	protected EClass eStaticClass()
	{
		return HwconfigPackage.Literals.PD_MODULE;
	}

	public int getPeripheryModuleCurrentConsumption()
	{
		return getModuleConfig().getPeripheryModuleCurrentConsumption();
	}

	public int getPeripheryLoadCurrentConsumption()
	{
		return peripheryLoadCurrentConsumption;
	}

	public void setPeripheryLoadCurrentConsumption(int newPeripheryLoadCurrentConsumption)
	{
		int oldPeripheryLoadCurrentConsumption = peripheryLoadCurrentConsumption;
		peripheryLoadCurrentConsumption = newPeripheryLoadCurrentConsumption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldPeripheryLoadCurrentConsumption, peripheryLoadCurrentConsumption));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 21:
				return getPeripheryModuleCurrentConsumption();
			case 22:
				return getPeripheryLoadCurrentConsumption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 22:
				setPeripheryLoadCurrentConsumption((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 22:
				setPeripheryLoadCurrentConsumption(PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 21:
				return getPeripheryModuleCurrentConsumption() != PERIPHERY_MODULE_CURRENT_CONSUMPTION_EDEFAULT;
			case 22:
				return peripheryLoadCurrentConsumption != PERIPHERY_LOAD_CURRENT_CONSUMPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
		{
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (peripheryLoadCurrentConsumption: ");
		result.append(peripheryLoadCurrentConsumption);
		result.append(')');
		return result.toString();
	}

}
