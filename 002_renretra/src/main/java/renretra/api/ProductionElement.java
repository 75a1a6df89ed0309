/*
 * Data element that adds a valid bit number to the common element contract.
 */
package renretra.api;

public interface ProductionElement extends DataElement {
	
	public long getValidBit();
}
