package renretra.dataflow;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;

public interface DataflowBlockProvider {

	/**
	 * Returns the complete block.
	 * @return
	 */
	SSPDataflowBlockDC getDataflowBlock();

}
