package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.BitShift_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.Comparison_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.Counter_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.EdgeDetection_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.FlipFlop_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.LOGARITHMIC_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.LogicGate_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.MIN_MAX_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.MUX_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.Scaling_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.SimpleArithmetic_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.TRIGONOMETRIC_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock.Timer_Validator;

/**
 * The is a facade to provide a specific validator for a given block.
 * */
public class FunctionBlockValidatorProvider {

	/**
	 * Picks the validator for a function block from its type name alone, ignoring the type's
	 * version. The block and its type must be non-null, since getType() and getName() are called
	 * on them directly. A name matching none of the listed ones gets the generic
	 * FunctionBlockValidator.
	 */
	public static IBlockUpdateValidator getValidator(AbstractBlock block)
	{
		IBlockUpdateValidator result = null;
		// The name is compared with equalsIgnoreCase, so "and", "AND" and "And" all select the
		// same validator.
		String validatorName = block.getType().getName();
		
		// And, Or and XOr all share the single LogicGate_Validator instance, so any change there
		// affects all three gate types.
		if(validatorName.equalsIgnoreCase("And"))
		{
			result = LogicGate_Validator.getInstance();
		}
		else if(validatorName.equalsIgnoreCase("Comparison"))
		{
			result = Comparison_Validator.getInstance(); // validates the specific changes for a comparison block
		}
		else if(validatorName.equalsIgnoreCase("FlipFlop"))
		{
			result = FlipFlop_Validator.getInstance(); // validates the specific changes for a FlipFlop block
		}
		else if(validatorName.equalsIgnoreCase("Or"))
		{
			result = LogicGate_Validator.getInstance();
		}
		else if(validatorName.equalsIgnoreCase("EdgeDetection"))
		{
			result = EdgeDetection_Validator.getInstance(); // validates the specific changes for a EdgeDetection block
		}
		else if(validatorName.equalsIgnoreCase("LOGARITHMIC"))
		{
			result = LOGARITHMIC_Validator.getInstance(); // validates the specific changes for a LOGARITHMIC block
		}
		else if(validatorName.equalsIgnoreCase("XOr"))
		{
			result = LogicGate_Validator.getInstance();
		}
		else if(validatorName.equalsIgnoreCase("MUX"))
		{
			result = MUX_Validator.getInstance(); // validates the specific changes for a MUX block
		}
		else if(validatorName.equalsIgnoreCase("Counter"))
		{
			result = Counter_Validator.getInstance(); // validates the specific changes for a Counter block
		}
		else if(validatorName.equalsIgnoreCase("TRIGONOMETRIC"))
		{
			result = TRIGONOMETRIC_Validator.getInstance(); // validates the specific changes for a TRIGONOMETRIC block
		}
		else if(validatorName.equalsIgnoreCase("Timer"))
		{
			result = Timer_Validator.getInstance(); // validates the specific changes for a Timer block
		}
		else if (validatorName.equalsIgnoreCase("SimpleArithmetic"))
		{
			result = SimpleArithmetic_Validator.getInstance(); // validates the specific changes for a SimpleArithmetic block
		}
		else if (validatorName.equalsIgnoreCase("BitShift"))
		{
			result = BitShift_Validator.getInstance(); // validates the specific changes for a BitShift block
		}
		else if(validatorName.equalsIgnoreCase("MIN_MAX"))
		{
			result = MIN_MAX_Validator.getInstance(); // validates the specific changes for a MIN_MAX block
		}
		else if(validatorName.equalsIgnoreCase("Scaling"))
		{
			result = Scaling_Validator.getInstance(); // validates the specific changes for a Scaling block
		}
		else
		{
			// Fallback for every unlisted type name, including new block types that have no
			// dedicated validator yet.
			result = FunctionBlockValidator.getInstance(); 
		}
		return result;
	}
}
