package com.dravera.pas.pmulti.diagram.custom.edit.parts.utils;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 *  1000 : Generic Library Block
 */
public class LibraryElementUpdateUtils implements BlockConstants {

	private static Logger logger = PlatformCorePlugin.getLogger(LibraryElementUpdateUtils.class);

	/**
	 * Always returns true.
	 */
	public static boolean isValidBlock(LibraryElement elementToUpgradeTo, AbstractBlock block) {
		boolean valid = true;
		//TODO: Add checks here

		return valid;
	}

	/**
	 * Only block type 1000, the generic library block of the class comment, is updated. Other
	 * block types are left unchanged.
	 */
	public static void updateBlockOfValidLibraryType(LibraryElement currentElement, LibraryElement libraryElement, AbstractBlock block) {

		if (block.getBlockType() == 1000) {
			updateGenericLibraryBlock(block, libraryElement);
		}

	}

	/**
	 * Update the block with the new library element.
	 *
	 * @param block - Block to be updated.
	 * @param libElem - The library element which the block will be replaced with.
	 */
	public static void updateGenericLibraryBlock(AbstractBlock block, LibraryElement libElem) {

		// Log the updating of the block
		logger.debug("Updating block " + libElem.getElementName());

		// Update the block type
		BlockType blkType = block.getType();

		// Update the icon
		if (blkType != null) {
			// Without a block type, the current image is kept.
			block.setImage(blkType.getLargeIcon());
		}

		// Update the safety type
		block.setSafetytype(GenericLibraryBlockUtils.getSafetyTypeOfElement(libElem));

		// Keep a reference to the block parameters which need to be moved.
		Map<InputInterface, ParameterPoint> paramsToUpdate = new HashMap<InputInterface, ParameterPoint>();
		// Parameter points with no matching PARAMETERS interface are collected here and put back
		// on the block afterwards.
		List<ParameterPoint> missingPoints = new ArrayList<ParameterPoint>();

		// Loop through to identify the parameter and related interface.
		for (ParameterPoint blkParam : block.getInputParameterPoints()) {
			// Current param to update
			InputInterface paramIface = null;
			// Names are matched case-insensitively, so point "Delay" matches interface "DELAY".
			// The first matching interface wins.
			for (InputInterface iface : block.getInputInterfaces()) {
				if (blkParam.getName().equalsIgnoreCase(iface.getName()) &&
						iface.getCategory() == InterfaceCategory.PARAMETERS) {
					// Get the interface to migrate
					paramIface = iface;
					break;
				}
			}
			// If two points match the same interface, the later one replaces the earlier in the
			// map. Only the later value is transferred, and the earlier point is neither moved nor
			// kept.
			if (paramIface != null) {
				// The paramater exists with a counter part. Add it
				paramsToUpdate.put(paramIface, blkParam);
			} else {
				// This parameter is not an interface, or does not have a
				// corresponding parameter point. Add it to the list of misssing
				// points.
				missingPoints.add(blkParam);
			}
		}

		// Clear the input parameter points list.
		block.getInputParameterPoints().clear();

		// Now update the parameter interfaces with values from the parameter
		// points.
		for (InputInterface iface : paramsToUpdate.keySet()) {
			// HashMap order is unspecified. That does not matter here, because each interface
			// receives only its own value.
			ParameterPoint pp = paramsToUpdate.get(iface);
			iface.setParameterValue(pp.getValue());
		}

		// Add any parameter points back which were not moved.
		for (ParameterPoint missingPoint : missingPoints) {
			// Only unmatched points return, so matched points leave the block and their values
			// live on in the interfaces.
			block.getInputParameterPoints().add(missingPoint);
		}

		// Re-compute rows for the block.
		PageUpdater.updateRowsForBlock(block, false);

		// TODO: Approve the block.
	}

	/**
	 * True only for the block type codes listed here; every other type gives false.
	 */
	public static boolean canBlockHaveVersions(AbstractBlock block) {
		boolean hasVersions = false;
		if (block.getBlockType() == 43) {
			hasVersions = true;
		} else if (block.getBlockType() == 46) {
			hasVersions = true;
		} else if (block.getBlockType() == 56) {
			hasVersions = true;
		} else if (block.getBlockType() == 54) {
			hasVersions = true;
		} else if (block.getBlockType() == 50) {
			hasVersions = true;
		} else if (block.getBlockType() == 10) {
			hasVersions = true;
		}
		return hasVersions;
	}
}
