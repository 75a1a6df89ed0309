package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;

/**
 * A series reduction whose right endpoint is itself a reduction: as {@link CGRule03}, with the
 * pregenerated code of the right endpoint continuing from the result of the left.
 */
public class CGRule05 extends CGRule03 {

	public CGRule05(EReductionVertex vertex) {
		super(vertex);
	}
}
