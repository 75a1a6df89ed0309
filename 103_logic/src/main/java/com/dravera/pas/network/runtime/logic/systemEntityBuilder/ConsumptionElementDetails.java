package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.sspbuildsystem.model.Element;

/**
 * One element transferred between two devices: the consuming element and the remote element that
 * produces it.
 */
public class ConsumptionElementDetails {

	private final Element _consumptionElement;

	private final Element _productionElement;

	public ConsumptionElementDetails(Element consumptionElement, Element productionElement) {
		_consumptionElement = consumptionElement;
		_productionElement = productionElement;
	}

	public Element getConsumptionElement() {
		return _consumptionElement;
	}

	public Element getProductionElement() {
		return _productionElement;
	}
}
