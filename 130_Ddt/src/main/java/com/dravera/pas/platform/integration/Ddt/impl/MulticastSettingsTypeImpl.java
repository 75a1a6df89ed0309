package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.MulticastSettingsType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Multicast Settings Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MulticastSettingsTypeImpl#getGroupIP
 * <em>Group IP</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.integration.Ddt.impl.MulticastSettingsTypeImpl#getSourceIP
 * <em>Source IP</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.integration.Ddt.impl.MulticastSettingsTypeImpl#getDestinationIP
 * <em>Destination IP</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MulticastSettingsTypeImpl extends EObjectImpl
		implements MulticastSettingsType
{
	/**
	 * The default value of the '{@link #getGroupIP() <em>Group IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroupIP()
	 * @generated
	 * @ordered
	 */
	protected static final String GROUP_IP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGroupIP() <em>Group IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroupIP()
	 * @generated
	 * @ordered
	 */
	protected String groupIP = GROUP_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceIP() <em>Source IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceIP()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_IP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceIP() <em>Source IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceIP()
	 * @generated
	 * @ordered
	 */
	protected String sourceIP = SOURCE_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationIP() <em>Destination IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestinationIP()
	 * @generated
	 * @ordered
	 */
	protected static final String DESTINATION_IP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationIP() <em>Destination IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestinationIP()
	 * @generated
	 * @ordered
	 */
	protected String destinationIP = DESTINATION_IP_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected MulticastSettingsTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return DdtPackage.Literals.MULTICAST_SETTINGS_TYPE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getGroupIP()
	{
		return groupIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGroupIP(String newGroupIP)
	{
		String oldGroupIP = groupIP;
		groupIP = newGroupIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MULTICAST_SETTINGS_TYPE__GROUP_IP, oldGroupIP, groupIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSourceIP()
	{
		return sourceIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceIP(String newSourceIP)
	{
		String oldSourceIP = sourceIP;
		sourceIP = newSourceIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MULTICAST_SETTINGS_TYPE__SOURCE_IP, oldSourceIP, sourceIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDestinationIP()
	{
		return destinationIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDestinationIP(String newDestinationIP)
	{
		String oldDestinationIP = destinationIP;
		destinationIP = newDestinationIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MULTICAST_SETTINGS_TYPE__DESTINATION_IP, oldDestinationIP, destinationIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DdtPackage.MULTICAST_SETTINGS_TYPE__GROUP_IP:
				return getGroupIP();
			case DdtPackage.MULTICAST_SETTINGS_TYPE__SOURCE_IP:
				return getSourceIP();
			case DdtPackage.MULTICAST_SETTINGS_TYPE__DESTINATION_IP:
				return getDestinationIP();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DdtPackage.MULTICAST_SETTINGS_TYPE__GROUP_IP:
				setGroupIP((String)newValue);
				return;
			case DdtPackage.MULTICAST_SETTINGS_TYPE__SOURCE_IP:
				setSourceIP((String)newValue);
				return;
			case DdtPackage.MULTICAST_SETTINGS_TYPE__DESTINATION_IP:
				setDestinationIP((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DdtPackage.MULTICAST_SETTINGS_TYPE__GROUP_IP:
				setGroupIP(GROUP_IP_EDEFAULT);
				return;
			case DdtPackage.MULTICAST_SETTINGS_TYPE__SOURCE_IP:
				setSourceIP(SOURCE_IP_EDEFAULT);
				return;
			case DdtPackage.MULTICAST_SETTINGS_TYPE__DESTINATION_IP:
				setDestinationIP(DESTINATION_IP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DdtPackage.MULTICAST_SETTINGS_TYPE__GROUP_IP:
				return GROUP_IP_EDEFAULT == null ? groupIP != null : !GROUP_IP_EDEFAULT.equals(groupIP);
			case DdtPackage.MULTICAST_SETTINGS_TYPE__SOURCE_IP:
				return SOURCE_IP_EDEFAULT == null ? sourceIP != null : !SOURCE_IP_EDEFAULT.equals(sourceIP);
			case DdtPackage.MULTICAST_SETTINGS_TYPE__DESTINATION_IP:
				return DESTINATION_IP_EDEFAULT == null ? destinationIP != null : !DESTINATION_IP_EDEFAULT.equals(destinationIP);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (groupIP: ");
		result.append(groupIP);
		result.append(", sourceIP: ");
		result.append(sourceIP);
		result.append(", destinationIP: ");
		result.append(destinationIP);
		result.append(')');
		return result.toString();
	}

} // MulticastSettingsTypeImpl
