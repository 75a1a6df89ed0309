package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.LibData;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Lib Data</b></em>'.
 * @generated
 */
public abstract class LibDataImpl extends PBaseObjectImpl implements LibData
{
	private static final long serialVersionUID = 1L;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final byte[] DATA_EDEFAULT = null;

	protected byte[] data = DATA_EDEFAULT;

	protected static final int PROPERTY_ID_EDEFAULT = 0;

	protected int propertyId = PROPERTY_ID_EDEFAULT;

	protected LibDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PlatformLibPackage.Literals.LIB_DATA;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlatformLibPackage.LIB_DATA__NAME, oldName, name));
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] newData)
	{
		byte[] oldData = data;
		data = newData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlatformLibPackage.LIB_DATA__DATA, oldData, data));
	}

	public int getPropertyId()
	{
		return propertyId;
	}

	public void setPropertyId(int newPropertyId)
	{
		int oldPropertyId = propertyId;
		propertyId = newPropertyId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlatformLibPackage.LIB_DATA__PROPERTY_ID, oldPropertyId, propertyId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_DATA__NAME:
				return getName();
			case PlatformLibPackage.LIB_DATA__DATA:
				return getData();
			case PlatformLibPackage.LIB_DATA__PROPERTY_ID:
				return getPropertyId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_DATA__NAME:
				setName((String)newValue);
				return;
			case PlatformLibPackage.LIB_DATA__DATA:
				setData((byte[])newValue);
				return;
			case PlatformLibPackage.LIB_DATA__PROPERTY_ID:
				setPropertyId((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_DATA__NAME:
				setName(NAME_EDEFAULT);
				return;
			case PlatformLibPackage.LIB_DATA__DATA:
				setData(DATA_EDEFAULT);
				return;
			case PlatformLibPackage.LIB_DATA__PROPERTY_ID:
				setPropertyId(PROPERTY_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case PlatformLibPackage.LIB_DATA__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PlatformLibPackage.LIB_DATA__DATA:
				return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
			case PlatformLibPackage.LIB_DATA__PROPERTY_ID:
				return propertyId != PROPERTY_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} //LibDataImpl
