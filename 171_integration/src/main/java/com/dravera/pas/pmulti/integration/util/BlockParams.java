package com.dravera.pas.pmulti.integration.util;

import java.util.HashMap;
import java.util.Map;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

/**
 * The block kinds the PAS API commands place on a multi program page: the name a caller passes
 * (the "BlockType" parameter), the element type the block is created as ("block_id") and a new
 * model block of that kind.
 */
public enum BlockParams {
	EMPTY_CB("EMPTY_CB", PmultiElementTypes.CompoundBlock_2017.getId()),
	OR_BLOCK("OR", PmultiElementTypes.FunctionBlock_2011.getId()),
	AND_BLOCK("AND", PmultiElementTypes.FunctionBlock_2011.getId());

	private final String name;
	private final String blockId;

	private BlockParams(String name, String blockId) {
		this.name = name;
		this.blockId = blockId;
	}

	public String getName() {
		return name;
	}

	/** The constant of that name, ignoring case; null for an unknown name. */
	public static BlockParams getByName(String name) {
		for (BlockParams params : values()) {
			if (params.name.equalsIgnoreCase(name)) {
				return params;
			}
		}
		return null;
	}

	/** The parameters a create request for this block carries ("name" and "block_id"). */
	public Map<String, Object> getParametersMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("block_id", blockId);
		return map;
	}

	public AbstractBlock createBlock() {
		AbstractBlock block = this == EMPTY_CB ? PmultiFactory.eINSTANCE.createCompoundBlock()
				: PmultiFactory.eINSTANCE.createFunctionBlock();
		block.getParameters().put("name", name);
		return block;
	}
}
