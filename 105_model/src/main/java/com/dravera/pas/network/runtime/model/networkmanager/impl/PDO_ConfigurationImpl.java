/*
 * Owns two containment lists, one of transmit and one of receive PDOs. Each list is created on
 * first access and bound to its feature ID, so the list itself maintains the container links of
 * its elements. The reflective methods route feature IDs to those lists. eInverseRemove lets an
 * element that is leaving this container take itself out of the correct list.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>PDO Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.PDO_ConfigurationImpl#getSt_tx_pdo_list <em>St Tx Pdo List</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.PDO_ConfigurationImpl#getSt_rx_pdo_list <em>St Rx Pdo List</em>}</li>
 * </ul>
 */
public class PDO_ConfigurationImpl extends PObjectImpl implements PDO_Configuration
{
   private static final long serialVersionUID = 1L;

   /**
    * The cached value of the '{@link #getSt_tx_pdo_list() <em>St Tx Pdo List</em>}' containment reference list.
    */
   protected EList<Tx_PDO> st_tx_pdo_list;

   /**
    * The cached value of the '{@link #getSt_rx_pdo_list() <em>St Rx Pdo List</em>}' containment reference list.
    */
   protected EList<Rx_PDO> st_rx_pdo_list;

   protected PDO_ConfigurationImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.PDO_CONFIGURATION;
   }

   /**
    * Creates the list on first call, so this getter never returns null. The list makes this object
    * the container of every element added and detaches every element removed.
    */
   public EList<Tx_PDO> getSt_tx_pdo_list()
   {
      if (st_tx_pdo_list == null)
      {
         st_tx_pdo_list = new EObjectContainmentEList<Tx_PDO>(Tx_PDO.class, this, NetworkmanagerPackage.PDO_CONFIGURATION__ST_TX_PDO_LIST);
      }
      return st_tx_pdo_list;
   }

   /**
    * Same lazy creation for the receive list; calling the getter allocates an empty list even if
    * nothing is ever added, which is why eIsSet reads the field instead.
    */
   public EList<Rx_PDO> getSt_rx_pdo_list()
   {
      if (st_rx_pdo_list == null)
      {
         st_rx_pdo_list = new EObjectContainmentEList<Rx_PDO>(Rx_PDO.class, this, NetworkmanagerPackage.PDO_CONFIGURATION__ST_RX_PDO_LIST);
      }
      return st_rx_pdo_list;
   }

   /**
    * Invoked when an element is being moved out of this container; basicRemove drops it from the
    * list without calling back into the element and appends the removal notification to msgs.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_TX_PDO_LIST:
            return ((InternalEList<?>)getSt_tx_pdo_list()).basicRemove(otherEnd, msgs);
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_RX_PDO_LIST:
            return ((InternalEList<?>)getSt_rx_pdo_list()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * Returns the live list, creating it if needed, so changes made through the returned list
    * change this object.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_TX_PDO_LIST:
            return getSt_tx_pdo_list();
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_RX_PDO_LIST:
            return getSt_rx_pdo_list();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Replaces the list content by clearing it and then adding the given collection in order.
    * newValue must be a Collection of the right element type. Elements owned by another container
    * are moved here, and a containment list holds each object at most once.
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_TX_PDO_LIST:
            getSt_tx_pdo_list().clear();
            getSt_tx_pdo_list().addAll((Collection<? extends Tx_PDO>)newValue);
            return;
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_RX_PDO_LIST:
            getSt_rx_pdo_list().clear();
            getSt_rx_pdo_list().addAll((Collection<? extends Rx_PDO>)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Unset empties the list but keeps the list object itself.
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_TX_PDO_LIST:
            getSt_tx_pdo_list().clear();
            return;
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_RX_PDO_LIST:
            getSt_rx_pdo_list().clear();
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * A list that was never created and an empty list both count as unset, so eSet with an empty
    * collection leaves the feature unset.
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_TX_PDO_LIST:
            return st_tx_pdo_list != null && !st_tx_pdo_list.isEmpty();
         case NetworkmanagerPackage.PDO_CONFIGURATION__ST_RX_PDO_LIST:
            return st_rx_pdo_list != null && !st_rx_pdo_list.isEmpty();
      }
      return super.eIsSet(featureID);
   }

} //PDO_ConfigurationImpl
