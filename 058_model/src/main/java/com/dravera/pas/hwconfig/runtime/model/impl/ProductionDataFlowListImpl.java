/*
 * Extends the data-flow list with a lazily created list of referenced ProductionGrouping objects
 * under feature ID 6. The reflective switches handle ID 6 and pass every other ID to
 * DataFlowListImpl.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class ProductionDataFlowListImpl extends DataFlowListImpl implements ProductionDataFlowList {

	private static final long serialVersionUID = 1L;

	protected EList<ProductionGrouping> productionGroupingList;

	protected ProductionDataFlowListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.PRODUCTION_DATA_FLOW_LIST;
	}

	/**
	 * Created on first call as a resolving, non-owning list bound to feature 6. Until then the
	 * field stays null.
	 */
	public EList<ProductionGrouping> getProductionGroupingList() {
		if (productionGroupingList == null) {
			productionGroupingList = new EObjectResolvingEList<ProductionGrouping>(ProductionGrouping.class, this, 6);
		}
		return productionGroupingList;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getProductionGroupingList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replaces the contents by clearing the list and then adding everything from newValue, which
	 * must be a Collection of ProductionGrouping.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getProductionGroupingList().clear();
				getProductionGroupingList().addAll((Collection<? extends ProductionGrouping>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getProductionGroupingList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Checks the field without calling the getter, so no list is created. A list that is null or
	 * empty counts as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return productionGroupingList != null && !productionGroupingList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
