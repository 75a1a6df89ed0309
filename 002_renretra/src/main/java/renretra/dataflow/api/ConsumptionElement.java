/*
 * Consumption-side data element with a default value string and an invalidity reaction.
 */
package renretra.dataflow.api;

public interface ConsumptionElement extends DataElement
{
	public String getDefaultValue();

	public long getInvalidityReaction();
}
