package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Implementation of a {@link IBlockUpdater} which is able to update the
 * following specific block type 'Edge Detection'. <br>
 * Please see class {@link DefaultLogicBlockUpdater} for further information.
 * 
 */
class EdgeDetectionBlockUpdater extends DefaultLogicBlockUpdater implements
		IBlockUpdater {

	@Override
	public IStatus updateAttribute(final AbstractBlock block,
			final String key, final String value) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		// The attribute is stored for every key before the image is touched; both statuses are
		// merged into the result.
		status.merge(super.updateAttribute(block, key, value));

		// Only the key "Kind of Edge" changes the image; other keys stop after the superclass
		// update.
		if ("Kind of Edge".equals(key)) {
			status.merge(updateEdgeDetectionType(block, key, value));
		}

		return status;
	}

	/**
	 * Updates the image for an {@link AbstractBlock} of the type Edge
	 * Detection..
	 * 
	 * @param block
	 *            {@link AbstractBlock} to be updated
	 * @param key
	 *            key to be updated
	 * @param value
	 *            value to be updated.
	 * @return IStatus containing informationen whether or not the update was
	 *         successfull.
	 */
	private IStatus updateEdgeDetectionType(final AbstractBlock block,
			final String key, final String value) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		// The match is exact and case-sensitive; any other value, including null, selects the
		// falling-edge image.
		boolean isRTrig = "R_TRIG".equals(value);

		String image = isRTrig ? "icons/wizban/RisingEdge_16.gif"
				: "icons/wizban/FallingEdge_16.gif";

		IStatus imgUpdateStatus = updateImage(block, image);
		status.merge(imgUpdateStatus);

		return status;
	}

}
