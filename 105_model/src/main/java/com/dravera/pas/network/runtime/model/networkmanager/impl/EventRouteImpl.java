package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Event Route</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.EventRouteImpl#getEventBrokerID <em>Event Broker ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.EventRouteImpl#getIpAddress <em>Ip Address</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EventRouteImpl extends PObjectImpl implements EventRoute
{
   /**
    * The serial version uid.
    *
    */
   private static final long serialVersionUID = 1L;
   /**
    * The default value of the '{@link #getEventBrokerID() <em>Event Broker ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getEventBrokerID()
    * @generated
    * @ordered
    */
   protected static final String EVENT_BROKER_ID_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getEventBrokerID() <em>Event Broker ID</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getEventBrokerID()
    * @generated
    * @ordered
    */
   protected String eventBrokerID = EVENT_BROKER_ID_EDEFAULT;

   /**
    * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getIpAddress()
    * @generated
    * @ordered
    */
   protected static final String IP_ADDRESS_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getIpAddress()
    * @generated
    * @ordered
    */
   protected String ipAddress = IP_ADDRESS_EDEFAULT;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected EventRouteImpl()
   {
      super();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.EVENT_ROUTE;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public String getEventBrokerID()
   {
      return eventBrokerID;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setEventBrokerID(String newEventBrokerID)
   {
      String oldEventBrokerID = eventBrokerID;
      eventBrokerID = newEventBrokerID;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldEventBrokerID, eventBrokerID));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public String getIpAddress()
   {
      return ipAddress;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setIpAddress(String newIpAddress)
   {
      String oldIpAddress = ipAddress;
      ipAddress = newIpAddress;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIpAddress, ipAddress));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case 6:
            return getEventBrokerID();
         case 7:
            return getIpAddress();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case 6:
            setEventBrokerID((String)newValue);
            return;
         case 7:
            setIpAddress((String)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case 6:
            setEventBrokerID(EVENT_BROKER_ID_EDEFAULT);
            return;
         case 7:
            setIpAddress(IP_ADDRESS_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case 6:
            return EVENT_BROKER_ID_EDEFAULT == null ? eventBrokerID != null : !EVENT_BROKER_ID_EDEFAULT.equals(eventBrokerID);
         case 7:
            return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public String toString()
   {
      if (eIsProxy()) return super.toString();

      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (eventBrokerID: ");
      result.append(eventBrokerID);
      result.append(", ipAddress: ");
      result.append(ipAddress);
      result.append(')');
      return result.toString();
   }

} //EventRouteImpl
