package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

/**
 * An interface for finding a block's interface instance for the GUI part. The
 * decision how to get the interface instance is implemented in MULTI, thus the
 * common GUI need to find the interface instance using this interface.
 * 
 */
public interface IBlockInterfaceInstanceFinder {
	/**
	 * Finds an interface instance relative to a given block instance object.
	 * 
	 * @param inf
	 *            The block interface for witch an instance is to be found.
	 * @param blk
	 *            The block instance that is used as base for finding an
	 *            instance. If this is not important, null is also allowed.
	 * @return The found interface instance.
	 */
	public TInterfaceInstance findBII(BlockInterface inf, TBlockInstance blk);

	/**
	 * Gets a cached interface instance for a block interface.
	 * 
	 * 
	 * @param inf
	 *            The block interface for witch an instance is to be found.
	 * @return The cached interface instance or null if the cache contains no
	 *         interface instance.
	 */
	public TInterfaceInstance findCachedBII(BlockInterface inf);
}
