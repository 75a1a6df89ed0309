package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>RAW Protocol</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.RAWProtocolImpl#getCommunicationDirection
 * <em>Communication Direction</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.RAWProtocolImpl#isTimeoutEnabled
 * <em>Timeout Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.RAWProtocolImpl#getTimeoutValue
 * <em>Timeout Value</em>}</li>
 * </ul>
 *
 */
public class RAWProtocolImpl extends CommunicationSettingsImpl implements RAWProtocol
{
  /** serialVersionUID */
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getCommunicationDirection()
   * <em>Communication Direction</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommunicationDirection()
   */
  protected static final RawCommunicationType COMMUNICATION_DIRECTION_EDEFAULT = RawCommunicationType.TRANSMISSION;
  /**
   * The cached value of the '{@link #getCommunicationDirection()
   * <em>Communication Direction</em>}' attribute. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * @see #getCommunicationDirection()
   */
  protected RawCommunicationType communicationDirection = COMMUNICATION_DIRECTION_EDEFAULT;
  /**
   * The default value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isTimeoutEnabled()
   */
  protected static final boolean TIMEOUT_ENABLED_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isTimeoutEnabled()
   */
  protected boolean timeoutEnabled = TIMEOUT_ENABLED_EDEFAULT;
  /**
   * The default value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTimeoutValue()
   */
  protected static final int TIMEOUT_VALUE_EDEFAULT = 0;
  /**
   * The cached value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTimeoutValue()
   */
  protected int timeoutValue = TIMEOUT_VALUE_EDEFAULT;

  /**
   * protected constructor
   */
  protected RAWProtocolImpl()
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
    return RuntimePackage.Literals.RAW_PROTOCOL;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public RawCommunicationType getCommunicationDirection()
  {
    return communicationDirection;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setCommunicationDirection(RawCommunicationType newCommunicationDirection)
  {
    RawCommunicationType oldCommunicationDirection = communicationDirection;
    communicationDirection = newCommunicationDirection == null ? COMMUNICATION_DIRECTION_EDEFAULT : newCommunicationDirection;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCommunicationDirection, communicationDirection));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public boolean isTimeoutEnabled()
  {
    return timeoutEnabled;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setTimeoutEnabled(boolean newTimeoutEnabled)
  {
    boolean oldTimeoutEnabled = timeoutEnabled;
    timeoutEnabled = newTimeoutEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTimeoutEnabled, timeoutEnabled));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public int getTimeoutValue()
  {
    return timeoutValue;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setTimeoutValue(int newTimeoutValue)
  {
    int oldTimeoutValue = timeoutValue;
    timeoutValue = newTimeoutValue;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTimeoutValue, timeoutValue));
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
      case 10:
        return getCommunicationDirection();
      case 11:
        return isTimeoutEnabled();
      case 12:
        return getTimeoutValue();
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
      case 10:
        setCommunicationDirection((RawCommunicationType)newValue);
        return;
      case 11:
        setTimeoutEnabled((Boolean)newValue);
        return;
      case 12:
        setTimeoutValue((Integer)newValue);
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
      case 10:
        setCommunicationDirection(COMMUNICATION_DIRECTION_EDEFAULT);
        return;
      case 11:
        setTimeoutEnabled(TIMEOUT_ENABLED_EDEFAULT);
        return;
      case 12:
        setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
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
      case 10:
        return communicationDirection != COMMUNICATION_DIRECTION_EDEFAULT;
      case 11:
        return timeoutEnabled != TIMEOUT_ENABLED_EDEFAULT;
      case 12:
        return timeoutValue != TIMEOUT_VALUE_EDEFAULT;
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
    result.append(" (communicationDirection: ");
    result.append(communicationDirection);
    result.append(", timeoutEnabled: ");
    result.append(timeoutEnabled);
    result.append(", timeoutValue: ");
    result.append(timeoutValue);
    result.append(')');
    return result.toString();
  }

} //RAWProtocolImpl
