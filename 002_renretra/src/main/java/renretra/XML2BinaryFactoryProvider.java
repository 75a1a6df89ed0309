/*
 * Declares six creators, each returning an XML2BinaryFactory for one Big4 or Lit4 AST, AFS or BFS
 * variant.
 */
package renretra;

public interface XML2BinaryFactoryProvider {
	XML2BinaryFactory createBig4AFSXml2Binary();
	XML2BinaryFactory createBig4ASTXml2Binary();
	XML2BinaryFactory createBig4BFSXml2Binary();
	XML2BinaryFactory createLit4ASTXml2Binary();
	XML2BinaryFactory createLit4AFSXml2Binary();
	XML2BinaryFactory createLit4BFSXml2Binary();
}
