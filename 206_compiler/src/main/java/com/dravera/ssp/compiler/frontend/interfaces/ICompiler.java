package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETargetDevice;

import java.util.Collection;

public interface ICompiler {

	/**
	 * Returns nothing: outputs and problems are added to the caller's result and problems
	 * collections, so both must accept additions.
	 */
	void compile(
	//identifier of the used compiler frontend tool chain
	EChannelIDs channelIDs,
			// source code
			ISourceDocument sourceCode,
			// pous source code
			Collection<ISourceDocument> allPouSrcDocuments,
			// types source code
			Collection<ISourceDocument> allTypeSrcDocuments,
			// header source code
			Collection<ISourceDocument> allheaderSrcDocuments,
			// library adapter
			ILibAdapter libAdapter,
			// compilation result
			Collection<IFrontendOutput> result,
			// list of problems
			Collection<IProblem> problems);

	/**
	 * Compiles one channel and returns its outputs and problems. When frontendInputData holds the
	 * outputs of the runtime configuration generation of the same channel (see
	 * IRuntimeConfigGeneratorOutput.getFrontendInputData), those are the compile's result;
	 * otherwise the sources are compiled here. The frontend compiles for every target device and
	 * release cycle alike and reads no UDP task configuration.
	 */
	default ICompilerOutput compile(EChannelIDs channelID, ISourceDocument configuration,
			Collection<ISourceDocument> pseudoPous, Collection<ISourceDocument> sources,
			Collection<ISourceDocument> diagDocs, IUdpTaskConfiguration udpTaskConfiguration,
			ILibAdapter libAdapter, Collection<IFrontendOutput> frontendInputData,
			ETargetDevice targetDevice, int releaseCycleNumber) {
		if (frontendInputData != null)
			return new FrontendOutputs(frontendInputData, new java.util.ArrayList<IProblem>());
		return FrontendOutputs.compile(this, channelID, configuration, pseudoPous, sources, diagDocs, libAdapter);
	}

}
