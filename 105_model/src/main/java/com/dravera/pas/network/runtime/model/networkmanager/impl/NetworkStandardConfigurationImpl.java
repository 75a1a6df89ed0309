/*
 * Holds three single-valued containment references: a PDO configuration, an event routing and a
 * standard communication framework interface, each owned by this object. Every reference uses the
 * same two-step update. The public setter detaches the old child and attaches the new one through
 * EMF inverse calls. It then hands the field change to its basicSet method and dispatches all
 * collected notifications together at the end. The reflective eGet, eSet, eUnset and eIsSet
 * methods map the package feature IDs onto those accessors. eInverseRemove lets a departing child
 * clear the matching field without repeating the inverse calls.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Network Standard Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkStandardConfigurationImpl#getPdo_Configuration <em>Pdo Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkStandardConfigurationImpl#getEventRouting <em>Event Routing</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkStandardConfigurationImpl#getStandardCommunicationFrameworkInterface <em>Standard Communication Framework Interface</em>}</li>
 * </ul>
 */
public class NetworkStandardConfigurationImpl extends PObjectImpl implements NetworkStandardConfiguration
{
   private static final long serialVersionUID = 1L;

   /**
    * The cached value of the '{@link #getPdo_Configuration() <em>Pdo Configuration</em>}' containment reference.
    */
   protected PDO_Configuration pdo_Configuration;

   /**
    * The cached value of the '{@link #getEventRouting() <em>Event Routing</em>}' containment reference.
    */
   protected EventRouting eventRouting;

   /**
    * The cached value of the '{@link #getStandardCommunicationFrameworkInterface() <em>Standard Communication Framework Interface</em>}' containment reference.
    */
   protected StandardCommunicationFrameworkInterface standardCommunicationFrameworkInterface;

   /**
    * Protected, so only the package and subclasses can construct it; all three references start as
    * null.
    */
   protected NetworkStandardConfigurationImpl()
   {
      super();
   }

   /**
    * Supplies the EClass returned by eClass() when no dynamic class is set, which ties this object
    * to the NETWORK_STANDARD_CONFIGURATION feature IDs used in the switches below.
    */
   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.NETWORK_STANDARD_CONFIGURATION;
   }

   /**
    * Reads the field directly without proxy resolution; null until a child has been set.
    */
   public PDO_Configuration getPdo_Configuration()
   {
      return pdo_Configuration;
   }

   /**
    * Swaps the field and, when listeners exist, queues a SET notification carrying old and new
    * values in the chain instead of firing it, so it can be delivered together with the children's
    * notifications. It does no container bookkeeping itself, so callers must already have made the
    * inverse calls on the children, or be the child's own removal path. The returned chain is
    * created here when msgs is null and a notification is needed, and stays null otherwise.
    */
   public NotificationChain basicSetPdo_Configuration(PDO_Configuration newPdo_Configuration, NotificationChain msgs)
   {
      PDO_Configuration oldPdo_Configuration = pdo_Configuration;
      pdo_Configuration = newPdo_Configuration;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION, oldPdo_Configuration, newPdo_Configuration);
         // Start a chain with this notification when none was passed in, otherwise append, so one
         // dispatch delivers all of them in order.
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Replaces the contained PDO configuration, keeping the container links of both the outgoing
    * and the incoming child consistent before the field itself changes.
    */
   public void setPdo_Configuration(PDO_Configuration newPdo_Configuration)
   {
      // Identity comparison: only a different instance triggers the container updates, and null
      // counts as different from any child. Setting the same instance again only sends a SET
      // notification whose old and new values are equal.
      if (newPdo_Configuration != pdo_Configuration)
      {
         NotificationChain msgs = null;
         // Detach the old child first; the negative ID (EOPPOSITE_FEATURE_BASE minus the feature
         // ID) marks a containment without an opposite feature, so the child simply drops its
         // container link to this object.
         if (pdo_Configuration != null)
            msgs = ((InternalEObject)pdo_Configuration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION, null, msgs);
         // Attach the new child and make this object its container; EMF removes a child that is
         // still held by another container from that container as part of this call.
         if (newPdo_Configuration != null)
            msgs = ((InternalEObject)newPdo_Configuration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION, null, msgs);
         // Only now update the field, so its SET notification is appended after those raised by
         // the children.
         msgs = basicSetPdo_Configuration(newPdo_Configuration, msgs);
         // Deliver everything at once, after both sides agree; a null chain means no listener
         // needed any notification.
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION, newPdo_Configuration, newPdo_Configuration));
   }

   /**
    * Returns the stored event routing, null until set.
    */
   public EventRouting getEventRouting()
   {
      return eventRouting;
   }

   /**
    * Same queue-only update as the PDO configuration, for the event routing field; it leaves
    * container links untouched.
    */
   public NotificationChain basicSetEventRouting(EventRouting newEventRouting, NotificationChain msgs)
   {
      EventRouting oldEventRouting = eventRouting;
      eventRouting = newEventRouting;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING, oldEventRouting, newEventRouting);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Moves ownership of the event routing: the old child loses this container, the new one gains
    * it, then the field changes and notifications are dispatched.
    */
   public void setEventRouting(EventRouting newEventRouting)
   {
      if (newEventRouting != eventRouting)
      {
         NotificationChain msgs = null;
         if (eventRouting != null)
            msgs = ((InternalEObject)eventRouting).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING, null, msgs);
         if (newEventRouting != null)
            msgs = ((InternalEObject)newEventRouting).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING, null, msgs);
         msgs = basicSetEventRouting(newEventRouting, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING, newEventRouting, newEventRouting));
   }

   /**
    * Returns the stored framework interface, null until set.
    */
   public StandardCommunicationFrameworkInterface getStandardCommunicationFrameworkInterface()
   {
      return standardCommunicationFrameworkInterface;
   }

   /**
    * Field swap plus queued SET notification for the framework interface; the caller is
    * responsible for the inverse calls.
    */
   public NotificationChain basicSetStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface newStandardCommunicationFrameworkInterface, NotificationChain msgs)
   {
      StandardCommunicationFrameworkInterface oldStandardCommunicationFrameworkInterface = standardCommunicationFrameworkInterface;
      standardCommunicationFrameworkInterface = newStandardCommunicationFrameworkInterface;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE, oldStandardCommunicationFrameworkInterface, newStandardCommunicationFrameworkInterface);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Same detach, attach, update and dispatch sequence as the other two setters, applied to the
    * framework interface.
    */
   public void setStandardCommunicationFrameworkInterface(StandardCommunicationFrameworkInterface newStandardCommunicationFrameworkInterface)
   {
      if (newStandardCommunicationFrameworkInterface != standardCommunicationFrameworkInterface)
      {
         NotificationChain msgs = null;
         if (standardCommunicationFrameworkInterface != null)
            msgs = ((InternalEObject)standardCommunicationFrameworkInterface).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE, null, msgs);
         if (newStandardCommunicationFrameworkInterface != null)
            msgs = ((InternalEObject)newStandardCommunicationFrameworkInterface).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE, null, msgs);
         msgs = basicSetStandardCommunicationFrameworkInterface(newStandardCommunicationFrameworkInterface, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE, newStandardCommunicationFrameworkInterface, newStandardCommunicationFrameworkInterface));
   }

   /**
    * Called by a child that is leaving this container, for example when it is added to another
    * owner. Clearing the field through basicSet keeps the notification in the caller's chain and
    * avoids calling back into the child.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION:
            return basicSetPdo_Configuration(null, msgs);
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING:
            return basicSetEventRouting(null, msgs);
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE:
            return basicSetStandardCommunicationFrameworkInterface(null, msgs);
      }
      // Feature IDs not handled here go to PObjectImpl for any inherited features.
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * Reflective read by feature ID; resolve and coreType are ignored for these three references
    * because the getters return the fields as stored.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION:
            return getPdo_Configuration();
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING:
            return getEventRouting();
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE:
            return getStandardCommunicationFrameworkInterface();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Reflective write that goes through the public setters, so container links and notifications
    * behave as in direct calls. newValue must be null or of the feature's type, otherwise the cast
    * throws ClassCastException.
    */
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION:
            setPdo_Configuration((PDO_Configuration)newValue);
            return;
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING:
            setEventRouting((EventRouting)newValue);
            return;
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE:
            setStandardCommunicationFrameworkInterface((StandardCommunicationFrameworkInterface)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Unsetting a reference sets it to null, which detaches the current child and makes eIsSet
    * report false.
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION:
            setPdo_Configuration((PDO_Configuration)null);
            return;
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING:
            setEventRouting((EventRouting)null);
            return;
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE:
            setStandardCommunicationFrameworkInterface((StandardCommunicationFrameworkInterface)null);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * A reference counts as set exactly when it is non-null, which keeps eIsSet consistent with
    * eUnset.
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION:
            return pdo_Configuration != null;
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING:
            return eventRouting != null;
         case NetworkmanagerPackage.NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE:
            return standardCommunicationFrameworkInterface != null;
      }
      return super.eIsSet(featureID);
   }

} //NetworkStandardConfigurationImpl
