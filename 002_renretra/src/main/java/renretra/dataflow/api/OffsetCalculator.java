/*
 * Lays out elements one at a time: OffsetVisitor calls reset per block, then layout for each
 * element, reading getOffset and getBitOffset, then getLength.
 */
package renretra.dataflow.api;

public interface OffsetCalculator
{
	public OffsetCalculator layout(DataElement element);

	public int getLength();

	public void reset();

	public void reset(int flag);

	public int getOffset();

	public int getBitOffset();

	public static final int FLAG_ONE = 1;

	public static final int FLAG_TWO = 2;

	public static final int FLAG_FOUR = 4;
}
