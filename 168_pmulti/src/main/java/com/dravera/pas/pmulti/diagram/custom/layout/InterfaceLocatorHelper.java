/*
 * Computes vertical positions of interface points. An interface index is split into a block row
 * (index divided by interfaces per block) and a slot within that row, and the two offsets are
 * added.
 */
package com.dravera.pas.pmulti.diagram.custom.layout;

import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;

public class InterfaceLocatorHelper {

	/**
	 * Ladder components treat each index as its own row of input/output height; other blocks share
	 * allowedInterfacesPerBlock slots in the standard block height.
	 */
	public static int calculateBlockInterfaceYPosition(int index, boolean isLadderComponent) {
		final IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		if (isLadderComponent) {
			return calculateBlockInterfaceYPosition(index, 1, properties.getInputOutputHeight(), properties.getStandardGapY(), properties.getInterfacePointSize());
		} else {
			return calculateBlockInterfaceYPosition(index, properties.getAllowedInterfacesPerBlock(), properties.getStandardBlockHeight(), properties.getStandardGapY(), properties.getInterfacePointSize());
		}
	}

	public static int calculateBlockInterfaceYPosition(int interfaceRowIndex, int allowedInterfacesPerBlock, int blockHeight, int gapHeight, int interfaceHeight) {
		final int blockRowYPosition = calculateBlockRowYPosition(interfaceRowIndex, allowedInterfacesPerBlock, blockHeight,
				gapHeight);
		final int interfaceYPosition = calculateInterfaceYPosition(interfaceRowIndex, allowedInterfacesPerBlock, blockHeight,
				interfaceHeight);
		return blockRowYPosition + interfaceYPosition;
	}

	public static int calculateBlockRowYPosition(int interfaceRowIndex, int allowedInterfacesPerBlock, int blockHeight,
			int gapHeight) {
		final int blockRowNumber = interfaceRowIndex / allowedInterfacesPerBlock;
		// Each earlier block row adds one block height and one gap.
		final int blockRowYPosition = (blockRowNumber * blockHeight) + ( blockRowNumber * gapHeight );
		return blockRowYPosition;
	}

	/**
	 * Centers the interface vertically within its segment of the block.
	 */
	private static int calculateInterfaceYPosition(int interfaceRowIndex, int allowedInterfacesPerBlock,
			int blockHeight, int interfaceHeight) {
		final int blockInterfaceIndex = interfaceRowIndex % allowedInterfacesPerBlock;
		final int segmentHeight = blockHeight / allowedInterfacesPerBlock ;
		// Centers the point in its slot; with index 5, 4 per block, height 80 and point size 10,
		// the slot is 20 high, giving 40 - 10 - 5 = 25, plus the row offset of 100 when the gap is
		// 20.
		final int  interfaceYPosition = ((blockInterfaceIndex + 1) * segmentHeight) - (segmentHeight / 2) - (interfaceHeight / 2);
		return interfaceYPosition;
	}
	
}
