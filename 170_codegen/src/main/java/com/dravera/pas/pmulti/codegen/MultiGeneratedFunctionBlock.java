package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IGeneratedFunctionBlock;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

/**
 * Container for the IL Files of a generated Multi Function Block
 */
public class MultiGeneratedFunctionBlock implements IGeneratedFunctionBlock {
	/*
	 * Convention for generated entity names:
	 * All generated POU names begin with "pss".
	 */
	private final String _name;
	private final ISourceDocument _sourceA;
	private final ISourceDocument _sourceB;

	/**
	 * Deploy generated POU sources for both Channels
	 * @param name - the name of the POU
	 * @param sourceA - the source code for Channel A
	 * @param sourceB - the source code for Channel B
	 */
	public MultiGeneratedFunctionBlock(final String name, final PouSourcesWrapper sourceA, final PouSourcesWrapper sourceB) {
		// Both channel documents share the prefixed name, which matches the "pss" header written
		// by MainFBCodeProvider.
		this._name = "pss" + name;   //$NON-NLS-1$
		_sourceA = new TextDocument(_name, sourceA.getLanguage(), sourceA.getVarSection(), sourceA.getCodeSection());
		// Each channel's document is sealed as soon as it is created.
		_sourceA.setProtectionState(EProtectionState.SEALED);
		_sourceB = new TextDocument(_name, sourceB.getLanguage(), sourceB.getVarSection(), sourceB.getCodeSection());
		_sourceB.setProtectionState(EProtectionState.SEALED);
	}

	public ISourceDocument getChannelASource() {
		return _sourceA;
	}

	public ISourceDocument getChannelBSource() {
		return _sourceB;
	}

	public String getName() {
		return _name;
	}

}
