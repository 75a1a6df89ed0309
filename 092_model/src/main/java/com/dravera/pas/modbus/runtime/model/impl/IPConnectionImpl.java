/*
 * Holds the settings of one IP connection as an EMF model object: an address string, a local port,
 * two reception flags, and two contained children, a Multicast and a CommunicationPartner. Each
 * setter stores the value first and then, when listeners are attached, sends a SET notification
 * tagged with a feature id from 6 to 11. The reflective eGet, eSet, eUnset and eIsSet map those
 * ids onto the typed accessors and pass any other id to PObjectImpl. The getters for both children
 * create a child on first read. The setters for the children keep the child's container link in
 * step through eInverseRemove and eInverseAdd, then send all collected notifications in one
 * dispatch.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.Multicast;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>IP Connection</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.IPConnectionImpl#getIpAddress <em>Ip Address</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.IPConnectionImpl#getLocalPort <em>Local Port</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.IPConnectionImpl#isBroadcastReceptionEnabled <em>Broadcast Reception Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.IPConnectionImpl#getMulticast <em>Multicast</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.IPConnectionImpl#isLoopbackReceptionEnabled <em>Loopback Reception Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.IPConnectionImpl#getCommunicationPartner <em>Communication Partner</em>}</li>
 * </ul>
 * </p>
 */
public class IPConnectionImpl extends PObjectImpl implements IPConnection {

   private static final long serialVersionUID = 1L;

   /**
    * The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
    *
    * @see #getIpAddress()
    */
   protected static final String IP_ADDRESS_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
    *
    * @see #getIpAddress()
    */
   protected String ipAddress = IP_ADDRESS_EDEFAULT;

   /**
    * The default value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute.
    *
    * @see #getLocalPort()
    */
   protected static final int LOCAL_PORT_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute.
    *
    * @see #getLocalPort()
    */
   protected int localPort = LOCAL_PORT_EDEFAULT;

   /**
    * The default value of the '{@link #isBroadcastReceptionEnabled() <em>Broadcast Reception Enabled</em>}' attribute.
    *
    * @see #isBroadcastReceptionEnabled()
    */
   protected static final boolean BROADCAST_RECEPTION_ENABLED_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isBroadcastReceptionEnabled() <em>Broadcast Reception Enabled</em>}' attribute.
    *
    * @see #isBroadcastReceptionEnabled()
    */
   protected boolean broadcastReceptionEnabled = BROADCAST_RECEPTION_ENABLED_EDEFAULT;

   /**
    * The cached value of the '{@link #getMulticast() <em>Multicast</em>}' containment reference.
    *
    * @see #getMulticast()
    */
   protected Multicast multicast;

   /**
    * The default value of the '{@link #isLoopbackReceptionEnabled() <em>Loopback Reception Enabled</em>}' attribute.
    *
    * @see #isLoopbackReceptionEnabled()
    */
   protected static final boolean LOOPBACK_RECEPTION_ENABLED_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isLoopbackReceptionEnabled() <em>Loopback Reception Enabled</em>}' attribute.
    *
    * @see #isLoopbackReceptionEnabled()
    */
   protected boolean loopbackReceptionEnabled = LOOPBACK_RECEPTION_ENABLED_EDEFAULT;

   /**
    * The cached value of the '{@link #getCommunicationPartner() <em>Communication Partner</em>}' containment reference.
    *
    * @see #getCommunicationPartner()
    */
   protected CommunicationPartner communicationPartner;

   /**
    * Protected, so code outside the package and its subclasses cannot call new directly; the
    * children in this class are likewise obtained from RuntimeFactory.eINSTANCE.
    */
   protected IPConnectionImpl() {
      super();
   }

   /**
    * Links this object to its metadata in RuntimePackage; reflective callers use that class to
    * resolve the feature ids 6 to 11 handled below.
    */
   @Override
   protected EClass eStaticClass() {
      return RuntimePackage.Literals.IP_CONNECTION;
   }

   @Override
   public String getIpAddress() {
      return ipAddress;
   }

   /**
    * The field is assigned before notifying, so a listener that calls getIpAddress sees the new
    * value; the event is sent even when the value did not change, and null is accepted, which
    * makes eIsSet(6) false.
    */
   @Override
   public void setIpAddress(String newIpAddress) {
      String oldIpAddress = ipAddress;
      ipAddress = newIpAddress;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldIpAddress,
               ipAddress));
   }

   @Override
   public int getLocalPort() {
      return localPort;
   }

   /**
    * Any int is stored as given, with no range check; writing 0 puts the port back into the state
    * that eIsSet(7) reports as unset.
    */
   @Override
   public void setLocalPort(int newLocalPort) {
      int oldLocalPort = localPort;
      localPort = newLocalPort;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLocalPort,
               localPort));
   }

   @Override
   public boolean isBroadcastReceptionEnabled() {
      return broadcastReceptionEnabled;
   }

   /**
    * Same pattern as the other attribute setters, under id 8; false is the default, so eIsSet(8)
    * is true only while the flag is on.
    */
   @Override
   public void setBroadcastReceptionEnabled(boolean newBroadcastReceptionEnabled) {
      boolean oldBroadcastReceptionEnabled = broadcastReceptionEnabled;
      broadcastReceptionEnabled = newBroadcastReceptionEnabled;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8,
               oldBroadcastReceptionEnabled, broadcastReceptionEnabled));
   }

   @Override
   public Multicast getMulticast() {
      // The child is created through RuntimeFactory and attached through the setter. After the
      // first call eIsSet(9) returns true, and eGet(9) triggers the same creation.
      if (multicast == null) {
         setMulticast(RuntimeFactory.eINSTANCE.createMulticast());
      }
      return multicast;
   }

   /**
    * Changes only the field and records the event, with no container bookkeeping, so the caller
    * must already have run eInverseAdd or eInverseRemove on the child, as setMulticast and
    * eInverseRemove do.
    */
   public NotificationChain basicSetMulticast(Multicast newMulticast, NotificationChain msgs) {
      Multicast oldMulticast = multicast;
      multicast = newMulticast;
      // The event is added to the caller's chain instead of being sent at once, so the detach, the
      // attach and the field change reach listeners together when the chain is dispatched.
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9,
               oldMulticast, newMulticast);
         // An ENotificationImpl is itself a NotificationChain, so the first event can serve as the
         // chain and later events are added to it.
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }
      return msgs;
   }

   /**
    * Replacing the child follows a fixed order: detach the old child, attach the new one, store
    * the field, then dispatch everything collected; assigning the field before the inverse calls
    * would leave the two ends out of step while those calls run.
    */
   @Override
   public void setMulticast(Multicast newMulticast) {
      if (newMulticast != multicast) {
         NotificationChain msgs = null;
         // -10 is EMF's containment id for feature 9, computed as -1 minus the feature id; the old
         // child drops its container link here.
         if (multicast != null)
            msgs = ((InternalEObject) multicast).eInverseRemove(this, -10,
                  null, msgs);
         // If the new child is held by another container, that container is asked to release it
         // through its eInverseRemove; for another IPConnection this lands in case 9 below.
         if (newMulticast != null)
            msgs = ((InternalEObject) newMulticast).eInverseAdd(this, -10,
                  null, msgs);
         msgs = basicSetMulticast(newMulticast, msgs);
         // msgs is still null when none of the steps produced a notification, so nothing is
         // dispatched.
         if (msgs != null)
            msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, newMulticast, newMulticast));
   }

   @Override
   public boolean isLoopbackReceptionEnabled() {
      return loopbackReceptionEnabled;
   }

   @Override
   public void setLoopbackReceptionEnabled(boolean newLoopbackReceptionEnabled) {
      boolean oldLoopbackReceptionEnabled = loopbackReceptionEnabled;
      loopbackReceptionEnabled = newLoopbackReceptionEnabled;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 10,
               oldLoopbackReceptionEnabled, loopbackReceptionEnabled));
   }

   /**
    * Like getMulticast, the first read creates a CommunicationPartner and attaches it through the
    * setter, so a plain read can fire a SET notification with id 11.
    */
   @Override
   public CommunicationPartner getCommunicationPartner() {
      if (communicationPartner == null) {
         setCommunicationPartner(RuntimeFactory.eINSTANCE.createCommunicationPartner());
      }
      return communicationPartner;
   }

   /**
    * The feature-11 counterpart of basicSetMulticast, with the same chaining and the same reliance
    * on the caller for container bookkeeping.
    */
   public NotificationChain basicSetCommunicationPartner(CommunicationPartner newCommunicationPartner, NotificationChain msgs) {
      CommunicationPartner oldCommunicationPartner = communicationPartner;
      communicationPartner = newCommunicationPartner;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
               11, oldCommunicationPartner, newCommunicationPartner);
         if (msgs == null) {
            msgs = notification;
         } else {
            msgs.add(notification);
         }
      }
      return msgs;
   }

   /**
    * Uses containment id -12 (-1 minus 11) and the same order as setMulticast: detach, attach,
    * store, dispatch. Passing the current child again only sends a SET whose old and new values
    * are the same object.
    */
   @Override
   public void setCommunicationPartner(CommunicationPartner newCommunicationPartner) {
      if (newCommunicationPartner != communicationPartner) {
         NotificationChain msgs = null;
         if (communicationPartner != null)
            msgs = ((InternalEObject) communicationPartner).eInverseRemove(this, -12, null, msgs);
         if (newCommunicationPartner != null)
            msgs = ((InternalEObject) newCommunicationPartner).eInverseAdd(this, -12, null, msgs);
         msgs = basicSetCommunicationPartner(newCommunicationPartner, msgs);
         if (msgs != null)
            msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, newCommunicationPartner, newCommunicationPartner));
   }

   /**
    * Runs when a contained child leaves this object, for example when it is moved into another
    * container; the field is cleared without calling the child again, because the child is already
    * handling its own side.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 9:
            return basicSetMulticast(null, msgs);
         case 11:
            return basicSetCommunicationPartner(null, msgs);
      }
      // Ids not listed, including container-related ones, are handled by PObjectImpl.
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * Reading id 9 or 11 reflectively goes through the lazy getters, so an eGet can create a child
    * and fire notifications; resolve and coreType are not used by these six cases, and ints and
    * booleans come back boxed, e.g. the default port as Integer 0.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 6:
            return getIpAddress();
         case 7:
            return getLocalPort();
         case 8:
            return isBroadcastReceptionEnabled();
         case 9:
            return getMulticast();
         case 10:
            return isLoopbackReceptionEnabled();
         case 11:
            return getCommunicationPartner();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Each value is cast to its feature's type: for ids 7, 8 and 10 a null throws
    * NullPointerException when unboxed, and a value of the wrong type throws ClassCastException.
    */
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 6:
            setIpAddress((String)newValue);
            return;
         case 7:
            setLocalPort((Integer)newValue);
            return;
         case 8:
            setBroadcastReceptionEnabled((Boolean)newValue);
            return;
         case 9:
            setMulticast((Multicast)newValue);
            return;
         case 10:
            setLoopbackReceptionEnabled((Boolean)newValue);
            return;
         case 11:
            setCommunicationPartner((CommunicationPartner)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Restores the defaults: a null address, port 0, both flags false, and no child for ids 9 and
    * 11. A removed child comes back on the next getter call, so eUnset(9) followed by
    * getMulticast() yields a new Multicast from the factory, and eIsSet(9) is true again.
    */
   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 6:
            setIpAddress(IP_ADDRESS_EDEFAULT);
            return;
         case 7:
            setLocalPort(LOCAL_PORT_EDEFAULT);
            return;
         case 8:
            setBroadcastReceptionEnabled(BROADCAST_RECEPTION_ENABLED_EDEFAULT);
            return;
         case 9:
            setMulticast((Multicast)null);
            return;
         case 10:
            setLoopbackReceptionEnabled(LOOPBACK_RECEPTION_ENABLED_EDEFAULT);
            return;
         case 11:
            setCommunicationPartner((CommunicationPartner)null);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * Each field is compared with its default instead of tracking explicit writes, so setting a
    * value equal to the default, such as port 0, also reads as unset.
    */
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 6:
            // IP_ADDRESS_EDEFAULT is null, so only the first branch runs, and the check reduces to
            // ipAddress != null.
            return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
         case 7:
            return localPort != LOCAL_PORT_EDEFAULT;
         case 8:
            return broadcastReceptionEnabled != BROADCAST_RECEPTION_ENABLED_EDEFAULT;
         case 9:
            // Reads the field directly instead of calling getMulticast, so this check never
            // creates a child.
            return multicast != null;
         case 10:
            return loopbackReceptionEnabled != LOOPBACK_RECEPTION_ENABLED_EDEFAULT;
         case 11:
            return communicationPartner != null;
      }
      return super.eIsSet(featureID);
   }

   /**
    * Prints only the four attribute values after PObjectImpl's text; the two contained children
    * are left out.
    */
   @Override
   public String toString() {
      // A proxy stands for an object that is not yet resolved, so its fields are not printed.
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (ipAddress: ");
      result.append(ipAddress);
      result.append(", localPort: ");
      result.append(localPort);
      result.append(", broadcastReceptionEnabled: ");
      result.append(broadcastReceptionEnabled);
      result.append(", loopbackReceptionEnabled: ");
      result.append(loopbackReceptionEnabled);
      result.append(')');
      return result.toString();
   }

} //IPConnectionImpl
