/*
 * Visitable identifier giving a name, an algorithm name and an MD5 byte array.
 */
package renretra.api;

public interface IdType extends Visitable {

	public String getName();
	public String getAlgorithm();
	public byte[] getMd5();
}
