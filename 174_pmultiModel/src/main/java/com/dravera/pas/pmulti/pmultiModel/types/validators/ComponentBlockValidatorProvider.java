/*
 * Returns the same shared ComponentBlockValidator for every block; the block argument is not
 * consulted.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ComponentBlockValidatorProvider {

	public static IBlockUpdateValidator getValidator(AbstractBlock block) {
		return ComponentBlockValidator.getInstance();
	}

}
