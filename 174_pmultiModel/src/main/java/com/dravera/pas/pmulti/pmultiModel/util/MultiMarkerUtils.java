package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;

/**
 * 
 * A utility class.
 *
 */

public class MultiMarkerUtils {

	/**
	 * Created on first use. Read it through getLogger(), because the field stays null until then.
	 */
	private static Logger _logger = null;

	/**
	 * Method to get Logger
	 * @return Logger
	 */
    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(MultiMarkerUtils.class);
        }
        return _logger;
    }

	/**
	 * Method to check connection error marker
	 * @param page
	 * @return boolean
	 */
	public static boolean hasConnectionErrorMarker(final Page page) {

		// This is a one-element array because the anonymous visitor can only capture final locals,
		// while visit() still has to write the result back.
		final boolean[] hasError = new boolean[1];

		new MultiMarkerVisitor(page, "com.dravera.pas.pmulti.diagram.wireinerror") {

			@Override
			protected void visit(final IMarker marker) {
				hasError[0] = true;
				// One marker of this type is enough, so visiting stops at the first one.
				stop();
			}
		}.apply();

		return hasError[0];
	}

	/**
	 * Method to check PAP error marker
	 * @param block
	 * @return boolean
	 */
	public static boolean hasPapErrorMarker(final AbstractBlock block) {

		final boolean[] hasError = new boolean[1];

		new MultiMarkerVisitor(block, "com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint") {

			@Override
			protected void visit(final IMarker marker) {
				try {
					final Object idObj = marker.getAttribute("PASMULTI_BLOCK_ID");
					final Object sev = marker.getAttribute(IMarker.SEVERITY);
					// Only markers that carry this block's id and have error severity count.
					// Warnings on the same block, or markers for other blocks in the file, are
					// skipped.
					if (block.getId().equals(idObj) && sev.equals(IMarker.SEVERITY_ERROR)) {
						hasError[0] = true;
						stop();
					}
				} catch (final CoreException e) {
					// A marker whose attributes cannot be read is logged and skipped, and visiting
					// goes on with the next one.
					getLogger().error(e.getMessage(), e);
				}
			}
		}.apply();

		return hasError[0];
	}

	/**
	 * Method to check DDT error markers
	 * @param page
	 * @return boolean
	 */
	public static boolean hasDDTErrorMarker(final Page page) {

		final boolean[] hasError = new boolean[1];

		new MultiMarkerVisitor(page, "com.dravera.pas.pmulti.diagram.datatypemissing") {

			@Override
			protected void visit(final IMarker marker) {

				// only markers on ladder blocks count
				if (isLadderBlock(page, marker)) {
					hasError[0] = true;
					stop();
				}
			}
		}.apply();

		// The second marker type is checked only when the first found nothing. Either type makes
		// the result true.
		if (!hasError[0]) {
			// check if a DDT has errors
			new MultiMarkerVisitor(page, "com.dravera.pas.pmulti.diagram.datatypehaserrors") {

				@Override
				protected void visit(final IMarker marker) {

					// only markers on ladder blocks count
					if (isLadderBlock(page, marker)) {
						hasError[0] = true;
						stop();
					}
				}
			}.apply();
		}

		return hasError[0];
	}

	/**
	 * Method to check ladder block
	 * @param page
	 * @param marker
	 * @return boolean
	 */
	private static boolean isLadderBlock(final Page page, final IMarker marker) {

		boolean isLadder = false;
		// The block id defaults to null when the marker has none. instanceof is false for a null
		// block, so such markers never count as ladder markers.
		final String blockID = marker.getAttribute("PASMULTI_BLOCK_ID", null);

		final AbstractBlock block = MultiModelUtils.findAbstractBlock(page, blockID);
		if (block instanceof AbstractLadderBlock) {
			isLadder = true;
		}

		return isLadder;
	}

	/**
	 * Method to check Page Error Markers
	 * @param page
	 * @return boolean
	 */
	public static boolean hasPageErrorMarkers(final Page page) {

		boolean hasError = false;
		hasError = hasConnectionErrorMarker(page);
		// Connection errors are checked first. The DDT check runs only if none is found.
		if (!hasError) {
			hasError = hasDDTErrorMarker(page);
		}
		return hasError;
	}

	/**
	 * Method to find abstract block
	 * @param marker
	 * @return AbstractBlock
	 */
	public static AbstractBlock findAbstractBlock(final IMarker marker) {
		// Both ids default to null when they are missing. The result is null when no page
		// definition is found for the page id.
		final String pageID = marker.getAttribute("PASMULTI_LOCATION_ID", null);
		final String blockID = marker.getAttribute("PASMULTI_BLOCK_ID", null);

		final PageDefinition pageDef = MultiModelUtils.findPageDefForId(pageID);
		if (pageDef != null) {
			return MultiModelUtils.findAbstractBlock(pageDef.getPage(), blockID);
		}
		return null;
	}
}
