package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The outputs and problems one ICompiler.compile run added to its result collections, read as a
 * runtime configuration generator output and as a compiler output: each part is found by its type
 * (as the backend sorts them).
 */
public class FrontendOutputs implements IRuntimeConfigGeneratorOutput, ICompilerOutput {

	private static final long serialVersionUID = 1L;

	private final ArrayList<IFrontendOutput> outputs;
	private final ArrayList<IProblem> problems;

	public FrontendOutputs(Collection<IFrontendOutput> outputs, Collection<IProblem> problems) {
		this.outputs = new ArrayList<IFrontendOutput>(outputs);
		this.problems = new ArrayList<IProblem>(problems);
	}

	/**
	 * Runs the frontend on the given sources and keeps what it added to its result collections.
	 */
	public static FrontendOutputs compile(ICompiler frontend, EChannelIDs channelID, ISourceDocument configuration,
			Collection<ISourceDocument> pseudoPous, Collection<ISourceDocument> sources,
			Collection<ISourceDocument> diagDocs, ILibAdapter libAdapter) {
		ArrayList<IFrontendOutput> outputs = new ArrayList<IFrontendOutput>();
		ArrayList<IProblem> problems = new ArrayList<IProblem>();
		frontend.compile(channelID, configuration, pseudoPous, sources, diagDocs, libAdapter, outputs, problems);
		return new FrontendOutputs(outputs, problems);
	}

	@Override
	public ArrayList<IProblem> getErrors() {
		return problems;
	}

	@Override
	public boolean isOk() {
		return problems.isEmpty();
	}

	@Override
	public IRuntimeConfiguration getRuntimeConfiguration() {
		for (IFrontendOutput output : outputs) {
			if (output instanceof IRuntimeConfiguration)
				return (IRuntimeConfiguration) output;
		}
		return null;
	}

	@Override
	public Collection<IFrontendOutput> getFrontendInputData() {
		return outputs;
	}

	@Override
	public ILnsConfigurationFE getLnsConfiguration() {
		for (IFrontendOutput output : outputs) {
			if (output instanceof ILnsConfigurationFE)
				return (ILnsConfigurationFE) output;
		}
		return null;
	}

	@Override
	public Collection<IFrontendOutput> getCodeObjects() {
		Collection<IFrontendOutput> code = new ArrayList<IFrontendOutput>();
		for (IFrontendOutput output : outputs) {
			if (!(output instanceof IRuntimeConfiguration) && !(output instanceof ILnsConfigurationFE)
					&& !(output instanceof IInstanceTemplateList))
				code.add(output);
		}
		return code;
	}

	@Override
	public IInstanceTemplateList<?> getTemplateStorage() {
		return getTemplateList(ETemplateListType.HEAP_TEMPLATE_LIST);
	}

	@Override
	public IInstanceTemplateList<?> getStackStorage() {
		return getTemplateList(ETemplateListType.STACK_TEMPLATE_LIST);
	}

	@Override
	public IInstanceTemplateList<?> getInitializerStorage() {
		return getTemplateList(ETemplateListType.INITIALIZER_TEMPLATE_LIST);
	}

	/** The frontend hands the global data inside the runtime configuration. */
	@Override
	public IFrontendOutput getGlobalDataStorage() {
		return null;
	}

	/** The frontend hands the instance configuration inside the runtime configuration. */
	@Override
	public IFrontendOutput getInstanceConfigurationList() {
		return null;
	}

	/** The frontend hands the POU instance names inside the runtime configuration. */
	@Override
	public IFrontendOutput getPouInstanceNameTable() {
		return null;
	}

	/** The frontend hands the instance table inside the runtime configuration. */
	@Override
	public IFrontendOutput getInstanceTable() {
		return null;
	}

	private IInstanceTemplateList<?> getTemplateList(ETemplateListType type) {
		for (IFrontendOutput output : outputs) {
			if (output instanceof IInstanceTemplateList && ((IInstanceTemplateList<?>) output).getListType() == type)
				return (IInstanceTemplateList<?>) output;
		}
		return null;
	}
}
