package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.frontend.interfaces.generators.IRuntimeConfigurationGenerator;

public interface IFrontendFactory {
/**
 * Creates one frontend per CompilerID; callers only see the ICompiler contract.
 */
ICompiler createFrontend(CompilerID compilerID);

/**
 * Creates the runtime configuration generator of one compiler: it runs that compiler's frontend
 * on a channel's configuration and sources (the frontend builds the runtime configuration from the
 * configuration document) and keeps all its outputs for the channel's compile.
 */
default IRuntimeConfigurationGenerator createRuntimeConfigurationGenerator(CompilerID compilerID) {
	final ICompiler frontend = createFrontend(compilerID);
	return (channelID, configuration, pseudoPous, sources, diagDocs, udpTaskConfiguration, libAdapter) ->
			FrontendOutputs.compile(frontend, channelID, configuration, pseudoPous, sources, diagDocs, libAdapter);
}
}
