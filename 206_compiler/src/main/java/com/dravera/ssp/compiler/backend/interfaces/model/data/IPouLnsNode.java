package com.dravera.ssp.compiler.backend.interfaces.model.data;

import java.util.List;

/**
 * A node of a POU's part of the local name service: name, array information, descriptor number
 * (null when it has none) and child nodes.
 */
public interface IPouLnsNode {

	public String getName();

	public List<IPouLnsArrayInfo> getArrayInfoList();

	public Long getDescriptorNumber();

	public List<IPouLnsNode> getChildren();
}
