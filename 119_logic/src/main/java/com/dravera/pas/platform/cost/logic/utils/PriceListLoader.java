package com.dravera.pas.platform.cost.logic.utils;

import com.dravera.pas.platform.cost.logic.internal.resources.Messages;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.model.ItemPrice;
import com.dravera.pas.platform.model.PriceList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the price list of the engineering features and the communications a project can be
 * charged for. Each item's id and name are the text the feature and communication info services
 * report for it (the labels in this plug-in's messages), so the cost manager finds an item by
 * that name. The price of an item is its cost in the installed price list ({@link PriceList});
 * an item the price list does not name costs nothing.
 */
public class PriceListLoader
{
	/**
	 * Builds a new catalogue on every call: the features first, then the communications, each in
	 * the order of the messages.
	 */
	public Catalogue loadPriceList()
	{
		Map<String, Long> prices = readPrices(PriceList.getInstance().getItemPrices());

		Catalogue catalogue = CostFactory.eINSTANCE.createCatalogue();
		String[] features = { Messages.PAS_Multi_Editor_LABEL, Messages.PAS_IL_Editor_LABEL, Messages.PAS_LD_Editor_LABEL,
				Messages.PAS_STL_Editor_LABEL, Messages.PAS_Compliance_Editor_LABEL, Messages.PAS_Version_Control_System_LABEL,
				Messages.PAS_Label_Printing_LABEL };
		String[] communications = { Messages.PAS_ModbusTCP_LABEL, Messages.PAS_Profibus_DP_Slave_LABEL, Messages.PAS_Raw_UP_LABEL,
				Messages.PAS_Raw_TCP_LABEL, Messages.PAS_OPC_Server_LABEL, Messages.PAS_EthernetIP_Adapter_LABEL,
				Messages.PAS_Profinet_IO_Device_LABEL };
		for (String feature : features)
		{
			catalogue.getChargeableItem().add(createItem(feature, ItemCategories.FEATURE, prices));
		}
		for (String communication : communications)
		{
			catalogue.getChargeableItem().add(createItem(communication, ItemCategories.COMMUNICATION, prices));
		}
		return catalogue;
	}

	/**
	 * The prices by item name; none when there is no price list. A price that is not a whole
	 * number fails with a NumberFormatException.
	 */
	static Map<String, Long> readPrices(List<ItemPrice> itemPrices)
	{
		Map<String, Long> prices = new HashMap<String, Long>();
		if (itemPrices != null)
		{
			for (ItemPrice itemPrice : itemPrices)
			{
				prices.put(itemPrice.getItemName(), Long.valueOf(itemPrice.getItemPrice().trim()));
			}
		}
		return prices;
	}

	private static ChargeableItem createItem(String label, ItemCategories category, Map<String, Long> prices)
	{
		ChargeableItem item = CostFactory.eINSTANCE.createChargeableItem();
		item.setId(label);
		item.setName(label);
		item.setDescription(label);
		item.setCategory(category);
		item.setPayPerInstance(false);
		PASunit cost = CostFactory.eINSTANCE.createPASunit();
		Long price = prices.get(label);
		cost.setAmount(price == null ? 0 : price.longValue());
		item.setCost(cost);
		return item;
	}
}
