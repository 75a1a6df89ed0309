/*
 * Carries a block request to the providers: BlockInfoService hands an instance to execute with the
 * FORWARD strategy, and the framework runs execute once per matching provider, casting it to
 * IBlockInfo, so a provider without that interface throws ClassCastException.
 */
package com.dravera.pas.services.core.blockInfo.internal.blockInfo;

import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * GetBlocksUsed
 *
 */
public class GetBlocksUsed
	implements IOperation,
			   IBlockInfo
	{

	
	/**
	 * Returns null; block lists come back through execute instead.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<BlockInfo> getBlocksUsed() {
		// begin-user-code
		return null;
		// end-user-code
	}


	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse.gmf.runtime.common.core.service.IProvider)
	 */
	public Object execute(IProvider provider) {
		// begin-user-code
		return ((IBlockInfo)provider).getBlocksUsed();
		// end-user-code
	}
}
