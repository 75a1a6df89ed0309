package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;

import org.eclipse.core.runtime.IStatus;

/**
 * Validation of logic gate blocks.
 * <p>
 * Rules that are applied here:<br>  <ul>
 * <li>The visibility of the IN1 and IN2 input interfaces cannot be changed.</li>
 * <li>The visibility of the OUT output interface cannot be changed.</ul>
 * </p>
 */
public class LogicGate_Validator extends FunctionBlockValidator {

	private LogicGate_Validator() {}
	
	/**
	 * Typed as the interface, so unlike the other validators there is no getSharedInstance with
	 * the concrete type.
	 */
	private static final IBlockUpdateValidator INSTANCE = new LogicGate_Validator();

	/**
	 * Get the singleton instance of this {@link IBlockUpdateValidator}.
	 * @return singleton instance
	 */
	public static IBlockUpdateValidator getInstance() {
		return INSTANCE;
	}

	@Override
	public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		// Rejected whatever the requested visibility is, even setting it to its current state.
		// Writing the literal first means a null name reaches the superclass instead of throwing
		// here.
		if ("IN1".equals(name) || "IN2".equals(name)) {
			return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.VALIDATE_ERROR);
		}
		return super.validateUpdateInputInterfaceVisible(block, name, visible);
	}

	@Override
	public IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
		// OUT can never change visibility. Any other output name is decided by the superclass.
		if ("OUT".equals(name)) {
			return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.VALIDATE_ERROR);
		}
		return super.validateUpdateOutputInterfaceVisible(block, name, visible);
	}
}
