package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;

import java.nio.ByteOrder;

/**
 * Access record of an array level: the start offset is the stride of one index of this level. It is laid out like {@link AccessInformation}, with the start offset in
 * the offset field, since such a node is reached relative to the array element.
 */
public class DynamicAccessInformationAst extends AccessInformation {

	private static final long serialVersionUID = 1L;

	@Override
	public byte[] createBinary(ByteOrder byteOrder, ILnsNode node, int crcValue) {
		super.createBinary(byteOrder, node, crcValue);
		c(byteOrder, ((IInternalLnsNode) node).getStartOffset(), 12);
		return a();
	}
}
