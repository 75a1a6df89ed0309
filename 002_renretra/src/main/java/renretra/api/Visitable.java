package renretra.api;

import renretra.visitor.ElementVisitor;

/**
 * A node of the dataflow model: accept hands the node to the matching method of the visitor, and
 * getFsst tells whether the node is fail-safe ("fs") or single channel ("st"); "" when its parts
 * disagree.
 */
public interface Visitable {

	public void accept(ElementVisitor visitor);

	public String getFsst();
}
