package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.core.runtime.IStatus;

/**
 * Implementation of a {@link IBlockUpdater} which is able to update the
 * following block types 'EQ', 'GE', 'GT', 'LE', 'LT' and 'NE'. <br>
 * Please see class {@link DefaultLogicBlockUpdater} for further information.
 * 
 * 
 */
class ComparisionBlockUpdater extends DefaultLogicBlockUpdater implements
		IBlockUpdater {

	@Override
	public IStatus updateAttribute(final AbstractBlock block,
			final String key, final String value) {
		// The superclass stores the attribute first, and only its status is returned, so a failed
		// image update is not reported. Other keys leave the image untouched.
		IStatus status = super.updateAttribute(block, key, value);
		if ("COMPARISON_OPERATOR".equals(key)) {
			updateImage(block, getImage(value));
		}
		return status;
	}

	/**
	 * Returns the Image for the given value.
	 * 
	 * @param value
	 *            value for which to determin the Image
	 * @return path to Image
	 */
	private String getImage(final String value) {
		// Operators compare ignoring case, so "ge" and "GE" give the same icon; an unlisted
		// operator returns null.
		if (value.equalsIgnoreCase("EQ")) {
			return "icons/wizban/newPalette_comparison_eq_24.png";
		} else if (value.equalsIgnoreCase("GE")) {
			return "icons/wizban/newPalette_comparison_ge_24.png";
		} else if (value.equalsIgnoreCase("GT")) {
			return "icons/wizban/newPalette_comparison_gt_24.png";
		} else if (value.equalsIgnoreCase("LE")) {
			return "icons/wizban/newPalette_comparison_le_24.png";
		} else if (value.equalsIgnoreCase("LT")) {
			return "icons/wizban/newPalette_comparison_lt_24.png";
		} else if (value.equalsIgnoreCase("NE")) {
			return "icons/wizban/newPalette_comparison_ne_24.png";
		}
		return null;
	}

}
