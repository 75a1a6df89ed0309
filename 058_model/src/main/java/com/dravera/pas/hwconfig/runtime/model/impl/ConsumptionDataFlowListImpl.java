package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Consumption Data Flow List</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * 	The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.ConsumptionDataFlowListImpl#getConsumptionGroupingList <em>Consumption Grouping List</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */

public class ConsumptionDataFlowListImpl extends DataFlowListImpl implements ConsumptionDataFlowList {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getConsumptionGroupingList() <em>Consumption Grouping List</em>}' reference list.
	 * @see #getConsumptionGroupingList()
	 * @generated
	 * @ordered
	 */
	protected EList<ConsumptionGrouping> consumptionGroupingList;

	/**
	 * Instantiates a new consumption data flow list impl.
	 */
	protected ConsumptionDataFlowListImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.CONSUMPTION_DATA_FLOW_LIST;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ConsumptionGrouping> getConsumptionGroupingList() {
		if (consumptionGroupingList == null) {
			consumptionGroupingList = new EObjectResolvingEList<ConsumptionGrouping>(ConsumptionGrouping.class, this, 6);
		}
		return consumptionGroupingList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getConsumptionGroupingList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getConsumptionGroupingList().clear();
				getConsumptionGroupingList().addAll((Collection<? extends ConsumptionGrouping>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getConsumptionGroupingList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return consumptionGroupingList != null && !consumptionGroupingList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ConsumptionDataFlowListImpl
