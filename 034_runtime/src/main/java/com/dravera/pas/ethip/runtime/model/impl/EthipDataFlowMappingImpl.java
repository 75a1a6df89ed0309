/*
 * Keeps two containment lists of EthipFlow, one for produced and one for consumed assembly data,
 * each created on first access. eGet and eInverseRemove let EMF reach and detach those lists by
 * feature id; any other id goes to PObjectImpl.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class EthipDataFlowMappingImpl extends PObjectImpl implements EthipDataFlowMapping {

	protected EList<EthipFlow> productions;
	protected EList<EthipFlow> consumptions;

	protected EthipDataFlowMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ETHIP_DATA_FLOW_MAPPING;
	}

	/**
	 * The list is created lazily, so an unused mapping carries no list. Because it is a
	 * containment list, adding a flow here takes the flow out of any container it was in before.
	 */
	public EList<EthipFlow> getProductions() {
		if (productions == null) {
			productions = new EObjectContainmentEList<EthipFlow>(EthipFlow.class, this, RuntimePackage.ETHIP_DATA_FLOW_MAPPING__PRODUCTIONS);
		}
		return productions;
	}

	public EList<EthipFlow> getConsumptions() {
		if (consumptions == null) {
			consumptions = new EObjectContainmentEList<EthipFlow>(EthipFlow.class, this, RuntimePackage.ETHIP_DATA_FLOW_MAPPING__CONSUMPTIONS);
		}
		return consumptions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// EMF calls this when a flow leaves this mapping. basicRemove drops the flow from the
			// list without calling back into it.
			case RuntimePackage.ETHIP_DATA_FLOW_MAPPING__PRODUCTIONS:
				return ((InternalEList<?>) getProductions()).basicRemove(otherEnd, msgs);
			case RuntimePackage.ETHIP_DATA_FLOW_MAPPING__CONSUMPTIONS:
				return ((InternalEList<?>) getConsumptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Returns the live list, not a copy, so reflective callers change this mapping when
			// they change the result.
			case RuntimePackage.ETHIP_DATA_FLOW_MAPPING__PRODUCTIONS: return getProductions();
			case RuntimePackage.ETHIP_DATA_FLOW_MAPPING__CONSUMPTIONS: return getConsumptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}
}
