package com.dravera.pas.platform.license.report.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.report.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.emf.common.util.EList;

/**
 * Script adapter for data in the license contents details section of the
 * license certificate.
 */
public class LicenseContentsDetailsScriptAdapter extends ScriptedDataSetEventAdapter {

	/**
	 * Words longer than this are wrapped in the description and element description columns.
	 */
	private static final int MAX_UNWARPPED_WORD_LENGTH = 14;

	/**
	 * Created lazily by getLogger and shared by all instances.
	 */
	private static Logger logger = null;

	/** The position number of the current catalogue item */
	private int positionIndex = 0;
	/**
	 * Last position number handed out; a new item name always takes the next multiple of 10.
	 */
	private int currentPos = 0;
	/**
	 * Maps item name to its first position, so a repeated name shows the same position number.
	 */
	private HashMap<String, Integer> positionMap = new HashMap<String, Integer>();

	/**
	 * Index into the catalogue of the next item to emit; advanced once per fetch, even when
	 * filling the row fails.
	 */
	private int _rowNumber = 0;

	/** The current pasProject */
	private IPasProject pasProject = null;

	// The data columns used by this data adapter
	private final int DATA_COLUMN_POSITION = 1;
	private final int DATA_COLUMN_ELEMENT_TYPE = 2;
	private final int DATA_COLUMN_DESCRIPTION = 3;
	private final int DATA_COLUMN_QUANTITY = 4;
	private final int DATA_COLUMN_VALUE = 5;
	private final int DATA_COLUMN_TOTAL = 6;
	private final int DATA_COLUMN_ELEMENT_DESCRIPTION = 7;
	private final int DATA_COLUMN_ITEM_DESCRIPTION = 8;

	/** The catalogue items. */
	private EList<ChargeableItem> catalogue = null;

	/** The total costs. */
	private long total = 0;

	/**
	 * Returns the logger if its not been loaded already.. if it has then that
	 * instance is returned
	 * 
	 * @return Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			// Logs under the LicenseHolderDetailsScriptAdapter logger, not this class's own.
			logger = PlatformCorePlugin.getLogger(LicenseHolderDetailsScriptAdapter.class);
		}
		return logger;
	}

	/**
	 * This method is invoked before the report is processed and obtains the
	 * catalogue of chargeable items of the active project.
	 */
	public void open(IDataSetInstance dataSet) {
		// Both the project and its catalogue are fixed here, so fetch always reports the project
		// that was active when the data set opened.
		this.pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		this.catalogue = LicenseManager.getInstance(pasProject).getProjectLicense().getCatalogue();
	}

	/**
	 * This method is invoked to process each row
	 */
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		// Save the current position
		this.positionIndex = this.currentPos;

		// Exit when we have no more catalogue items to process
		if (this._rowNumber >= this.catalogue.size()) {
			// Ends the data set; an empty catalogue yields no rows.
			return false;
		}

		// On any failure the row is still emitted and counted, possibly with only some columns
		// set.
		try {
			// Get the next chargeable item
			ChargeableItem item = this.catalogue.get(this._rowNumber);

			// If the item has not been used before
			if (!this.positionMap.containsKey(item.getName())) {
				// Increment the item's position
				this.positionIndex += 10;
				// Names A, B, A get positions 10, 20, 10; currentPos stays 20 after the repeat.
				this.currentPos += 10;

				// Add the current item to the position tracking map
				this.positionMap.put(item.getName(), this.positionIndex);

			}
			// We have seen this item before so lets use the previously stored
			// index
			else {
				// Reuses the position stored when this name was first seen.
				this.positionIndex = this.positionMap.get(item.getName());
			}

			// Set the various data items
			row.setColumnValue(this.DATA_COLUMN_POSITION, this.positionIndex);
			row.setColumnValue(this.DATA_COLUMN_ELEMENT_TYPE, getElementName(item.getCategory()));
			row.setColumnValue(this.DATA_COLUMN_DESCRIPTION, wrap(item.getName()));
			// Counts every catalogue entry with this name, so each of two A rows shows quantity 2.
			row.setColumnValue(this.DATA_COLUMN_QUANTITY, String.valueOf(getNumberOfItems(item, this.catalogue)));

			long cost = item.getCost().getAmount();
			row.setColumnValue(this.DATA_COLUMN_VALUE, String.valueOf(cost));
			// Running sum in catalogue order: costs 5, 7, 3 give totals 5, 12, 15.
			this.total += cost;

			row.setColumnValue(this.DATA_COLUMN_TOTAL, String.valueOf(this.total));
			row.setColumnValue(this.DATA_COLUMN_ELEMENT_DESCRIPTION, wrap(item.getId()));

			row.setColumnValue(this.DATA_COLUMN_ITEM_DESCRIPTION, item.getDescription());

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		}

		this._rowNumber++;

		return true; // Process the next row!
	}

	/**
	 * Gets the number of elements the item is used in. This is the just count
	 * the number of items of using the same name and does not take into account
	 * the many parts of the item.
	 * 
	 * @param item
	 * @param catalogue
	 * @return the number of catalogue items with the same name
	 */
	private int getNumberOfItems(ChargeableItem item, EList<ChargeableItem> catalogue) {
		Iterator<ChargeableItem> iterator = catalogue.iterator();
		int counter = 0;
		while (iterator.hasNext()) {
			// Names are compared with equals, so a catalogue item with a null name throws here.
			Object o = iterator.next();
			if (o instanceof ChargeableItem) {
				ChargeableItem catalogueItem = (ChargeableItem) o;
				if (catalogueItem.getName().equals(item.getName())) {
					counter++;
				}
			}
		}
		return counter;
	}

	/**
	 * Returns the label for the category of a catalogue item.
	 * 
	 * @param itemCategory
	 * @return the label, or an empty string
	 */
	private String getElementName(ItemCategories itemCategory) {
		// Unknown category values fall through to the default and also give an empty label.
		String elementName = "";

		// Switches on the category's integer value; a null category throws here.
		switch (itemCategory.getValue()) {
		case 0:
			elementName = Messages.lbl_Blocks;
			break;
		case 1:
			elementName = Messages.lbl_ToolsUsedCreateProject;
			break;
		case 2:
			// Category 2 has no label.
			elementName = "";
			break;
		case 3:
			elementName = Messages.lbl_DeviceFunctions;
			break;
		default:
			break;
		}

		return elementName;
	}

	private String wrap(String text) {
		return WordWrapper.getInstance().wrap(text, MAX_UNWARPPED_WORD_LENGTH);
	}
}
