/*
 * Callbacks for each node kind of the data flow model; a node's accept calls the matching method,
 * and implementations walk child nodes themselves from these methods.
 */
package renretra.dataflow.builder;

import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockList;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.ElementList;

public interface Visitor
{
	public void visitElement(DataElement element);

	public void visitElementList(ElementList list);

	public void visitBlock(Block block);

	public void visitBlockList(BlockList list);

	public void visitDataBlock(DataBlock datablock);
}
