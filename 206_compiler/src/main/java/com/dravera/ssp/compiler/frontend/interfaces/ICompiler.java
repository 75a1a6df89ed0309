package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.EChannelIDs;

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

}
