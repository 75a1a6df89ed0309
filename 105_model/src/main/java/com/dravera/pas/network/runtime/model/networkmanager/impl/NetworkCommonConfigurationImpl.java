package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Network Common Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkCommonConfigurationImpl#getNetworkStandardConfiguration <em>Network Standard Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkCommonConfigurationImpl#getNetworkFailSafeConfiguration <em>Network Fail Safe Configuration</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NetworkCommonConfigurationImpl extends PObjectImpl implements NetworkCommonConfiguration
{
   /**
    * The serial version uid.
    *
    */
   private static final long serialVersionUID = 1L;
   /**
    * The cached value of the '{@link #getNetworkStandardConfiguration() <em>Network Standard Configuration</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getNetworkStandardConfiguration()
    * @generated
    * @ordered
    */
   protected NetworkStandardConfiguration networkStandardConfiguration;

   /**
    * The cached value of the '{@link #getNetworkFailSafeConfiguration() <em>Network Fail Safe Configuration</em>}' containment reference.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getNetworkFailSafeConfiguration()
    * @generated
    * @ordered
    */
   protected NetworkFailSafeConfiguration networkFailSafeConfiguration;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected NetworkCommonConfigurationImpl()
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
      return NetworkmanagerPackage.Literals.NETWORK_COMMON_CONFIGURATION;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public NetworkStandardConfiguration getNetworkStandardConfiguration()
   {
      return networkStandardConfiguration;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public NotificationChain basicSetNetworkStandardConfiguration(NetworkStandardConfiguration newNetworkStandardConfiguration, NotificationChain msgs)
   {
      NetworkStandardConfiguration oldNetworkStandardConfiguration = networkStandardConfiguration;
      networkStandardConfiguration = newNetworkStandardConfiguration;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldNetworkStandardConfiguration, newNetworkStandardConfiguration);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setNetworkStandardConfiguration(NetworkStandardConfiguration newNetworkStandardConfiguration)
   {
      if (newNetworkStandardConfiguration != networkStandardConfiguration)
      {
         NotificationChain msgs = null;
         if (networkStandardConfiguration != null)
            msgs = ((InternalEObject)networkStandardConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
         if (newNetworkStandardConfiguration != null)
            msgs = ((InternalEObject)newNetworkStandardConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
         msgs = basicSetNetworkStandardConfiguration(newNetworkStandardConfiguration, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, newNetworkStandardConfiguration, newNetworkStandardConfiguration));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public NetworkFailSafeConfiguration getNetworkFailSafeConfiguration()
   {
      return networkFailSafeConfiguration;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public NotificationChain basicSetNetworkFailSafeConfiguration(NetworkFailSafeConfiguration newNetworkFailSafeConfiguration, NotificationChain msgs)
   {
      NetworkFailSafeConfiguration oldNetworkFailSafeConfiguration = networkFailSafeConfiguration;
      networkFailSafeConfiguration = newNetworkFailSafeConfiguration;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldNetworkFailSafeConfiguration, newNetworkFailSafeConfiguration);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setNetworkFailSafeConfiguration(NetworkFailSafeConfiguration newNetworkFailSafeConfiguration)
   {
      if (newNetworkFailSafeConfiguration != networkFailSafeConfiguration)
      {
         NotificationChain msgs = null;
         if (networkFailSafeConfiguration != null)
            msgs = ((InternalEObject)networkFailSafeConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
         if (newNetworkFailSafeConfiguration != null)
            msgs = ((InternalEObject)newNetworkFailSafeConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
         msgs = basicSetNetworkFailSafeConfiguration(newNetworkFailSafeConfiguration, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, newNetworkFailSafeConfiguration, newNetworkFailSafeConfiguration));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case 6:
            return basicSetNetworkStandardConfiguration(null, msgs);
         case 7:
            return basicSetNetworkFailSafeConfiguration(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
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
            return getNetworkStandardConfiguration();
         case 7:
            return getNetworkFailSafeConfiguration();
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
            setNetworkStandardConfiguration((NetworkStandardConfiguration)newValue);
            return;
         case 7:
            setNetworkFailSafeConfiguration((NetworkFailSafeConfiguration)newValue);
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
            setNetworkStandardConfiguration((NetworkStandardConfiguration)null);
            return;
         case 7:
            setNetworkFailSafeConfiguration((NetworkFailSafeConfiguration)null);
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
            return networkStandardConfiguration != null;
         case 7:
            return networkFailSafeConfiguration != null;
      }
      return super.eIsSet(featureID);
   }

} //NetworkCommonConfigurationImpl
