/*
 * Splits a block instance's execution sequence number at its first dot into a task part and a
 * sequence part, and reports the end-block flag. In cache mode the constructor computes these
 * once; otherwise each getter rereads the instance, so later changes to it show up.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

public class BlockInstanceDetails implements IBlockInstanceDetails
{
	private String _seqNum = null;
	private boolean _isEndBlock = false;
	private String _taskDetails = null;
	private TBlockInstance _blockInstance;

	public BlockInstanceDetails(final TBlockInstance pBlockInstance,
			final boolean pCache)
	{
		// With a null instance nothing is set, so every getter returns null or false.
		if (pBlockInstance != null)
		{
			if (pCache)
			{
				_seqNum = pBlockInstance.getExecutionSeqNum();

				// Only the first dot splits: "2.5.1" gives task "2" and sequence "5.1". Without a
				// dot the whole string stays the sequence number and task details stay null.
				if (_seqNum != null && _seqNum.indexOf('.') != -1)
				{
					_taskDetails = _seqNum.substring(0, _seqNum.indexOf('.'));
					_seqNum = _seqNum.substring(_seqNum.indexOf('.') + 1);
				}

				_isEndBlock = pBlockInstance.isEndBlock();
			}
			else
			{
				_blockInstance = pBlockInstance;
			}
		}
	}

	@Override
	public void setCurrentInstance(final TBlockInstance pBlockInstance)
	{
		// nothing to do
	}

	@Override
	public String getSeqNum()
	{
		String seqNum = null;

		if (_blockInstance != null)
		{
			seqNum = _blockInstance.getExecutionSeqNum();

			if (seqNum != null && seqNum.indexOf('.') != -1)
			{
				seqNum = seqNum.substring(seqNum.indexOf('.') + 1);
			}

			return seqNum;
		}

		return _seqNum;
	}

	@Override
	public boolean isEndBlock()
	{
		if (_blockInstance != null)
		{
			return _blockInstance.isEndBlock();
		}

		return _isEndBlock;
	}

	@Override
	public String getTaskDetails()
	{
		if (_blockInstance != null)
		{
			final String seqNum = _blockInstance.getExecutionSeqNum();

			if (seqNum != null && seqNum.indexOf('.') != -1)
			{
				return seqNum.substring(0, seqNum.indexOf('.'));
			}
		}

		return _taskDetails;
	}
}
