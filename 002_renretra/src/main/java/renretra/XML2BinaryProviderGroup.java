/*
 * Returns six XML2BinaryProvider objects, one for each pairing of Big4 or Lit4 with AFS, AST or
 * BFS.
 */
package renretra;

public interface XML2BinaryProviderGroup {

	public XML2BinaryProvider getBig4AFSConverter();

	public XML2BinaryProvider getBig4ASTConverter();

	public XML2BinaryProvider getBig4BFSConverter();

	public XML2BinaryProvider getLit4AFSConverter();

	public XML2BinaryProvider getLit4ASTConverter();

	public XML2BinaryProvider getLit4BFSConverter();
	
}
