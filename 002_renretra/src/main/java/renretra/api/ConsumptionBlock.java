/*
 * Declares a data block that adds a grace time to the common block contract.
 */
package renretra.api;

public interface ConsumptionBlock extends DataBlock{

	public long getGraceTime();
}
