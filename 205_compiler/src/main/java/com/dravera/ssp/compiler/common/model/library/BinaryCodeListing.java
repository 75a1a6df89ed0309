package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;
import com.dravera.ssp.compiler.constants.ECodeType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The precompiled code of a library POU: one code block per target, keyed by the target's name
 * (an EBackendTypes name such as "x86_32"). Setting a block for a target again replaces it.
 */
public class BinaryCodeListing extends CodeListingBase implements IBinaryCodeListing {

	private static final long serialVersionUID = 1L;

	private final Map<String, IBinaryCodeBlock> codeBlocks = new LinkedHashMap<String, IBinaryCodeBlock>();

	public BinaryCodeListing() {
		setCodeType(ECodeType.BIN_CODE);
	}

	public void setCode(String target, IBinaryCodeBlock codeBlock) {
		codeBlocks.put(target, codeBlock);
	}

	@Override
	public IBinaryCodeBlock getCode(String target) {
		return codeBlocks.get(target);
	}

	@Override
	public Collection<IBinaryCodeBlock> getAllCodeBlocks() {
		return codeBlocks.values();
	}
}
