/*
 * Handles the EFINC case of the module switch by setting the multiple-evaluation type of every
 * input on the context module to SIMPLE, then returning TRUE.
 */
package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.MultipleEvaluationType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

public class HwconfigSetModulePropertySwitch
	extends HwconfigModuleSwitch<Boolean>
	{
	
	/**
	 * Constructor.
	 * 
	 * @param module Context element.
	 */
	public HwconfigSetModulePropertySwitch(Module module)
		{
		super(module);
		}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch#caseEFINC()
	 */
	@Override
	public Boolean caseEFINC()
		{
		// This case relies on the context being an IOModule; any other Module type makes the cast
		// throw ClassCastException.
		IOModule ioModule = (IOModule)context;
		
		for(Input input : ioModule.getInputs())
			{
			// Set Equivalent Simple property to be default.
			input.setMultipleEvaluation(MultipleEvaluationType.SIMPLE);
			}
		
		return Boolean.TRUE;
		}
	
	}
