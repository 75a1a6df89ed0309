/*
 * Adds to the logic-block behaviour a picture that follows the chosen math function: after an
 * attribute update, a MATH_FUNCTION value is mapped to an icon path, which is then written to the
 * block with updateImage.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

import org.eclipse.core.runtime.IStatus;

/**
 * 
 * This class has the mathematical functions which are custom/specific to math
 * cluster blocks
 * 
 */
class MathBlockUpdater extends DefaultLogicBlockUpdater implements
		IBlockUpdater {

	@Override
	public IStatus updateAttribute(AbstractBlock block, String key, String value) {
		// The inherited update runs first and its status is the one returned; the outcome of
		// updateImage is not folded into it.
		IStatus status = super.updateAttribute(block, key, value);
		if ("MATH_FUNCTION".equals(key)) {
			String image = getMathFunctionImage(value);
			updateImage(block, image);
		}
		return status;
	}

	/**
	 * Arithmetic codes are compared case-sensitively, so "add" gets no icon, while trigonometric
	 * and logarithmic names match their BlockConstants entry by position, ignoring case, and take
	 * the image at the same index; for example a value equal to
	 * TrigonometricSection.functionList[2] returns functionImages[2]. The first match wins and
	 * anything unmatched returns null, which is still passed to updateImage. A null value throws
	 * NullPointerException at the first comparison.
	 */
	private String getMathFunctionImage(String value) {

		if (value.equals("ADD")) {
			return "icons/wizban/newPalette_plus_24.png";
		} else if (value.equals("SUB")) {
			return "icons/wizban/newPalette_minus_24.png";
		} else if (value.equals("MUL")) {
			return "icons/wizban/newPalette_multiply_24.png";
		} else if (value.equals("DIV")) {
			return "icons/wizban/newPalette_divison_24.png";
		} else if (value.equals("MOD")) {
			return "icons/wizban/newPalette_modulodivison_24.png";
		} else if (value
				.equalsIgnoreCase(BlockConstants.TrigonometricSection.functionList[0])) {
			return BlockConstants.TrigonometricSection.functionImages[0];
		} else if (value
				.equalsIgnoreCase(BlockConstants.TrigonometricSection.functionList[1])) {
			return BlockConstants.TrigonometricSection.functionImages[1];
		} else if (value
				.equalsIgnoreCase(BlockConstants.TrigonometricSection.functionList[2])) {
			return BlockConstants.TrigonometricSection.functionImages[2];
		} else if (value
				.equalsIgnoreCase(BlockConstants.TrigonometricSection.functionList[3])) {
			return BlockConstants.TrigonometricSection.functionImages[3];
		} else if (value
				.equalsIgnoreCase(BlockConstants.TrigonometricSection.functionList[4])) {
			return BlockConstants.TrigonometricSection.functionImages[4];
		} else if (value
				.equalsIgnoreCase(BlockConstants.TrigonometricSection.functionList[5])) {
			return BlockConstants.TrigonometricSection.functionImages[5];
		} else if (value
				.equalsIgnoreCase(BlockConstants.LogarithmicSection.functionList[0])) {
			return BlockConstants.LogarithmicSection.functionImages[0];
		} else if (value
				.equalsIgnoreCase(BlockConstants.LogarithmicSection.functionList[1])) {
			return BlockConstants.LogarithmicSection.functionImages[1];
		} else if (value
				.equalsIgnoreCase(BlockConstants.LogarithmicSection.functionList[2])) {
			return BlockConstants.LogarithmicSection.functionImages[2];
		}
		return null;
	}
}
