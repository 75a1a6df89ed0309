/*
 * One callback per tree level: dataflow block, block collection, block, element list, element;
 * each implementation descends by calling accept on the children itself.
 */
package renretra.visitor;

import renretra.api.BlockCollection;
import renretra.api.DataBlock;
import renretra.api.DataElement;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;

public interface ElementVisitor {
	
	public void visitElement(DataElement element);
	public void visitElementList(ElementList list);
	public void visitBlock(DataBlock block);
	public void visitBlockList(BlockCollection list);
	public void visitDataflowBlock(DataflowBlock dataflow);
}
