/*
 * Walks a dataflow tree and fills each element's offset and bit position from a shared
 * OffsetCursor, then stores the cursor's total as the block's length. The cursor is reset at the
 * start of every block, so positions are counted per block, in the order the element list
 * currently holds. process changes the given tree in place and returns the same object.
 */
package renretra.visitor;

import renretra.api.BlockCollection;
import renretra.api.DataBlock;
import renretra.api.DataElement;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;
import renretra.api.OffsetCursor;

/**
 * visitor that fills in missing offsets and bit offsets of elements and sets the block lengths
 */
public class OffsetCalculator implements ElementVisitor{
	private OffsetCursor cursor;


	public OffsetCalculator(OffsetCursor cursor){
		this.cursor = cursor;
	}
	
	@Override
	public void visitElement(DataElement element) {
		// The cursor is advanced before the offsets are read, and it advances for every element,
		// including ones whose values are already set.
		cursor.advance(element);
		int offset = cursor.getOffset();
		int bitOffset = cursor.getBitOffset();
		
		// Long.MIN_VALUE marks an unset value; an explicitly set offset or position is kept, while
		// later elements still follow the cursor, not that explicit value.
		if (element.getOffset() == Long.MIN_VALUE){
			element.setOffset(offset);
		}
		if (element.getPosition() == Long.MIN_VALUE){
			element.setPosition(bitOffset);
		}
	}

	@Override
	public void visitElementList(ElementList list) {
		for (int i = 0; i < list.size(); ++i){
			((DataElement)list.get(i)).accept(this);
		}
	}

	@Override
	public void visitBlock(DataBlock block) {
		cursor.reset();
		block.getElementList().accept(this);
		// Overwrites whatever length the block had with the cursor's total for this block's
		// elements.
		block.setLength(cursor.getLength());
	}

	@Override
	public void visitBlockList (BlockCollection list) {
		for (int i = 0; i < list.size(); ++i){
			((DataBlock)list.get(i)).accept(this);
		}
	}

	@Override
	public void visitDataflowBlock(DataflowBlock dataflow) {
			dataflow.getConsumptionList().accept(this);	
			dataflow.getProductionList().accept(this);
	}
	
	public DataflowBlock process(DataflowBlock data){
		data.accept(this);
		return data;
	}
}
