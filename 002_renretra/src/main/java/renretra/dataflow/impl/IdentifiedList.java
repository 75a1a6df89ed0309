/*
 * Abstract raw ArrayList base for element lists. It carries a fixed id and flow direction, plus a
 * protected fsst flag, starting at "st", that subclasses maintain.
 */
package renretra.dataflow.impl;

import java.util.ArrayList;

import renretra.dataflow3.Direction;

public abstract class IdentifiedList extends ArrayList implements renretra.dataflow.api.ElementList {
	private static final long serialVersionUID = 3053562336764026087L;

	protected String fsst = "st";
	protected final String id;
	protected final Direction direction;

	protected IdentifiedList(String id, Direction direction) {
		this.id = id;
		this.direction = direction;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public Direction getFlowType() {
		return direction;
	}
}
