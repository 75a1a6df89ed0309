package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Expected Response</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ExpectedResponseImpl#getShbPacketNumber <em>Shb Packet Number</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ExpectedResponseImpl#getMaximumDelay <em>Maximum Delay</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ExpectedResponseImpl#getResponsePid <em>Response Pid</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ExpectedResponseImpl#getResponseSenderSid <em>Response Sender Sid</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.ExpectedResponseImpl#getSenderIpAddress <em>Sender Ip Address</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ExpectedResponseImpl extends PObjectImpl implements ExpectedResponse
{
   /**
    * The serial version uid.
    *
    */
   private static final long serialVersionUID = 1L;
   /**
    * The default value of the '{@link #getShbPacketNumber() <em>Shb Packet Number</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getShbPacketNumber()
    * @generated
    * @ordered
    */
   protected static final int SHB_PACKET_NUMBER_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getShbPacketNumber() <em>Shb Packet Number</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getShbPacketNumber()
    * @generated
    * @ordered
    */
   protected int shbPacketNumber = SHB_PACKET_NUMBER_EDEFAULT;

   /**
    * The default value of the '{@link #getMaximumDelay() <em>Maximum Delay</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getMaximumDelay()
    * @generated
    * @ordered
    */
   protected static final long MAXIMUM_DELAY_EDEFAULT = 0L;

   /**
    * The cached value of the '{@link #getMaximumDelay() <em>Maximum Delay</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getMaximumDelay()
    * @generated
    * @ordered
    */
   protected long maximumDelay = MAXIMUM_DELAY_EDEFAULT;

   /**
    * The default value of the '{@link #getResponsePid() <em>Response Pid</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getResponsePid()
    * @generated
    * @ordered
    */
   protected static final int RESPONSE_PID_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getResponsePid() <em>Response Pid</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getResponsePid()
    * @generated
    * @ordered
    */
   protected int responsePid = RESPONSE_PID_EDEFAULT;

   /**
    * The default value of the '{@link #getResponseSenderSid() <em>Response Sender Sid</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getResponseSenderSid()
    * @generated
    * @ordered
    */
   protected static final int RESPONSE_SENDER_SID_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getResponseSenderSid() <em>Response Sender Sid</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getResponseSenderSid()
    * @generated
    * @ordered
    */
   protected int responseSenderSid = RESPONSE_SENDER_SID_EDEFAULT;

   /**
    * The default value of the '{@link #getSenderIpAddress() <em>Sender Ip Address</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSenderIpAddress()
    * @generated
    * @ordered
    */
   protected static final String SENDER_IP_ADDRESS_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getSenderIpAddress() <em>Sender Ip Address</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getSenderIpAddress()
    * @generated
    * @ordered
    */
   protected String senderIpAddress = SENDER_IP_ADDRESS_EDEFAULT;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected ExpectedResponseImpl()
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
      return NetworkmanagerPackage.Literals.EXPECTED_RESPONSE;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public int getShbPacketNumber()
   {
      return shbPacketNumber;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setShbPacketNumber(int newShbPacketNumber)
   {
      int oldShbPacketNumber = shbPacketNumber;
      shbPacketNumber = newShbPacketNumber;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldShbPacketNumber, shbPacketNumber));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public long getMaximumDelay()
   {
      return maximumDelay;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setMaximumDelay(long newMaximumDelay)
   {
      long oldMaximumDelay = maximumDelay;
      maximumDelay = newMaximumDelay;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldMaximumDelay, maximumDelay));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public int getResponsePid()
   {
      return responsePid;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setResponsePid(int newResponsePid)
   {
      int oldResponsePid = responsePid;
      responsePid = newResponsePid;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8, oldResponsePid, responsePid));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public int getResponseSenderSid()
   {
      return responseSenderSid;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setResponseSenderSid(int newResponseSenderSid)
   {
      int oldResponseSenderSid = responseSenderSid;
      responseSenderSid = newResponseSenderSid;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldResponseSenderSid, responseSenderSid));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public String getSenderIpAddress()
   {
      return senderIpAddress;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setSenderIpAddress(String newSenderIpAddress)
   {
      String oldSenderIpAddress = senderIpAddress;
      senderIpAddress = newSenderIpAddress;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSenderIpAddress, senderIpAddress));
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
            return getShbPacketNumber();
         case 7:
            return getMaximumDelay();
         case 8:
            return getResponsePid();
         case 9:
            return getResponseSenderSid();
         case 10:
            return getSenderIpAddress();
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
            setShbPacketNumber((Integer)newValue);
            return;
         case 7:
            setMaximumDelay((Long)newValue);
            return;
         case 8:
            setResponsePid((Integer)newValue);
            return;
         case 9:
            setResponseSenderSid((Integer)newValue);
            return;
         case 10:
            setSenderIpAddress((String)newValue);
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
            setShbPacketNumber(SHB_PACKET_NUMBER_EDEFAULT);
            return;
         case 7:
            setMaximumDelay(MAXIMUM_DELAY_EDEFAULT);
            return;
         case 8:
            setResponsePid(RESPONSE_PID_EDEFAULT);
            return;
         case 9:
            setResponseSenderSid(RESPONSE_SENDER_SID_EDEFAULT);
            return;
         case 10:
            setSenderIpAddress(SENDER_IP_ADDRESS_EDEFAULT);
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
            return shbPacketNumber != SHB_PACKET_NUMBER_EDEFAULT;
         case 7:
            return maximumDelay != MAXIMUM_DELAY_EDEFAULT;
         case 8:
            return responsePid != RESPONSE_PID_EDEFAULT;
         case 9:
            return responseSenderSid != RESPONSE_SENDER_SID_EDEFAULT;
         case 10:
            return SENDER_IP_ADDRESS_EDEFAULT == null ? senderIpAddress != null : !SENDER_IP_ADDRESS_EDEFAULT.equals(senderIpAddress);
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
      result.append(" (shbPacketNumber: ");
      result.append(shbPacketNumber);
      result.append(", maximumDelay: ");
      result.append(maximumDelay);
      result.append(", responsePid: ");
      result.append(responsePid);
      result.append(", responseSenderSid: ");
      result.append(responseSenderSid);
      result.append(", senderIpAddress: ");
      result.append(senderIpAddress);
      result.append(')');
      return result.toString();
   }

} //ExpectedResponseImpl
