/*
 * Forbids changing the visibility of the K, IN0 and IN1 inputs and of the OUT output of the
 * multiplexer block. Each override returns a validation error for those names and otherwise
 * delegates to the base class, so all other interfaces keep the inherited rules.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;

import org.eclipse.core.runtime.IStatus;

/**
 * Validation of the multiplexer block.
 * 
 */
public class MUX_Validator extends FunctionBlockValidator {

	private static final MUX_Validator INSTANCE = new MUX_Validator();
	
	private MUX_Validator() {}
	
	/**
	 * Get the singleton instance of this {@link MUX_Validator}.
	 * @return singleton instance
	 */
	public static MUX_Validator getSharedInstance() {
		return INSTANCE;
	}
	
	@Override
	public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		// The error is returned whatever the requested visible value, so a request that would
		// leave the visibility unchanged also gets the error.
		if ("K".equals(name) || "IN0".equals(name) || "IN1".equals(name)) {
			return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.VALIDATE_ERROR);
		}
		return super.validateUpdateInputInterfaceVisible(block, name, visible);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		if ("OUT".equals(name)) {
			return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.VALIDATE_ERROR);
		}
		return super.validateUpdateOutputInterfaceVisible(block, name, visible);
	}

	/**
	 * Same shared instance, typed as the interface.
	 */
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
	
}
