/*
 * Supplies the rows of a JFace table from a Catalogue: getElements keeps only the chargeable items
 * whose category equals the one given to the constructor, in catalogue order. Input that is not a
 * Catalogue, or a catalogue with no matching item, yields an empty array, so the viewer shows an
 * empty table. The only state kept is that category.
 */
package com.dravera.pas.platform.cost.gui.util;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PriceListBlocksTableContentProvider implements
		IStructuredContentProvider {

	// table type identifiers
	public static final int BLOCKS_PROVIDER = 0;
	public static final int FEATURES_PROVIDER = 1;
	public static final int PAY_PER_USE_PROVIDER = 2;
	
	// table type identifier.
	// this content provider is used to populate tables of blocks,
	// so set the default table type BLOCK
	private ItemCategories tableType = ItemCategories.BLOCK;
	
	/**
	 * The given category replaces the BLOCK default and alone decides which items getElements
	 * returns.
	 */
	public PriceListBlocksTableContentProvider(ItemCategories tableProviderType)  {
		tableType = tableProviderType;
	}
	
	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	@Override
	public Object[] getElements(Object inputElement) {
		
		List<ChargeableItem> blocks = new ArrayList<ChargeableItem>();
		
		if(inputElement instanceof Catalogue) {
			Catalogue catalogue = (Catalogue)inputElement;

			List<ChargeableItem> chargeableItems = catalogue.getChargeableItem();

			// A catalogue with items of several categories yields only those equal to tableType
			// here.
			for(ChargeableItem chargeableItem : chargeableItems) {
				
				if(chargeableItem.getCategory().equals(tableType)) {
					
					blocks.add(chargeableItem);
					
				}
			}
			
			if(!blocks.isEmpty())
				return blocks.toArray();
		}
		
		return new Object[] {};
	}

}
