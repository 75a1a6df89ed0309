/*
 * Chooses the update validator for a block by the model class of its type. Three type classes from
 * PmultiPackage each map to their own validator provider, and any other type gets
 * RestrictedUpdateValidator. The provider itself is a single, eagerly created instance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.RestrictedUpdateValidator;

public class BlockValidatorProvider {
	private static final BlockValidatorProvider INSTANCE = new BlockValidatorProvider();
	
	public static BlockValidatorProvider getInstance() {
		return INSTANCE;
	}
	
	private BlockValidatorProvider() {
		//hide default constructor
	}
	
	public IBlockUpdateValidator getValidator(AbstractBlock block) {
		IBlockUpdateValidator validator = null;
		// Checks run in order and the first isInstance match wins, so a type matching several
		// classes gets the validator of the earliest matching branch.
		if (PmultiPackage.eINSTANCE.getPilzBlockType().isInstance(block.getType())){
			validator = SensorBlockValidatorProvider.getValidator(block);
		}else if (PmultiPackage.eINSTANCE.getLogicBlockType().isInstance(block.getType())) {			
			validator = FunctionBlockValidatorProvider.getValidator(block);
		}else if(PmultiPackage.eINSTANCE.getCBType().isInstance(block.getType())) {
			validator = ComponentBlockValidatorProvider.getValidator(block);
		}else {
			validator =  RestrictedUpdateValidator.getInstance();
		}
		return validator;
	}
}
