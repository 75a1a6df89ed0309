/*
 * Root of the model: consumption and production block lists with endianness and alignment
 * settings.
 */
package renretra.dataflow.api;

public interface DataBlock extends VisitableNode
{
	public BlockList getConsumptionList();

	public BlockList getProductionList();

	public long getEndianess();

	public long getAlignment();

	public boolean hasConsumptionList();

	public boolean hasProductionList();
}
