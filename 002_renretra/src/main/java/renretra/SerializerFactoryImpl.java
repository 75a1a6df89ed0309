package renretra;

/**
 * Every call returns a new converter instance; nothing is cached.
 */
public class SerializerFactoryImpl implements SerializerFactory {

	@Override
	public BinaryConverter createBig4AFSSerializer() {
		return new renretra.xml2bin_big4AFS.DefaultConverterFactory();
	}

	@Override
	public BinaryConverter createBig4ASTSerializer() {
		return new renretra.xml2bin_big4AST.DefaultXmlBinaryFactory();
	}

	@Override
	public BinaryConverter createBig4BFSSerializer() {
		return new renretra.xml2bin_big4BFS.ConfigFactory();
	}
	

	@Override
	public BinaryConverter createLit4AFSSerializer() {
		return new renretra.xml2bin_lit4AFS.ConverterFactory();
	}

	@Override
	public BinaryConverter createLit4ASTSerializer() {
		return new renretra.xml2bin_lit4AST.ConverterFactory();
	}

	@Override
	public BinaryConverter createLit4BFSSerializer() {
		return new renretra.xml2bin_lit4BFS.XmlBinaryConfigFactory();
	}

}
