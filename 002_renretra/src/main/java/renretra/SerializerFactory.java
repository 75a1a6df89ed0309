package renretra;

/**
 * SerializerFactoryImpl implements each method with the converter class from the package of the
 * same variant name.
 */
public interface SerializerFactory {
	BinaryConverter createBig4ASTSerializer();
	BinaryConverter createBig4AFSSerializer();
	BinaryConverter createBig4BFSSerializer();
	BinaryConverter createLit4ASTSerializer();
	BinaryConverter createLit4AFSSerializer();
	BinaryConverter createLit4BFSSerializer();
}
