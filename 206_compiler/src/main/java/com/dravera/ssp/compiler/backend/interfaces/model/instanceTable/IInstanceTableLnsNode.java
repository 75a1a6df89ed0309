package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EProtectionState;

import java.util.List;

/**
 * A node of the instance table's part of the local name service: name, protection, instance
 * number (null when it has none) and child nodes.
 */
public interface IInstanceTableLnsNode {

	public String getName();

	public EProtectionState getProtectionState();

	public Long getInstanceNumber();

	public List<IInstanceTableLnsNode> getChildren();
}
