/*
 * Visitable model node exposing an Fsst string, which ModelBuilder copies onto its output objects.
 */
package renretra.dataflow.api;

import renretra.dataflow.builder.Visitable;

public interface VisitableNode extends Visitable
{
	public String getFsst();
}
