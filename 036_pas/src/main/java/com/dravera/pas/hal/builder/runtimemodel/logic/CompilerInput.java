/*
 * Bundles the inputs of one compiler run into one object. These are the runtime configuration
 * generator outputs, the channel A and channel B configuration documents, the pseudo POUs, the
 * per-channel source documents, the diagnostic documents and a UDP task configuration. Every value
 * is set once in the constructor and returned as passed.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.DualChannelSources;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.Collection;

/**
 * Provides a simple container for all compiler related data, i.e. FBDs and/or 1131 Pous
 *
 */
public class CompilerInput {
    //Variables (private)
    private final Collection<IRuntimeConfigGeneratorOutput> generatorOutputs;
    private final DualChannelSources configuration;
    private final Collection<ISourceDocument> pseudoPous,diagDocs;
	private final DualChannelSources sourceDocs;
	/**
	 * This is the only non-final field, but the constructor is the only place that assigns it.
	 */
	private UdpTaskConfiguration _udpTaskConfig;

    //Constructor
    public CompilerInput(
    		Collection<IRuntimeConfigGeneratorOutput> generatorOutputs, 
    		DualChannelSources configuration, 
    		Collection<ISourceDocument> pseudoPous,
    		DualChannelSources sourceDocs, 
    		Collection<ISourceDocument> diagDocs,
    		UdpTaskConfiguration udpTaskConfig) {
        this.generatorOutputs = generatorOutputs;
        this.configuration = configuration;
        this.pseudoPous = pseudoPous;
        this.sourceDocs = sourceDocs;
        this.diagDocs = diagDocs;
        this._udpTaskConfig=udpTaskConfig;
    }

    //Functions (public)
    public Collection<IRuntimeConfigGeneratorOutput> getGeneratorOutputs() {
        return generatorOutputs;
    }
    
    /**
     * Reads through to the DualChannelSources given as configuration, so a null configuration
     * argument makes this and getConfigurationChB throw NullPointerException.
     */
    public ISourceDocument getConfigurationChA() {
        return this.configuration.getChASource();
    }
    
    public ISourceDocument getConfigurationChB() {
    	return this.configuration.getChBSource();
    }

    public Collection<ISourceDocument> getPseudoPous() {
        return pseudoPous;
    }

	public DualChannelSources getSourceDocs() {
		return sourceDocs;
	}

	public Collection<ISourceDocument> getDiagDocs() {
		return diagDocs;
	}
	
	public UdpTaskConfiguration getUdpTaskConfig() {
		return _udpTaskConfig;
	}
}
