/*
 * Adds a default value and an invalidity reaction to a data element.
 */
package renretra.api;

public interface ConsumptionElement extends DataElement {
	
	public String getDefaultValue();
	public long getInvalidityReaction();
}
