/*
 * Visitable list whose items the visitors cast to Block one by one.
 */
package renretra.dataflow.api;

public interface BlockList extends VisitableNode, ItemList
{
	
}
