/*
 * Comparable, visitable element with fixed index, type, name and size, and writable offset,
 * position and order that the visitors check or fill.
 */
package renretra.api;

public interface DataElement extends Comparable,Visitable {

	public long getIndex();
	public String getType();
	public String getName();
	
	public long getOffset();
	public long getPosition();
	public long getSize();
	public void setOffset(long offset);
	public void setPosition(long position);
	
	public long getOrder();
	public void setOrder(long order);
}
