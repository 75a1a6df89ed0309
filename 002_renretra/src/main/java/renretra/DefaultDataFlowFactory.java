/*
 * Hands out flag providers rather than plain converters: each getter picks the xml2bin package for
 * its endianness and its AST, AFS or BFS variant, and returns a fresh instance.
 */
package renretra;

public class DefaultDataFlowFactory implements DataFlowFactory {

	@Override
	public XML2BinaryFlagProvider getBig4AFSDataFlow() {
		return new renretra.xml2bin_big4AFS.Big4AfsFlagFactory();
	}
	
	@Override
	public XML2BinaryFlagProvider getBig4ASTDataFlow() {
		return new renretra.xml2bin_big4AST.FlaggedConverterFactory();
	}

	@Override
	public XML2BinaryFlagProvider getBig4BFSDataFlow() {
		// This class has the same simple name as the lit4AFS plain converter, so only the package
		// tells them apart.
		return new renretra.xml2bin_big4BFS.XML2BINConverterFactory();
	}

	@Override
	public XML2BinaryFlagProvider getLit4AFSDataFlow() {
		return new renretra.xml2bin_lit4AFS.LitConverterFactory();
	}
	
	@Override
	public XML2BinaryFlagProvider getLit4ASTDataFlow() {
		return new renretra.xml2bin_lit4AST.XML2BinFlaggedFactory();
	}
	
	@Override
	public XML2BinaryFlagProvider getLit4BFSDataFlow() {
		return new renretra.xml2bin_lit4BFS.FlaggedXml2BinFactory();
	}
	
}
