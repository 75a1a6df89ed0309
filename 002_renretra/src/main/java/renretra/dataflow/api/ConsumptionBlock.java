/*
 * Consumption-side block that adds a grace time value.
 */
package renretra.dataflow.api;

public interface ConsumptionBlock extends Block
{
	public long getGraceTime();
}
