/*
 * Identifies a block's source by name, algorithm name and MD5 hash bytes.
 */
package renretra.dataflow.api;

public interface BlockId extends VisitableNode
{
	public String getName();

	public String getAlgorithm();

	public byte[] getMd5();
}
