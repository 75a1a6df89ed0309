/*
 * Wraps the interfaces of an aspect block type as AspectBlockInterfaceItem objects. Input
 * interfaces are collected once in the constructor, and later calls return that same list.
 * getAspectBlkInterfaces builds a fresh list of all interfaces, whatever their direction, on every
 * call.
 */
package com.dravera.pas.pmulti.pmultiModel.util.aspectBlocks;

import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

import java.util.ArrayList;
import java.util.List;

public class AspectBlockInterfacesList {
	private AspectBlockType type;
	/**
	 * Filled only by the constructor, so interfaces added to the type later do not appear here.
	 */
	List<AspectBlockInterfaceItem> inputItems = new ArrayList<AspectBlockInterfaceItem>();

	public AspectBlockInterfacesList(AspectBlockType type) {
		this.type = type;
		loadInputInterfaces();
	}

	/**
	 * Get all the input interface definition
	 */
	private void loadInputInterfaces() {
		List<BlockInterface> typeIfaces = type.getAbTypeInterfaces();
		for (BlockInterface iface : typeIfaces) {
			if (iface.isInput()) {
				inputItems.add(new AspectBlockInterfaceItem(iface));
			}
		}
	}

	/**
	 * returns the list of input interfaces of an abtype
	 * 
	 * @return
	 */
	public List<AspectBlockInterfaceItem> getAspectBlkInputInterfaces() {
		return inputItems;
	}

	public List<AspectBlockInterfaceItem> getAspectBlkInterfaces() {
		List<AspectBlockInterfaceItem> interfaceItems = new ArrayList<AspectBlockInterfaceItem>();
		List<BlockInterface> typeIfaces = type.getAbTypeInterfaces();
		for (BlockInterface iface : typeIfaces) {
			interfaceItems.add(new AspectBlockInterfaceItem(iface));
		}
		return interfaceItems;
	}

}
