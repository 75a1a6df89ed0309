/*
 * Production-side data element that adds a valid bit value.
 */
package renretra.dataflow.api;

public interface ProductionElement extends DataElement
{
	public long getValidBit();
}
