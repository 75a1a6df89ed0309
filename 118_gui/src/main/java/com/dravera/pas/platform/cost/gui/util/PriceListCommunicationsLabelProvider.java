package com.dravera.pas.platform.cost.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column texts of the communications table. PriceListComparator sorts on these same texts.
 */
public class PriceListCommunicationsLabelProvider extends LabelProvider implements ITableLabelProvider {

	// column order as in the communications section: name, price
	private static final int NAME_COLUMN = 0;
	private static final int PRICE_COLUMN = 1;

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ChargeableItem)) {
			return null;
		}
		ChargeableItem item = (ChargeableItem) element;
		switch (columnIndex) {
		case NAME_COLUMN:
			return item.getName();
		case PRICE_COLUMN:
			return getPrice(item);
		default:
			return null;
		}
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * The price is the item's cost amount; an item without a cost shows an empty price.
	 */
	private static String getPrice(ChargeableItem item) {
		return item.getCost() != null ? String.valueOf(item.getCost().getAmount()) : ""; //$NON-NLS-1$
	}
}
