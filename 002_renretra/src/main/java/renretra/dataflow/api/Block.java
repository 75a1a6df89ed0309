/*
 * Block of data elements named by its source BlockId, with a length that OffsetVisitor sets after
 * layout.
 */
package renretra.dataflow.api;

public interface Block extends VisitableNode
{
	public BlockId getSource();
	
	public long getLength();

	public void setElementList(ElementList list);

	public ElementList getElementList();

	public boolean hasElementList();

	public void setLength(long length);
}
