/*
 * Implements XML2BinaryFactoryProvider by returning a new factory object on every call, each from
 * the renretra.xml2bin_* package that matches the method name, so callers never share a factory
 * instance.
 */
package renretra;

public class XML2BinaryFactoryProviderImpl implements
		XML2BinaryFactoryProvider {

	/**
	 * Each returned class is handed out as XML2BinaryFactory, so it must provide every method that
	 * interface declares.
	 */
	@Override
	public XML2BinaryFactory createBig4AFSXml2Binary() {
		return new renretra.xml2bin_big4AFS.BooleanConverterFactory();
	}

	@Override
	public XML2BinaryFactory createBig4ASTXml2Binary() {
		return new renretra.xml2bin_big4AST.DefaultFlaggedXmlBinaryFactory();
	}

	@Override
	public XML2BinaryFactory createBig4BFSXml2Binary() {
		return new renretra.xml2bin_big4BFS.ConfigFactoryWithFlag();
	}


	@Override
	public XML2BinaryFactory createLit4ASTXml2Binary() {
		return new renretra.xml2bin_lit4AST.FlaggedConverterFactory();
	}

	@Override
	public XML2BinaryFactory createLit4AFSXml2Binary() {
		return new renretra.xml2bin_lit4AFS.ConfigurableConverterFactory();
	}

	@Override
	public XML2BinaryFactory createLit4BFSXml2Binary() {
		return new renretra.xml2bin_lit4BFS.FlaggedXmlBinaryConfigFactory();
	}

}
