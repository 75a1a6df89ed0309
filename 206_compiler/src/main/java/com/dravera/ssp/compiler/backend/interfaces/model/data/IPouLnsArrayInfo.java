package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.util.List;

/**
 * Array information of a POU name service node: the descriptor number and the dimensions.
 */
public interface IPouLnsArrayInfo {

	public long getDescriptorNr();

	public List<IPouLnsRange> getRanges();
}
