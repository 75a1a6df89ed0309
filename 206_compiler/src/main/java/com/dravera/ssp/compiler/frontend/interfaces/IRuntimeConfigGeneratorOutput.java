package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.Collection;

/**
 * Result of the runtime configuration generation of one channel: the runtime configuration (the
 * task and instance layout the controller runs) and the frontend data the later compile of the
 * same channel goes on from. Serializable (it is cached between builds).
 */
public interface IRuntimeConfigGeneratorOutput extends IFrontendOutput {

	/** @return the runtime configuration, or null when the generation failed before it */
	public IRuntimeConfiguration getRuntimeConfiguration();

	/** @return the frontend outputs of the generation, handed on to ICompiler.compile */
	public Collection<IFrontendOutput> getFrontendInputData();
}
