package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.SntpConfiguration;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Sntp Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.device.model.device.impl.SntpConfigurationImpl#getSntpClientEnabled <em>Sntp Client
 * Enabled</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.SntpConfigurationImpl#getSntpClientIpv4Address <em>Sntp Client Ipv4
 * Address</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.SntpConfigurationImpl#getSntpClientPort <em>Sntp Client Port</em>}</li>
 * <li>{@link com.dravera.pas.device.model.device.impl.SntpConfigurationImpl#getSntpServerEnabled <em>Sntp Server
 * Enabled</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SntpConfigurationImpl extends EObjectImpl implements SntpConfiguration {
   /**
    * The default value of the '{@link #getSntpClientEnabled() <em>Sntp Client Enabled</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpClientEnabled()
    * @generated
    * @ordered
    */
   protected static final int SNTP_CLIENT_ENABLED_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSntpClientEnabled() <em>Sntp Client Enabled</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpClientEnabled()
    * @generated
    * @ordered
    */
   protected int sntpClientEnabled = SNTP_CLIENT_ENABLED_EDEFAULT;

   /**
    * The default value of the '{@link #getSntpClientIpv4Address() <em>Sntp Client Ipv4 Address</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpClientIpv4Address()
    * @generated
    * @ordered
    */
   protected static final String SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getSntpClientIpv4Address() <em>Sntp Client Ipv4 Address</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpClientIpv4Address()
    * @generated
    * @ordered
    */
   protected String sntpClientIpv4Address = SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT;

   /**
    * The default value of the '{@link #getSntpClientPort() <em>Sntp Client Port</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpClientPort()
    * @generated
    * @ordered
    */
   protected static final int SNTP_CLIENT_PORT_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSntpClientPort() <em>Sntp Client Port</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpClientPort()
    * @generated
    * @ordered
    */
   protected int sntpClientPort = SNTP_CLIENT_PORT_EDEFAULT;

   /**
    * The default value of the '{@link #getSntpServerEnabled() <em>Sntp Server Enabled</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpServerEnabled()
    * @generated
    * @ordered
    */
   protected static final int SNTP_SERVER_ENABLED_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getSntpServerEnabled() <em>Sntp Server Enabled</em>}' attribute. <!--
    * begin-user-doc --> <!-- end-user-doc -->
    *
    * @see #getSntpServerEnabled()
    * @generated
    * @ordered
    */
   protected int sntpServerEnabled = SNTP_SERVER_ENABLED_EDEFAULT;

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   protected SntpConfigurationImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   protected EClass eStaticClass() {
      return DevicePackage.Literals.SNTP_CONFIGURATION;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public int getSntpClientEnabled() {
      return this.sntpClientEnabled;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void setSntpClientEnabled(final int newSntpClientEnabled) {
      final int oldSntpClientEnabled = this.sntpClientEnabled;
      this.sntpClientEnabled = newSntpClientEnabled;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED,
               oldSntpClientEnabled, this.sntpClientEnabled));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public String getSntpClientIpv4Address() {
      return this.sntpClientIpv4Address;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void setSntpClientIpv4Address(final String newSntpClientIpv4Address) {
      final String oldSntpClientIpv4Address = this.sntpClientIpv4Address;
      this.sntpClientIpv4Address = newSntpClientIpv4Address;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET,
               DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS, oldSntpClientIpv4Address, this.sntpClientIpv4Address));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public int getSntpClientPort() {
      return this.sntpClientPort;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void setSntpClientPort(final int newSntpClientPort) {
      final int oldSntpClientPort = this.sntpClientPort;
      this.sntpClientPort = newSntpClientPort;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT,
               oldSntpClientPort, this.sntpClientPort));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public int getSntpServerEnabled() {
      return this.sntpServerEnabled;
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void setSntpServerEnabled(final int newSntpServerEnabled) {
      final int oldSntpServerEnabled = this.sntpServerEnabled;
      this.sntpServerEnabled = newSntpServerEnabled;
      if (this.eNotificationRequired()) {
         this.eNotify(new ENotificationImpl(this, Notification.SET, DevicePackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED,
               oldSntpServerEnabled, this.sntpServerEnabled));
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      switch (featureID) {
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
            return this.getSntpClientEnabled();
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
            return this.getSntpClientIpv4Address();
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
            return this.getSntpClientPort();
         case DevicePackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
            return this.getSntpServerEnabled();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void eSet(final int featureID, final Object newValue) {
      switch (featureID) {
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
            this.setSntpClientEnabled((Integer) newValue);
            return;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
            this.setSntpClientIpv4Address((String) newValue);
            return;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
            this.setSntpClientPort((Integer) newValue);
            return;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
            this.setSntpServerEnabled((Integer) newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public void eUnset(final int featureID) {
      switch (featureID) {
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
            this.setSntpClientEnabled(SNTP_CLIENT_ENABLED_EDEFAULT);
            return;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
            this.setSntpClientIpv4Address(SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT);
            return;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
            this.setSntpClientPort(SNTP_CLIENT_PORT_EDEFAULT);
            return;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
            this.setSntpServerEnabled(SNTP_SERVER_ENABLED_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public boolean eIsSet(final int featureID) {
      switch (featureID) {
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
            return this.sntpClientEnabled != SNTP_CLIENT_ENABLED_EDEFAULT;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
            return SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT == null ? this.sntpClientIpv4Address != null
                  : !SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT.equals(this.sntpClientIpv4Address);
         case DevicePackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
            return this.sntpClientPort != SNTP_CLIENT_PORT_EDEFAULT;
         case DevicePackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
            return this.sntpServerEnabled != SNTP_SERVER_ENABLED_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    *
    * @generated
    */
   @Override
   public String toString() {
      if (this.eIsProxy()) {
         return super.toString();
      }

      final StringBuilder result = new StringBuilder(super.toString());
      result.append(" (sntpClientEnabled: "); //$NON-NLS-1$
      result.append(this.sntpClientEnabled);
      result.append(", sntpClientIpv4Address: "); //$NON-NLS-1$
      result.append(this.sntpClientIpv4Address);
      result.append(", sntpClientPort: "); //$NON-NLS-1$
      result.append(this.sntpClientPort);
      result.append(", sntpServerEnabled: "); //$NON-NLS-1$
      result.append(this.sntpServerEnabled);
      result.append(')');
      return result.toString();
   }

}
