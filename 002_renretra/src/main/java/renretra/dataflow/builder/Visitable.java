package renretra.dataflow.builder;

/**
 * Implemented by the nodes of the data flow model; accept passes the node to
 * the matching method of the given visitor.
 */

public interface Visitable
{
	/**
	 * Implementations recurse from the visitor method, not from here.
	 */
	public void accept(Visitor visitor);
}
