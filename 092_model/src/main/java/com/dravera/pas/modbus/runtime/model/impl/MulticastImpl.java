package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.Multicast;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Multicast</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.MulticastImpl#isMulticastReceptionEnabled
 * <em>Multicast Reception Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.MulticastImpl#getGroupIP
 * <em>Group IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.MulticastImpl#getSourceIP
 * <em>Source IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.MulticastImpl#getDestIP
 * <em>Dest IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.MulticastImpl#getTimeToLive
 * <em>Time To Live</em>}</li>
 * </ul>
 *
 */
public class MulticastImpl extends PObjectImpl implements Multicast
{
  /** serialVersionUID */
  private static final long serialVersionUID = 1L;
  
  

  /**
   * The default value of the '{@link #isMulticastReceptionEnabled() <em>Multicast Reception Enabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isMulticastReceptionEnabled()
   */
  protected static final boolean MULTICAST_RECEPTION_ENABLED_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isMulticastReceptionEnabled() <em>Multicast Reception Enabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isMulticastReceptionEnabled()
   */
  protected boolean multicastReceptionEnabled = MULTICAST_RECEPTION_ENABLED_EDEFAULT;
  /**
   * The default value of the '{@link #getGroupIP() <em>Group IP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGroupIP()
   */
  protected static final String GROUP_IP_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getGroupIP() <em>Group IP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGroupIP()
   */
  protected String groupIP = GROUP_IP_EDEFAULT;
  /**
   * The default value of the '{@link #getSourceIP() <em>Source IP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceIP()
   */
  protected static final String SOURCE_IP_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getSourceIP() <em>Source IP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceIP()
   */
  protected String sourceIP = SOURCE_IP_EDEFAULT;
  /**
   * The default value of the '{@link #getDestIP() <em>Dest IP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDestIP()
   */
  protected static final String DEST_IP_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getDestIP() <em>Dest IP</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDestIP()
   */
  protected String destIP = DEST_IP_EDEFAULT;
  /**
   * The default value of the '{@link #getTimeToLive() <em>Time To Live</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTimeToLive()
   */
  protected static final short TIME_TO_LIVE_EDEFAULT = (short)1;
  /**
   * The cached value of the '{@link #getTimeToLive() <em>Time To Live</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getTimeToLive()
   */
  protected short timeToLive = TIME_TO_LIVE_EDEFAULT;
 
  /**
   * protected constructor
   */
  protected MulticastImpl()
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
    return RuntimePackage.Literals.MULTICAST;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public boolean isMulticastReceptionEnabled()
  {
    return multicastReceptionEnabled;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setMulticastReceptionEnabled(boolean newMulticastReceptionEnabled)
  {
    boolean oldMulticastReceptionEnabled = multicastReceptionEnabled;
    multicastReceptionEnabled = newMulticastReceptionEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldMulticastReceptionEnabled, multicastReceptionEnabled));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String getGroupIP()
  {
    return groupIP;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setGroupIP(String newGroupIP)
  {
    String oldGroupIP = groupIP;
    groupIP = newGroupIP;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldGroupIP, groupIP));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String getSourceIP()
  {
    return sourceIP;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setSourceIP(String newSourceIP)
  {
    String oldSourceIP = sourceIP;
    sourceIP = newSourceIP;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSourceIP, sourceIP));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String getDestIP()
  {
    return destIP;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setDestIP(String newDestIP)
  {
    String oldDestIP = destIP;
    destIP = newDestIP;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDestIP, destIP));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public short getTimeToLive()
  {
    return timeToLive;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setTimeToLive(short newTimeToLive)
  {
    short oldTimeToLive = timeToLive;
    timeToLive = newTimeToLive;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTimeToLive, timeToLive));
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
      case 6:
        return isMulticastReceptionEnabled();
      case 7:
        return getGroupIP();
      case 8:
        return getSourceIP();
      case 9:
        return getDestIP();
      case 10:
        return getTimeToLive();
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
      case 6:
        setMulticastReceptionEnabled((Boolean)newValue);
        return;
      case 7:
        setGroupIP((String)newValue);
        return;
      case 8:
        setSourceIP((String)newValue);
        return;
      case 9:
        setDestIP((String)newValue);
        return;
      case 10:
        setTimeToLive((Short)newValue);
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
      case 6:
        setMulticastReceptionEnabled(MULTICAST_RECEPTION_ENABLED_EDEFAULT);
        return;
      case 7:
        setGroupIP(GROUP_IP_EDEFAULT);
        return;
      case 8:
        setSourceIP(SOURCE_IP_EDEFAULT);
        return;
      case 9:
        setDestIP(DEST_IP_EDEFAULT);
        return;
      case 10:
        setTimeToLive(TIME_TO_LIVE_EDEFAULT);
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
      case 6:
        return multicastReceptionEnabled != MULTICAST_RECEPTION_ENABLED_EDEFAULT;
      case 7:
        return GROUP_IP_EDEFAULT == null ? groupIP != null : !GROUP_IP_EDEFAULT.equals(groupIP);
      case 8:
        return SOURCE_IP_EDEFAULT == null ? sourceIP != null : !SOURCE_IP_EDEFAULT.equals(sourceIP);
      case 9:
        return DEST_IP_EDEFAULT == null ? destIP != null : !DEST_IP_EDEFAULT.equals(destIP);
      case 10:
        return timeToLive != TIME_TO_LIVE_EDEFAULT;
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
    result.append(" (multicastReceptionEnabled: ");
    result.append(multicastReceptionEnabled);
    result.append(", groupIP: ");
    result.append(groupIP);
    result.append(", sourceIP: ");
    result.append(sourceIP);
    result.append(", destIP: ");
    result.append(destIP);
    result.append(", timeToLive: ");
    result.append(timeToLive);
    result.append(')');
    return result.toString();
  }

} //MulticastImpl
