/*
 * Declares six creators, each returning a ConverterRegistry for one Big4 or Lit4 AST, AFS or BFS
 * variant.
 */
package renretra;

public interface SerializerFactory {
	ConverterRegistry createBig4ASTSerializer();
	ConverterRegistry createBig4AFSSerializer();
	ConverterRegistry createBig4BFSSerializer();
	ConverterRegistry createLit4ASTSerializer();
	ConverterRegistry createLit4AFSSerializer();
	ConverterRegistry createLit4BFSSerializer();
}
