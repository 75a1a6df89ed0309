/*
 * Comparable element with index, name, type and size, plus a byte offset and bit position that can
 * be set.
 */
package renretra.dataflow.api;

public interface DataElement extends Comparable, VisitableNode
{
	public long getIndex();

	public String getType();

	public String getName();

	public long getOffset();

	public long getPosition();

	public long getSize();

	public void setOffset(long offset);

	public void setPosition(long bitoffset);
}
