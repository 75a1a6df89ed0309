package com.dravera.ssp.compiler.common.interfaces.code;

import com.dravera.ssp.compiler.constants.ECodeType;

import java.util.Collection;

/**
 * Precompiled binary code of a library POU, one code block for each CPU architecture, looked up
 * by the architecture's name.
 */
public interface IBinaryCodeListing extends ICodeListingBase {

	public IBinaryCodeBlock getCode(String target);

	public Collection<IBinaryCodeBlock> getAllCodeBlocks();

	public void setCodeType(ECodeType codeType);

	public void setPouName(String pouName);
}
