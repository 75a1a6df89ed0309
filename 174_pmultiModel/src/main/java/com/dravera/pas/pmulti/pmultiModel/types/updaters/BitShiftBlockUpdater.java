package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.core.runtime.IStatus;

/**
 * Implementation of a {@link IBlockUpdater} which is able to update the
 * following specific block types 'BIT rotate left' and 'BIT rotate right', 'BIT
 * shift left' and 'BIT shift right'. <br>
 * Please see class {@link DefaultLogicBlockUpdater} for further information.
 * 
 */
class BitShiftBlockUpdater extends DefaultLogicBlockUpdater implements
		IBlockUpdater {

	@Override
	public IStatus updateAttribute(final AbstractBlock block,
			final String key, final String value) {
		// The superclass stores the attribute first, and only its status is returned, so the
		// result of the image update below never reaches the caller.
		IStatus status = super.updateAttribute(block, key, value);
		if ("BIT_SHIFT_OPERATOR".equals(key)) {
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
		// Operator names match regardless of case; any other value returns null.
		if (value.equalsIgnoreCase("ROL")) {
			return "icons/wizban/newPalette_bit_rotate_left_24.png";
		} else if (value.equalsIgnoreCase("ROR")) {
			return "icons/wizban/newPalette_bit_rotate_right_24.png";
		} else if (value.equalsIgnoreCase("SHL")) {
			return "icons/wizban/newPalette_bit_left_shift_24.png";
		} else if (value.equalsIgnoreCase("SHR")) {
			return "icons/wizban/newPalette_bit_right_shift_24.png";
		}
		return null;
	}
}
