/*
 * Visitable block holding an object id, a settable length and an element list whose presence
 * hasElementList reports.
 */
package renretra.api;

public interface DataBlock extends Visitable {

	public IdType getObjectId();
	public long getLength();
	
	public void setElementList(ElementList elements);
	public ElementList getElementList();
	
	public boolean hasElementList();
	public void setLength(long length);
}
