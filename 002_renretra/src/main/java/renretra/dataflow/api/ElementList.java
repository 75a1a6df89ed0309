/*
 * Raw List of data elements that also carries an ID and a flow direction.
 */
package renretra.dataflow.api;

import java.util.List;

import renretra.dataflow3.Direction;

public interface ElementList extends List, VisitableNode
{
	public String getID();

	public Direction getFlowType();
}
