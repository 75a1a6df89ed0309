/*
 * Loads the price list catalogue once, at construction, and returns that same catalogue object on
 * every later get call.
 */
package com.dravera.pas.platform.cost.logic;

import com.dravera.pas.platform.cost.logic.utils.PriceListLoader;
import com.dravera.pas.platform.cost.model.Catalogue;

/** 
 * Helper class that loads the PAS price list catalogue.
 */
public class PASPriceListCatalogue {

	private Catalogue				priceListCatalogue;

	public PASPriceListCatalogue() {
		PriceListLoader projectPriceList = new PriceListLoader();
		priceListCatalogue = projectPriceList.loadPriceList();
	}
	
	public Catalogue getPASPriceListCatalogue(){
		return priceListCatalogue;
	}
	
}
