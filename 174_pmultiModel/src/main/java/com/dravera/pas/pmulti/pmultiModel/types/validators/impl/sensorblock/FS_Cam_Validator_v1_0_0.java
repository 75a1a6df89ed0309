/*
 * Validates this cam sensor block. CamStart and CamEnd take values in the default UDInt range, and
 * a nonzero value may not equal the other bound's current value. CamEnd's input may only be shown
 * or hidden in step with whether CamStart is a connection point, and visibility requests for
 * unknown names are cancelled.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

import org.eclipse.core.runtime.IStatus;

public class FS_Cam_Validator_v1_0_0 extends SensorBlockValidator {

	private final static FS_Cam_Validator_v1_0_0 INSTANCE = new FS_Cam_Validator_v1_0_0();

	private FS_Cam_Validator_v1_0_0() {
		setParameterDomain("CamStart", getDefaultUDIntRange());
		setParameterDomain("CamEnd", getDefaultUDIntRange());
	}

	public static FS_Cam_Validator_v1_0_0 getTypedInstance() {
		return INSTANCE;
	}

	/**
	 * With CamStart in CONNECTION_POINTS, a request to make CamEnd visible is OK and a request to
	 * hide it is cancelled; with CamStart in any other category, the answers swap.
	 */
	@Override
	public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block,
			String name, boolean visible) {
		if ("CamEnd".equals(name)) {
			boolean hasInput = hasCamStartInterface(block);
			return hasInput == visible ? StatusManager.getInstance().getOKStatus() : StatusManager.getInstance().getCancelStatus();
		} 
		if ("CamStart".equals(name)) {
			return StatusManager.getInstance().getOKStatus();
		}
		return StatusManager.getInstance().getCancelStatus();
	}
	
	/**
	 * The base range check runs first, and its error or cancel status is returned unchanged. Only
	 * then is, for example, CamStart "500" cancelled when CamEnd is already "500", while "0"
	 * passes even if CamEnd is "0".
	 */
	@Override
	public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value) {
		IStatus status = super.validateUpdateParameterPointValue(block, name, value);
		if (status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			return status;
		}
		String otherParam = getOtherParameter(name);
		if (Long.valueOf(value).intValue() != 0 && block.getParameterPointValue(otherParam).equals(value)) {
			return StatusManager.getInstance().getCancelStatus();
		}
		return status;
	}
	

	private String getOtherParameter(String name) {
		return name.equalsIgnoreCase("CamStart") ? "CamEnd" : "CamStart";
	}

	/**
	 * Reads input point 0, or point 1 when point 0 is not named CamStart, so the block needs a
	 * second input point in that case.
	 */
	private boolean hasCamStartInterface(AbstractBlock block) {
		ParameterPoint point = block.getInputParameterPoints().get(0);
		if (!point.getName().equals("CamStart"))
			point = block.getInputParameterPoints().get(1);
		if (point.getCategory().equals(InterfaceCategory.CONNECTION_POINTS))
			return true;
		return false;
	}

	public static SensorBlockValidator getInstance() {
		return getTypedInstance();
	}
}
