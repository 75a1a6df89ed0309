/*
 * Holds the two owned lists of a MappingsContainer, mappings and agreeMappings, and answers the
 * reflective get, set, unset and isSet calls for them by feature ID. Each list is created lazily
 * on first access as a containment list, so adding an element makes this object its container.
 * Feature ID 0 always means mappings and 1 means agreeMappings across every method here; any other
 * ID goes to the superclass.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingsContainer;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class MappingsContainerImpl extends EObjectImpl implements MappingsContainer {

    /**
     * Null until getMappings is first called; eIsSet checks this field directly so that it does
     * not create the list.
     */
    protected EList<Mapping> mappings;

      protected EList<AgreeMapping> agreeMappings;

      protected MappingsContainerImpl() {
        super();
      }

      @Override
      protected EClass eStaticClass() {
        // Ties instances to the MappingsContainer classifier of the package, which must be
        // initialized before this is called.
        return MappingPackage.Literals.MAPPINGS_CONTAINER;
      }

      @Override
      public EList<Mapping> getMappings() {
        if (mappings == null) {
          // The 0 given here is the feature ID the list reports for changes to this object,
          // matching the switch cases below.
          mappings = new EObjectContainmentEList<Mapping>(Mapping.class, this,
              0);
        }
        return mappings;
      }

      @Override
      public EList<AgreeMapping> getAgreeMappings() {
        if (agreeMappings == null) {
          agreeMappings = new EObjectContainmentEList<AgreeMapping>(AgreeMapping.class, this,
              1);
        }
        return agreeMappings;
      }

      @Override
      public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
          NotificationChain msgs) {
        switch (featureID) {
        case 0:
          return ((InternalEList<?>)getMappings()).basicRemove(otherEnd, msgs);
        case 1:
          return ((InternalEList<?>)getAgreeMappings()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
      }

      @Override
      public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
          return getMappings();
        case 1:
          return getAgreeMappings();
        }
        return super.eGet(featureID, resolve, coreType);
      }

      @SuppressWarnings("unchecked")
      @Override
      public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
          getMappings().clear();
          getMappings().addAll((Collection<? extends Mapping>)newValue);
          return;
        case 1:
          getAgreeMappings().clear();
          getAgreeMappings().addAll((Collection<? extends AgreeMapping>)newValue);
          return;
        }
        super.eSet(featureID, newValue);
      }

      @Override
      public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
          getMappings().clear();
          return;
        case 1:
          getAgreeMappings().clear();
          return;
        }
        super.eUnset(featureID);
      }

      @Override
      public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
          // An empty list counts as unset, so after eUnset or clearing, this returns false even
          // though the list object exists.
          return mappings != null && !mappings.isEmpty();
        case 1:
          return agreeMappings != null && !agreeMappings.isEmpty();
        }
        return super.eIsSet(featureID);
      }

}
