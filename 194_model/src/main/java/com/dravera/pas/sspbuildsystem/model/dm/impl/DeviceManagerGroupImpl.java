package com.dravera.pas.sspbuildsystem.model.dm.impl;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.dm.DMPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Device Manager Group</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerGroupImpl#getSystemEntities
 * <em>System Entities</em>}</li>
 * <li>{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerGroupImpl#getGroupName
 * <em>Group Name</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class DeviceManagerGroupImpl extends MinimalEObjectImpl.Container implements DeviceManagerGroup
{
	/**
	 * The cached value of the '{@link #getSystemEntities() <em>System Entities</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSystemEntities()
	 * @generated
	 * @ordered
	 */
	protected EList<IEntity> systemEntities;

	/**
	 * The default value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGroupName()
	 * @generated
	 * @ordered
	 */
	protected static final String GROUP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGroupName() <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getGroupName()
	 * @generated
	 * @ordered
	 */
	protected String groupName = GROUP_NAME_EDEFAULT;

	protected DeviceManagerGroupImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return DMPackage.Literals.DEVICE_MANAGER_GROUP;
	}

	@Override
	public EList<IEntity> getSystemEntities()
	{
		if (systemEntities == null)
		{
			systemEntities = new EObjectResolvingEList<IEntity>(IEntity.class, this, 0);
		}
		return systemEntities;
	}

	@Override
	public String getGroupName()
	{
		return groupName;
	}

	@Override
	public void setGroupName(String newGroupName)
	{
		String oldGroupName = groupName;
		groupName = newGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldGroupName, groupName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 0:
			return getSystemEntities();
		case 1:
			return getGroupName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 0:
			getSystemEntities().clear();
			getSystemEntities().addAll((Collection<? extends IEntity>) newValue);
			return;
		case 1:
			setGroupName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 0:
			getSystemEntities().clear();
			return;
		case 1:
			setGroupName(GROUP_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 0:
			return systemEntities != null && !systemEntities.isEmpty();
		case 1:
			return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (groupName: "); //$NON-NLS-1$
		result.append(groupName);
		result.append(')');
		return result.toString();
	}

} // DeviceManagerGroupImpl
