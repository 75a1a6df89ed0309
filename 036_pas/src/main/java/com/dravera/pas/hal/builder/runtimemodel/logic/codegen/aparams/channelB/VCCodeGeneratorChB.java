package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelB;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.aparams.channelA.VCCodeGenerator;
import com.dravera.pas.iec1131.aparameters.control.AParamDAO;

/**
 * The application parameters' VAR_CONFIG block of channel B's configuration. Channel B's
 * configuration is a copy of channel A's text up to this block (same resource, tasks and
 * program instances), so the paths and values are the same.
 */
public class VCCodeGeneratorChB extends VCCodeGenerator
{
	public VCCodeGeneratorChB(AParamDAO aParamDAO)
	{
		super(aParamDAO);
	}
}
