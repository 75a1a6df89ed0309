package com.dravera.pas.hwconfig.diagram.internal.providers.type;

import com.dravera.pas.hwconfig.model.IOPoint;

/**
 * Carries user-entered texts from a copied IO point onto a pasted module. One form fills a given
 * point; the other picks the target port by number within a module of the given realization type.
 */
public interface IIOPasteProvider {

	/**
	 * Replace the base point of pasted module.
	 *
	 * @param iopoint 
	 * 				an IO ports, only contains:
	 * 					<li>location</li>
	 * 					<li>comment</li>
	 * 					<li>equipment ID</li>
	 * 					<li>device name</li>
	 * 					<li>mapping variable name</li>
	 * @param index
	 * 				the index of the pasted modules
	 * @param parentId
	 * 				the id of the parent module where this pasted modules are pasted into.
	 * @param productClass
	 * 				the product class id of the module.
	 */
	public void replace(final IOPoint iopoint, final int index, final int parentId, final String productClass);

	/**
	 * Replace the port of pasted module with "from" port.
	 *
	 * @param type
	 * 				the realization type of this module
	 * @param fromPort
	 * 				an IO ports, only contains:
	 * 					<li>location</li>
	 * 					<li>comment</li>
	 * 					<li>equipment ID</li>
	 * 					<li>device name</li>
	 * 					<li>mapping variable name</li>
	 * @param toPort
	 * 				the target port in the pasted module
	 * @param parentId
	 * 				the id of the parent module where this pasted modules are pasted into.
	 * @param productClass
	 * 				the product class id of the module.
	 */
	public void replace(final String type, final IOPoint fromPort, final int toPort, final int parentId, final String productClass);

}
