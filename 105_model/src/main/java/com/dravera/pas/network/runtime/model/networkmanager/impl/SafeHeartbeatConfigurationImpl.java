/*
 * Groups the safe heartbeat settings: two containment lists of consumers and expected responses,
 * one contained producer configuration, and a long timer tolerance that defaults to 0. The lists
 * are containment lists created on first access. The producer reference has a setter that detaches
 * and attaches children and batches their notifications, while the tolerance setter notifies
 * directly. The reflective eGet, eSet, eUnset and eIsSet methods switch over all four feature IDs.
 * eInverseRemove handles both list elements and the single child when they leave this container.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Safe Heartbeat Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConfigurationImpl#getSafeHeartbeatConsumerList <em>Safe Heartbeat Consumer List</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConfigurationImpl#getExpectedResponseList <em>Expected Response List</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConfigurationImpl#getShbProducerConfiguration <em>Shb Producer Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SafeHeartbeatConfigurationImpl#getTimerTolerance <em>Timer Tolerance</em>}</li>
 * </ul>
 */
public class SafeHeartbeatConfigurationImpl extends PObjectImpl implements SafeHeartbeatConfiguration
{
   private static final long serialVersionUID = 1L;

   /**
    * The cached value of the '{@link #getSafeHeartbeatConsumerList() <em>Safe Heartbeat Consumer List</em>}' containment reference list.
    */
   protected EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList;

   /**
    * The cached value of the '{@link #getExpectedResponseList() <em>Expected Response List</em>}' containment reference list.
    */
   protected EList<ExpectedResponse> expectedResponseList;

   /**
    * The cached value of the '{@link #getShbProducerConfiguration() <em>Shb Producer Configuration</em>}' containment reference.
    */
   protected SHB_ProducerConfiguration shbProducerConfiguration;

   /**
    * The default value of the '{@link #getTimerTolerance() <em>Timer Tolerance</em>}' attribute.
    */
   protected static final long TIMER_TOLERANCE_EDEFAULT = 0L;

   /**
    * The cached value of the '{@link #getTimerTolerance() <em>Timer Tolerance</em>}' attribute.
    */
   protected long timerTolerance = TIMER_TOLERANCE_EDEFAULT;

   protected SafeHeartbeatConfigurationImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.SAFE_HEARTBEAT_CONFIGURATION;
   }

   /**
    * Created on first read and never replaced afterwards; the list becomes the container link for
    * every consumer added to it.
    */
   public EList<SafeHeartbeatConsumer> getSafeHeartbeatConsumerList()
   {
      if (safeHeartbeatConsumerList == null)
      {
         safeHeartbeatConsumerList = new EObjectContainmentEList<SafeHeartbeatConsumer>(SafeHeartbeatConsumer.class, this, NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST);
      }
      return safeHeartbeatConsumerList;
   }

   /**
    * Same lazy pattern for expected responses, bound to its own feature ID so the list's
    * notifications identify this feature.
    */
   public EList<ExpectedResponse> getExpectedResponseList()
   {
      if (expectedResponseList == null)
      {
         expectedResponseList = new EObjectContainmentEList<ExpectedResponse>(ExpectedResponse.class, this, NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST);
      }
      return expectedResponseList;
   }

   /**
    * Returns the stored producer configuration, null until one is set.
    */
   public SHB_ProducerConfiguration getShbProducerConfiguration()
   {
      return shbProducerConfiguration;
   }

   /**
    * Changes only the field and queues a SET notification in msgs when listeners exist. It leaves
    * the child's container link alone, so outside eInverseRemove it must follow the inverse calls
    * that setShbProducerConfiguration makes.
    */
   public NotificationChain basicSetShbProducerConfiguration(SHB_ProducerConfiguration newShbProducerConfiguration, NotificationChain msgs)
   {
      SHB_ProducerConfiguration oldShbProducerConfiguration = shbProducerConfiguration;
      shbProducerConfiguration = newShbProducerConfiguration;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION, oldShbProducerConfiguration, newShbProducerConfiguration);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Moves ownership of the producer configuration: the old one loses this container, the new one
    * gains it, then the field changes.
    */
   public void setShbProducerConfiguration(SHB_ProducerConfiguration newShbProducerConfiguration)
   {
      // Compared by identity; setting the same instance again skips the container work and only
      // sends a SET notification with equal old and new values.
      if (newShbProducerConfiguration != shbProducerConfiguration)
      {
         NotificationChain msgs = null;
         // Clear the old child's container link before attaching the new one, so both sides agree
         // when listeners are notified.
         if (shbProducerConfiguration != null)
            msgs = ((InternalEObject)shbProducerConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION, null, msgs);
         if (newShbProducerConfiguration != null)
            msgs = ((InternalEObject)newShbProducerConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION, null, msgs);
         // The field's own notification is appended last, after those raised by the children.
         msgs = basicSetShbProducerConfiguration(newShbProducerConfiguration, msgs);
         // One dispatch at the end, so listeners only observe the fully updated state.
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION, newShbProducerConfiguration, newShbProducerConfiguration));
   }

   /**
    * Returns the raw tolerance value, 0 by default.
    */
   public long getTimerTolerance()
   {
      return timerTolerance;
   }

   /**
    * No equality check, so every call notifies when listeners are attached; any long is accepted,
    * including negative values.
    */
   public void setTimerTolerance(long newTimerTolerance)
   {
      long oldTimerTolerance = timerTolerance;
      timerTolerance = newTimerTolerance;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE, oldTimerTolerance, timerTolerance));
   }

   /**
    * Covers both list features and the single reference. List elements are taken out by
    * basicRemove; the producer configuration is dropped by setting the field to null without
    * calling back into it.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST:
            return ((InternalEList<?>)getSafeHeartbeatConsumerList()).basicRemove(otherEnd, msgs);
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST:
            return ((InternalEList<?>)getExpectedResponseList()).basicRemove(otherEnd, msgs);
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION:
            return basicSetShbProducerConfiguration(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * The tolerance comes back boxed as a Long; the list features return the live lists.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST:
            return getSafeHeartbeatConsumerList();
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST:
            return getExpectedResponseList();
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION:
            return getShbProducerConfiguration();
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE:
            return getTimerTolerance();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * newValue must match the feature: a Collection for the lists, an SHB_ProducerConfiguration or
    * null for the reference, and a non-null Long for the tolerance, where an Integer fails the
    * cast.
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST:
            // Clearing first removes every current consumer, so any consumer that is not in the
            // new collection loses this container.
            getSafeHeartbeatConsumerList().clear();
            getSafeHeartbeatConsumerList().addAll((Collection<? extends SafeHeartbeatConsumer>)newValue);
            return;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST:
            getExpectedResponseList().clear();
            getExpectedResponseList().addAll((Collection<? extends ExpectedResponse>)newValue);
            return;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION:
            setShbProducerConfiguration((SHB_ProducerConfiguration)newValue);
            return;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE:
            setTimerTolerance((Long)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Resets each feature to its empty state: lists are cleared, the reference is set to null and
    * the tolerance to 0L.
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST:
            getSafeHeartbeatConsumerList().clear();
            return;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST:
            getExpectedResponseList().clear();
            return;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION:
            setShbProducerConfiguration((SHB_ProducerConfiguration)null);
            return;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE:
            setTimerTolerance(TIMER_TOLERANCE_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * Example: a tolerance of 0 reads false and 50 reads true; lists count only when non-empty, and
    * the reference only when non-null.
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST:
            return safeHeartbeatConsumerList != null && !safeHeartbeatConsumerList.isEmpty();
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST:
            return expectedResponseList != null && !expectedResponseList.isEmpty();
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION:
            return shbProducerConfiguration != null;
         case NetworkmanagerPackage.SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE:
            return timerTolerance != TIMER_TOLERANCE_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString()
   {
      // A proxy prints only the inherited form.
      if (eIsProxy()) return super.toString();

      // Only the attribute is printed, and the contained children are left out; a tolerance of 50
      // gives the inherited string followed by " (timerTolerance: 50)".
      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (timerTolerance: ");
      result.append(timerTolerance);
      result.append(')');
      return result.toString();
   }

} //SafeHeartbeatConfigurationImpl
