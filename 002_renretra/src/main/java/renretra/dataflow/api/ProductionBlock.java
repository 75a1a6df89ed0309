/*
 * Production-side block with a default valid time, which ModelBuilder requires to be nonzero.
 */
package renretra.dataflow.api;

public interface ProductionBlock extends Block
{
	public long getDefaultValidTime();
}
