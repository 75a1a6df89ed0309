/*
 * Data block that adds a default valid time, which the XML builder rejects when zero.
 */
package renretra.api;

public interface ProductionBlock extends DataBlock{
	
	public long getDefaultValidTime();
}
