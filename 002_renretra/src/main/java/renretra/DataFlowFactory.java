package renretra;

/**
 * Each method returns a dataflow provider for one byte order and one of the AST, AFS and BFS
 * variants.
 */
public interface DataFlowFactory {
	
	/**
	 * Big Endian, AST
	 */
	public XML2BinaryFlagProvider getBig4ASTDataFlow();
	
	/**
	 * Big Endian, AFS
	 */
	public XML2BinaryFlagProvider getBig4AFSDataFlow();

	
	/**
	 * Big Endian, BFS
	 */
	public XML2BinaryFlagProvider getBig4BFSDataFlow();
	
	/**
	 * Little Endian, AST
	 */
	public XML2BinaryFlagProvider getLit4ASTDataFlow();

	/**
	 * Little Endian, AFS
	 */
	public XML2BinaryFlagProvider getLit4AFSDataFlow();

	
	/**
	 * Little Endian, BFS
	 */
	public XML2BinaryFlagProvider getLit4BFSDataFlow();
}
