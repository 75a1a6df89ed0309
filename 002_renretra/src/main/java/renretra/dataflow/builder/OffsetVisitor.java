/*
 * Fills in element offsets and block lengths using an OffsetCalculator: each block resets the
 * calculator, its elements are laid out one by one in list order, and the block's length is then
 * read from the calculator. Consumption blocks are handled before production blocks.
 */
package renretra.dataflow.builder;

import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockList;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.ElementList;
import renretra.dataflow.api.OffsetCalculator;

public class OffsetVisitor implements Visitor
{
	public OffsetVisitor(OffsetCalculator calculator)
	{
		this.calculator = calculator;
	}

	@Override
	public void visitElement(DataElement element)
	{
		// assign the calculated offsets where none are set yet
		calculator.layout(element);
		int offset = calculator.getOffset();
		int bitOffset = calculator.getBitOffset();
		// Long.MIN_VALUE marks an unset value; layout still runs for every element, but offsets
		// and positions that are already set are kept.
		if (element.getOffset() == Long.MIN_VALUE)
		{
			element.setOffset(offset);
		}

		if (element.getPosition() == Long.MIN_VALUE)
		{
			element.setPosition(bitOffset);
		}

	}

	@Override
	public void visitElementList(ElementList list)
	{
		for (int i = 0; i < list.size(); i++)
		{
			((DataElement) list.get(i)).accept(this);
		}
	}

	@Override
	public void visitBlock(Block block)
	{
		// reset at beginning of every block
		calculator.reset();
		block.getElementList().accept(this);
		// getLength is read only after the whole list has been laid out, and its int result is
		// widened to long.
		block.setLength(calculator.getLength());
	}

	@Override
	public void visitBlockList(BlockList list)
	{
		for (int i = 0; i < list.size(); i++)
		{
			((Block) list.get(i)).accept(this);
		}
	}

	@Override
	public void visitDataBlock(DataBlock datablock)
	{
		
		datablock.getConsumptionList().accept(this);
		datablock.getProductionList().accept(this);
	}

	public DataBlock process(DataBlock datablock)
	{
		datablock.accept(this);
		return datablock;
	}

	private OffsetCalculator calculator;
}
