/*
 * Implements SerializerFactory by constructing a new registry on every call, each from its own
 * renretra.xml2bin_* package. No instance is shared or cached between callers.
 */
package renretra;

public class SerializerFactoryImpl implements SerializerFactory {

	/**
	 * The methods are in a different order from the interface, which has no effect because callers
	 * match them by name.
	 */
	@Override
	public ConverterRegistry createBig4AFSSerializer() {
		return new renretra.xml2bin_big4AFS.DefaultConverterFactory();
	}

	@Override
	public ConverterRegistry createBig4ASTSerializer() {
		return new renretra.xml2bin_big4AST.DefaultXmlBinaryFactory();
	}

	@Override
	public ConverterRegistry createBig4BFSSerializer() {
		return new renretra.xml2bin_big4BFS.ConfigFactory();
	}
	

	@Override
	public ConverterRegistry createLit4AFSSerializer() {
		return new renretra.xml2bin_lit4AFS.ConverterFactory();
	}

	@Override
	public ConverterRegistry createLit4ASTSerializer() {
		return new renretra.xml2bin_lit4AST.ConverterFactory();
	}

	@Override
	public ConverterRegistry createLit4BFSSerializer() {
		return new renretra.xml2bin_lit4BFS.XmlBinaryConfigFactory();
	}

}
