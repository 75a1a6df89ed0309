/*
 * Recording command that recomputes the eight derived KFEI unit fields of an input from a
 * UnitWizardBean built on that same input, inside the editing domain's transaction.
 */
package com.dravera.pas.hwconfig.model.custom.commands;

import com.dravera.pas.hwconfig.logic.util.UnitWizardBean;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class KFEICalculatedFieldsSetCommand extends RecordingCommand
{

	Input input;
	UnitWizardBean wizardBean;
	
	public KFEICalculatedFieldsSetCommand(EditingDomain domain,EObject owner, EStructuralFeature feature, Object value)
	{
		super((TransactionalEditingDomain) domain);
		input = (Input)owner;
	}

	@Override
	protected void doExecute()
	{
		//get the correct unit wizard bean
		wizardBean = new UnitWizardBean(input);
		
		// The bean is rebuilt on every execution so the values follow the input's current
		// settings; position and speed values are written in user units, then in increments, then
		// in mHz.
		input.setPositionResolution_Unit_KFEI(wizardBean.getPositionResolutionPosUnit());
		input.setMaxPositionValue_Unit_KFEI(wizardBean.getMaxPositionValuePosUnit());
		input.setSpeedResolution_PositionOverTime_KFEI(wizardBean.getSpeedResolutionTimeUnit());
		input.setMaxSpeedValue_PositionOverTime_KFEI(wizardBean.getMaxSpeedValueTimeUnit());
		input.setPositionResolution_Increments_KFEI(wizardBean.getPositionResolutionInc());
		input.setMaxPositionValue_Increments_KFEI(wizardBean.getMaxPositionValueInc());
		input.setSpeedResolution_mHz_KFEI(wizardBean.getSpeedResolutionFreq());
		input.setMaxSpeedValue_mHz_KFEI(wizardBean.getMaxSpeedValueFreq());
	}

}
