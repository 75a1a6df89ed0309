package renretra.api;

public interface DataflowBlock extends Visitable{

	/**
	 * get the list of consumption blocks
	 * @return block list
	 */
	public BlockCollection getConsumptionList();
	
	/**
	 * get the list of production blocks
	 * @return block list
	 */
	public BlockCollection getProductionList();
	
	/**
	 * get the used endianess
	 * @return endianess - 0 or 1
	 */
	public long getEndianess();	
	
	/**
	 *  get the alignment
	 * @return alignment
	 */
	public long getAlignment();
	
	/**
	 * When this is false, ElementValidator only logs at debug level and still visits
	 * getConsumptionList().
	 */
	public boolean hasConsumptionList();
	public boolean hasProductionList();
}
