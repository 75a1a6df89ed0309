/*
 * Declares the single entry point that builds one channel's runtime configuration. One generate
 * call per channel takes that channel's configuration document, its source collections, the
 * per-task UDP buffer settings and a library adapter. It returns an output object that
 * ICompiler.compile later continues from.
 */
package com.dravera.ssp.compiler.frontend.interfaces.generators;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;

import java.util.Collection;

/**
 * Generates the runtime configuration of one channel from its configuration document and sources
 * (see IFrontendFactory.createRuntimeConfigurationGenerator).
 */
public interface IRuntimeConfigurationGenerator {

	/**
	 * The configuration is one document, but pseudo POUs, ordinary sources and diagnostic
	 * documents arrive as three separate collections. The channel id selects which channel the
	 * result describes. The udpTaskConfiguration and libAdapter are supplied per call rather than
	 * set on the generator.
	 */
	public IRuntimeConfigGeneratorOutput generate(EChannelIDs channelID, ISourceDocument configuration,
			Collection<ISourceDocument> pseudoPous, Collection<ISourceDocument> sources,
			Collection<ISourceDocument> diagDocs, IUdpTaskConfiguration udpTaskConfiguration,
			ILibAdapter libAdapter);
}
