/*
 * Raw List of elements that also carries an ID and a dataflow type, and accepts visitors.
 */
package renretra.api;

import java.util.List;

import renretra.types.DataflowType;

public interface ElementList extends List, Visitable {

	public String getID();
	public DataflowType getDataflowType();
}
