/*
 * Flattens compiler frontend results into one list of IFrontendOutput items. The two-argument
 * overload puts the runtime configuration first. It then appends everything the one-argument
 * overload collects from the compiler output, which checks each part for null and adds only the
 * parts that are present.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Read only utility class to extract outputs as list from Frontend outputs (i.e. sub interfaces not implemented on same class).
 *
 */
public class FrontendOutputAggregator {

	/**
	 * Both arguments are dereferenced, so neither may be null. A null runtime configuration is
	 * simply left out.
	 */
	public static List<IFrontendOutput> getFrontendOutputs(
			IRuntimeConfigGeneratorOutput out1, ICompilerOutput out2)
	{
		List<IFrontendOutput> allOutputs = new ArrayList<IFrontendOutput>();

		if (out1.getRuntimeConfiguration() != null)
			allOutputs.add(out1.getRuntimeConfiguration());

		allOutputs.addAll(getFrontendOutputs(out2));
		return allOutputs;
	}

	/**
	 * The order is fixed: LNS configuration, all code objects, then template, stack, initializer
	 * and global data storage, instance configuration list, POU instance name table and instance
	 * table. An empty list means every part was null.
	 */
	public static List<IFrontendOutput> getFrontendOutputs(ICompilerOutput output)
	{
		List<IFrontendOutput> allOutputs = new ArrayList<IFrontendOutput>();

		if (output.getLnsConfiguration() != null)
			allOutputs.add(output.getLnsConfiguration());
		if (output.getCodeObjects() != null)
			allOutputs.addAll(output.getCodeObjects());
		if (output.getTemplateStorage() != null)
			allOutputs.add(output.getTemplateStorage());
		if (output.getStackStorage() != null)
			allOutputs.add(output.getStackStorage());
		if (output.getInitializerStorage() != null)
			allOutputs.add(output.getInitializerStorage());
		if (output.getGlobalDataStorage() != null)
			allOutputs.add(output.getGlobalDataStorage());
		if (output.getInstanceConfigurationList() != null)
			allOutputs.add(output.getInstanceConfigurationList());
		if (output.getPouInstanceNameTable() != null)
			allOutputs.add(output.getPouInstanceNameTable());
		if (output.getInstanceTable() != null)
			allOutputs.add(output.getInstanceTable());
		
		return allOutputs;
	}

}
