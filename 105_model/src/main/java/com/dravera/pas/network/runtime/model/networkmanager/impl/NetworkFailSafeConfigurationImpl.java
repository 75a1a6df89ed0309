/*
 * Holds three single-valued containment references (a fail-safe communication framework interface,
 * an SPDO configuration and a safe heartbeat configuration) as an EMF model object that owns those
 * children. Each public setter keeps both sides of the containment consistent. It detaches the
 * previous child with eInverseRemove and attaches the new one with eInverseAdd, then calls the
 * matching basicSet method, which stores the field and adds a SET notification to a shared chain.
 * The chain is dispatched once at the end. When a child is taken over by another container,
 * eInverseRemove clears the matching field here through basicSet without calling back into the
 * child. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs onto these typed
 * accessors.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Network Fail Safe Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkFailSafeConfigurationImpl#getFailSafeCommunicationFrameworkInterface <em>Fail Safe Communication Framework Interface</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkFailSafeConfigurationImpl#getSpdo_Configuration <em>Spdo Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkFailSafeConfigurationImpl#getSafeHeartbeatConfiguration <em>Safe Heartbeat Configuration</em>}</li>
 * </ul>
 */
public class NetworkFailSafeConfigurationImpl extends PObjectImpl implements NetworkFailSafeConfiguration
{
   private static final long serialVersionUID = 1L;

   /**
    * The cached value of the '{@link #getFailSafeCommunicationFrameworkInterface() <em>Fail Safe Communication Framework Interface</em>}' containment reference.
    */
   protected FailSafeCommunicationFrameworkInterface failSafeCommunicationFrameworkInterface;

   /**
    * The cached value of the '{@link #getSpdo_Configuration() <em>Spdo Configuration</em>}' containment reference.
    */
   protected SPDO_Configuration spdo_Configuration;

   /**
    * The cached value of the '{@link #getSafeHeartbeatConfiguration() <em>Safe Heartbeat Configuration</em>}' containment reference.
    */
   protected SafeHeartbeatConfiguration safeHeartbeatConfiguration;

   /**
    * Protected, so instances are created from this package or a subclass rather than by arbitrary
    * callers.
    */
   protected NetworkFailSafeConfigurationImpl()
   {
      super();
   }

   /**
    * EMF uses this metaclass to resolve the feature IDs handled by the reflective methods below.
    */
   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.NETWORK_FAIL_SAFE_CONFIGURATION;
   }

   public FailSafeCommunicationFrameworkInterface getFailSafeCommunicationFrameworkInterface()
   {
      return failSafeCommunicationFrameworkInterface;
   }

   /**
    * Only stores the field and queues a notification. It does not touch the child's container
    * pointer, so the caller must already have handled the inverse side, as the setter and
    * eInverseRemove do. The notification is not sent here: it is returned in the chain for the
    * caller to dispatch.
    */
   public NotificationChain basicSetFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface newFailSafeCommunicationFrameworkInterface, NotificationChain msgs)
   {
      FailSafeCommunicationFrameworkInterface oldFailSafeCommunicationFrameworkInterface = failSafeCommunicationFrameworkInterface;
      failSafeCommunicationFrameworkInterface = newFailSafeCommunicationFrameworkInterface;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE, oldFailSafeCommunicationFrameworkInterface, newFailSafeCommunicationFrameworkInterface);
         // An ENotificationImpl is itself a chain, so the first notification starts the chain and
         // later ones are appended to it.
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Children are compared by identity. Passing the object already held skips the inverse
    * bookkeeping but still sends a SET notification whose old and new values are the same object,
    * if anyone listens.
    */
   public void setFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface newFailSafeCommunicationFrameworkInterface)
   {
      if (newFailSafeCommunicationFrameworkInterface != failSafeCommunicationFrameworkInterface)
      {
         NotificationChain msgs = null;
         // The old child drops its container link. For feature ID f it receives
         // EOPPOSITE_FEATURE_BASE - f, which is the EMF encoding for a containment with no
         // explicit opposite reference, so the child knows which feature of this object held it.
         if (failSafeCommunicationFrameworkInterface != null)
            msgs = ((InternalEObject)failSafeCommunicationFrameworkInterface).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE, null, msgs);
         // Adopting the new child: under EMF's containment handling, a child that still sits in
         // another container is first removed from there, which clears that container's field.
         if (newFailSafeCommunicationFrameworkInterface != null)
            msgs = ((InternalEObject)newFailSafeCommunicationFrameworkInterface).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE, null, msgs);
         // The field is written only after both inverse updates, and this notification is appended
         // after theirs in the same chain.
         msgs = basicSetFailSafeCommunicationFrameworkInterface(newFailSafeCommunicationFrameworkInterface, msgs);
         // The chain is null when no object involved needed notifications. Otherwise every queued
         // notification is delivered here in one pass.
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE, newFailSafeCommunicationFrameworkInterface, newFailSafeCommunicationFrameworkInterface));
   }

   public SPDO_Configuration getSpdo_Configuration()
   {
      return spdo_Configuration;
   }

   /**
    * Follows the same contract as the framework-interface basicSet: it stores the field, queues a
    * notification and does no inverse handling.
    */
   public NotificationChain basicSetSpdo_Configuration(SPDO_Configuration newSpdo_Configuration, NotificationChain msgs)
   {
      SPDO_Configuration oldSpdo_Configuration = spdo_Configuration;
      spdo_Configuration = newSpdo_Configuration;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION, oldSpdo_Configuration, newSpdo_Configuration);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Same detach, attach, store and dispatch order as the framework-interface setter, applied to
    * the SPDO configuration feature.
    */
   public void setSpdo_Configuration(SPDO_Configuration newSpdo_Configuration)
   {
      if (newSpdo_Configuration != spdo_Configuration)
      {
         NotificationChain msgs = null;
         // Skipped when nothing is held yet, so the first assignment only attaches.
         if (spdo_Configuration != null)
            msgs = ((InternalEObject)spdo_Configuration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION, null, msgs);
         if (newSpdo_Configuration != null)
            msgs = ((InternalEObject)newSpdo_Configuration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION, null, msgs);
         msgs = basicSetSpdo_Configuration(newSpdo_Configuration, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION, newSpdo_Configuration, newSpdo_Configuration));
   }

   public SafeHeartbeatConfiguration getSafeHeartbeatConfiguration()
   {
      return safeHeartbeatConfiguration;
   }

   /**
    * Follows the same contract as the other basicSet methods: it stores the field and returns the
    * chain without dispatching it.
    */
   public NotificationChain basicSetSafeHeartbeatConfiguration(SafeHeartbeatConfiguration newSafeHeartbeatConfiguration, NotificationChain msgs)
   {
      SafeHeartbeatConfiguration oldSafeHeartbeatConfiguration = safeHeartbeatConfiguration;
      safeHeartbeatConfiguration = newSafeHeartbeatConfiguration;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION, oldSafeHeartbeatConfiguration, newSafeHeartbeatConfiguration);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Same containment handling for the heartbeat configuration. Passing null detaches the current
    * child and leaves the field empty.
    */
   public void setSafeHeartbeatConfiguration(SafeHeartbeatConfiguration newSafeHeartbeatConfiguration)
   {
      if (newSafeHeartbeatConfiguration != safeHeartbeatConfiguration)
      {
         NotificationChain msgs = null;
         if (safeHeartbeatConfiguration != null)
            msgs = ((InternalEObject)safeHeartbeatConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION, null, msgs);
         if (newSafeHeartbeatConfiguration != null)
            msgs = ((InternalEObject)newSafeHeartbeatConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION, null, msgs);
         msgs = basicSetSafeHeartbeatConfiguration(newSafeHeartbeatConfiguration, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION, newSafeHeartbeatConfiguration, newSafeHeartbeatConfiguration));
   }

   /**
    * EMF calls this on the container when a child leaves it. Using basicSet with null clears the
    * field without calling eInverseRemove on the child again, which would otherwise loop. Other
    * feature IDs go to the superclass.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE:
            return basicSetFailSafeCommunicationFrameworkInterface(null, msgs);
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION:
            return basicSetSpdo_Configuration(null, msgs);
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION:
            return basicSetSafeHeartbeatConfiguration(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * resolve is not used for these containment features, and each getter returns whatever child is
    * stored, null included.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE:
            return getFailSafeCommunicationFrameworkInterface();
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION:
            return getSpdo_Configuration();
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION:
            return getSafeHeartbeatConfiguration();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * A value of the wrong type throws ClassCastException, while null is accepted and detaches the
    * current child through the setter.
    */
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE:
            setFailSafeCommunicationFrameworkInterface((FailSafeCommunicationFrameworkInterface)newValue);
            return;
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION:
            setSpdo_Configuration((SPDO_Configuration)newValue);
            return;
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION:
            setSafeHeartbeatConfiguration((SafeHeartbeatConfiguration)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Unsetting means setting null through the public setter, so the old child is detached and
    * listeners are notified.
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE:
            setFailSafeCommunicationFrameworkInterface((FailSafeCommunicationFrameworkInterface)null);
            return;
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION:
            setSpdo_Configuration((SPDO_Configuration)null);
            return;
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION:
            setSafeHeartbeatConfiguration((SafeHeartbeatConfiguration)null);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * A containment counts as set exactly when a child is held, so eUnset followed by eIsSet gives
    * false.
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE:
            return failSafeCommunicationFrameworkInterface != null;
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION:
            return spdo_Configuration != null;
         case NetworkmanagerPackage.NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION:
            return safeHeartbeatConfiguration != null;
      }
      return super.eIsSet(featureID);
   }

} //NetworkFailSafeConfigurationImpl
