/*
 * Checks a data flow model and throws XML2BIN_execption at the first problem: endianness must be 0
 * or 1, each block needs a nonzero length and an element list, each element list needs a non-empty
 * ID and elements, and indices and names must be unique within a list. process then rejects any
 * list ID recorded for two blocks.
 */
package renretra.dataflow.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockList;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.ElementList;
import renretra.dataflow3.Direction;
import renretra.xml2bin_exception.XML2BIN_execption;

public class ValidatingVisitor implements Visitor
{
	private static final Logger logger= Logger.getLogger(ValidatingVisitor.class);

	@Override
	public void visitElement(DataElement element)
	{
		
		String name = element.getName();
		// A null name is not rejected; it enters seenNames like any other name, so two null names
		// in one list count as duplicates.
		if("".equals(name))
		{
			throw new XML2BIN_execption("element name is empty at index "+element.getIndex());
		}
		// seenNames is replaced for each list, so names only need to be unique within one element
		// list.
		if (seenNames.contains(name))
			{
				throw new XML2BIN_execption("found 2 elements with the same name in list of elements: name: "
						+ name);
			}
			else
			{
				seenNames.add(name);
			}
	}

	@Override
	public void visitElementList(ElementList list)
	{
		// A null ID fails here as well, so checkDuplicateIds can call equals on every recorded ID.
		if ("".equals(list.getID()) || list.getID() == null) {
    		throw new XML2BIN_execption("incorrect ID for list of elements found");
		}
		
		else
		{
			// Only visitDataBlock sets flowType, so a list visited outside a DataBlock walk ends
			// in the state mismatch error.
			if (flowType.equals(Direction.CONSUMPTION)
					|| flowType.equals(Direction.PRODUCTION))
			{
				// element check on count
				if (list.size() == 0)
				{
					throw new XML2BIN_execption("list of "+flowType.name()+" elements is empty");
				}
				else if (list.size() == 1)
				{
					
					seenNames = new HashSet();
					((DataElement) list.get(0)).accept(this);
					return;
				}
				else if (list.size() > 1)
				{
					// sort after index
					Collections.sort(list);
					// check on 2 elements with the same index
					for (int i = 1; i < list.size(); i++)
					 {
						// The preceding sort reorders the caller's list in place; if compareTo
						// orders by index, indices 3,1,3 become 1,3,3 and the pair 3,3 is
						// reported.
						if (((DataElement) list.get(i - 1)).getIndex() == ((DataElement) list.get(i)).getIndex()) {
							throw new XML2BIN_execption("found elements with same index "+((DataElement) list.get(i - 1)).getIndex()+" in list of elements with ID "+list.getID());
						}
					}
					// checks on names
					seenNames = new HashSet();
					for (int i = 0; i < list.size(); i++)
					{
						((DataElement) list.get(i)).accept(this);
					}
					
				}
			}
			else
				{
					throw new XML2BIN_execption("visitor state and elementlist state are unequal!");
				}
		}
		
	}

	@Override
	public void visitBlock(Block block)
	{
		// length check
		if (block.getLength() == 0)
		{
			throw new XML2BIN_execption("length for current "+flowType.name()+" is 0 !");
		}
		// Null Check
		if (!(block.hasElementList()))
		{
			throw new XML2BIN_execption("no list of elements found for this "+flowType.name());
		}
		// pass ElementList
		block.getElementList().accept(this);
		
		// remember the block for the duplicate ID check
		blocks.add(new BlockRef(block.getSource().getName(), block.getElementList().getID(), flowType));
		
	}

	@Override
	public void visitBlockList(BlockList list)
	{
		if (list.size() == 0)
			logger.debug("current "+flowType.name()+" - list is empty");
		// visit every block
		for (int i = 0; i < list.size(); i++)
		{
			((Block) list.get(i)).accept(this);
		}
		
	}

	@Override
	public void visitDataBlock(DataBlock datablock)
	{
		// Missing lists only produce debug output, while an endianness other than 0 or 1 stops
		// validation.
		if (!(datablock.hasConsumptionList()))
			logger.debug("no consumptionlist found for datablock");
		if (!(datablock.hasProductionList()))
			logger.debug("no productionlist found for datablock");
		// check endianess
		if (!(datablock.getEndianess() == 0 || datablock.getEndianess() == 1))
			throw new XML2BIN_execption("unknown endianess found: "+datablock.getEndianess());
		flowType = Direction.CONSUMPTION;
		datablock.getConsumptionList().accept(this);
		flowType = Direction.PRODUCTION;
		datablock.getProductionList().accept(this);
		
	}

	/**
	 * Duplicate IDs are checked only after the whole walk; blocks is never cleared, so a second
	 * call on the same instance also compares against earlier IDs.
	 */
	public void process(Visitable visitable)
	{
		visitable.accept(this);
		checkDuplicateIds();
	}

 private void checkDuplicateIds() {
        for (int i = 0; i < blocks.size(); i++) {
            for (int j = i + 1; j < blocks.size(); j++) {
                // All pairs are compared across both sides, e.g. a consumption list and a
                // production list that both have ID L1 fail, naming both blocks.
                if (blocks.get(i).getId().equals(blocks.get(j).getId())) {
                	throw new XML2BIN_execption("found same id: "+blocks.get(i).getId()+" \n in "+blocks.get(i).getFlowType().name()+" IDname: "+blocks.get(i).getName()+"\n"
                    		   +" and "+blocks.get(j).getFlowType().name()+" IDname: "+blocks.get(j).getName());
                }
            }
        }
    }


	private Direction flowType = Direction.UNDEFINED;

	private HashSet seenNames = null;
	
	private List<BlockRef> blocks=new ArrayList<BlockRef>();
}
