package com.dravera.pas.platform.cost.gui.util;

import com.dravera.pas.platform.cost.model.ChargeableItem;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column texts of the blocks (and pay per use) table. PriceListComparator sorts on these same texts.
 */
public class PriceListBlocksLabelProvider extends LabelProvider implements ITableLabelProvider {

	// column order as in the blocks section: name, version, price, description
	private static final int NAME_COLUMN = 0;
	private static final int VERSION_COLUMN = 1;
	private static final int PRICE_COLUMN = 2;
	private static final int DESCRIPTION_COLUMN = 3;

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ChargeableItem)) {
			return null;
		}
		ChargeableItem item = (ChargeableItem) element;
		switch (columnIndex) {
		case NAME_COLUMN:
			return item.getName();
		case VERSION_COLUMN:
			return item.getVersion();
		case PRICE_COLUMN:
			return getPrice(item);
		case DESCRIPTION_COLUMN:
			return item.getDescription();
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
