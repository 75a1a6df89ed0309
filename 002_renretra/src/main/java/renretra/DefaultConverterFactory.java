/*
 * Maps each of the six variants (big or little endian, combined with AST, AFS or BFS) to the plain
 * converter provider in its xml2bin package, and builds a new instance on every call.
 */
package renretra;

public class DefaultConverterFactory implements XML2BinaryProviderGroup {

	@Override
	public XML2BinaryProvider getBig4AFSConverter() {
		return new renretra.xml2bin_big4AFS.Big4AfsFactory();
	}

	@Override
	public XML2BinaryProvider getBig4ASTConverter() {
		return new renretra.xml2bin_big4AST.ConverterFactory();
	}

	@Override
	public XML2BinaryProvider getBig4BFSConverter() {
		return new renretra.xml2bin_big4BFS.Big4BfsConverterProvider();
	}

	@Override
	public XML2BinaryProvider getLit4AFSConverter() {
		// The package prefix matters here because big4BFS has a class with the same simple name
		// that serves as its flag provider.
		return new renretra.xml2bin_lit4AFS.XML2BINConverterFactory();
	}

	@Override
	public XML2BinaryProvider getLit4ASTConverter() {
		return new renretra.xml2bin_lit4AST.XML2BinFactory();
	}

	@Override
	public XML2BinaryProvider getLit4BFSConverter() {
		return new renretra.xml2bin_lit4BFS.Xml2BinFactory();
	}
}
