/*
 * Exposes a pmulti BlockInterface through simple getters for name, data type, direction and safety
 * type. The category is copied once at construction and held separately, so setInterfaceCategory
 * changes only this wrapper, while the other getters read the wrapped interface each time.
 */
package com.dravera.pas.pmulti.pmultiModel.util.aspectBlocks;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

/**
 * This is the wrapper class for the pmulti BlockInterface class.
 */
public class AspectBlockInterfaceItem {
	private InterfaceCategory interfaceCategory;
	private BlockInterface iface;

	public AspectBlockInterfaceItem(BlockInterface iface) {
		this.iface = iface;
		setInterfaceCategory(iface.getCategory());
	}

	/**
	 * Reads the stored category, not the wrapped interface's current one.
	 */
	public String getInterfaceCategoryName() {
		return interfaceCategory.getLiteral();
	}

	public void setInterfaceCategory(InterfaceCategory interfaceCategory) {
		this.interfaceCategory = interfaceCategory;
	}

	public String getInterfaceName() {
		return iface.getInterfaceName();
	}

	public InterfaceCategory getInterfaceCategory() {
		return interfaceCategory;
	}

	public String getDataType() {
		return iface.getType();
	}

	public boolean isInput() {
		return iface.isInput();
	}

	public Safetytype getSafeStandard() {
		return iface.getSafetytype();
	}

}
