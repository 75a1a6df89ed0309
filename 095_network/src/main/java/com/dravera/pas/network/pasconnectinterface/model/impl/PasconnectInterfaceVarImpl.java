package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pasconnect Interface Var</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceVarImpl#getLogicalAddress <em>Logical Address</em>}</li>
 *   <li>{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceVarImpl#getId <em>Id</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PasconnectInterfaceVarImpl extends MinimalEObjectImpl.Container implements PasconnectInterfaceVar
{
  /**
   * The default value of the '{@link #getLogicalAddress() <em>Logical Address</em>}' attribute.
   * @see #getLogicalAddress()
   * @generated
   * @ordered
   */
  protected static final String LOGICAL_ADDRESS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLogicalAddress() <em>Logical Address</em>}' attribute.
   * @see #getLogicalAddress()
   * @generated
   * @ordered
   */
  protected String logicalAddress = LOGICAL_ADDRESS_EDEFAULT;

  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute.
   * @see #getId()
   * @generated
   * @ordered
   */
  protected static final String ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
   * @see #getId()
   * @generated
   * @ordered
   */
  protected String id = ID_EDEFAULT;

  /**
   * @generated
   */
  protected PasconnectInterfaceVarImpl()
  {
    super();
  }

  /**
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return ModelPackage.Literals.PASCONNECT_INTERFACE_VAR;
  }

  /**
   * @generated
   */
  @Override
  public String getLogicalAddress()
  {
    return logicalAddress;
  }

  /**
   * @generated
   */
  @Override
  public void setLogicalAddress(String newLogicalAddress)
  {
    String oldLogicalAddress = logicalAddress;
    logicalAddress = newLogicalAddress;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS, oldLogicalAddress, logicalAddress));
  }

  /**
   * @generated
   */
  @Override
  public String getId()
  {
    return id;
  }

  /**
   * @generated
   */
  @Override
  public void setId(String newId)
  {
    String oldId = id;
    id = newId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PASCONNECT_INTERFACE_VAR__ID, oldId, id));
  }

  /**
   * <!-- begin-user-doc -->
   * The link the logical address of this variable names; a variable without an address has none
   * and the Link constructor rejects it.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public Link getLink()
  {
    return new Link(getLogicalAddress());
  }

  /**
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
        return getLogicalAddress();
      case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
        return getId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
        setLogicalAddress((String)newValue);
        return;
      case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
        setId((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
        setLogicalAddress(LOGICAL_ADDRESS_EDEFAULT);
        return;
      case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
        setId(ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
        return LOGICAL_ADDRESS_EDEFAULT == null ? logicalAddress != null : !LOGICAL_ADDRESS_EDEFAULT.equals(logicalAddress);
      case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
    }
    return super.eIsSet(featureID);
  }

  /**
   * @generated
   */
  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
  {
    switch (operationID)
    {
      case ModelPackage.PASCONNECT_INTERFACE_VAR___GET_LINK:
        return getLink();
    }
    return super.eInvoke(operationID, arguments);
  }

  /**
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (logicalAddress: ");
    result.append(logicalAddress);
    result.append(", id: ");
    result.append(id);
    result.append(')');
    return result.toString();
  }

} //PasconnectInterfaceVarImpl
