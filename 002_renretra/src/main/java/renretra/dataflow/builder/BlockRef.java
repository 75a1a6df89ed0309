/*
 * Immutable record of a visited block's source name, element-list ID and flow direction, kept by
 * ValidatingVisitor for its duplicate-ID check.
 */
package renretra.dataflow.builder;

import renretra.dataflow3.Direction;

class BlockRef
{
	public BlockRef(String name, String id, Direction flowType)
	{
		this.name = name;
		this.id = id;
		this.flowType = flowType;
	}

	public String getName()
	{
		return name;
	}

	public String getId()
	{
		return id;
	}

	public Direction getFlowType()
	{
		return flowType;
	}

	private final String name;

	private final String id;

	private final Direction flowType;
}
