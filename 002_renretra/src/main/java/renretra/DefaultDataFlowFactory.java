package renretra;

/**
 * Every call returns a new dataflow instance from the matching package. Nothing is cached, so each
 * caller gets its own object.
 */
public class DefaultDataFlowFactory implements DataFlowFactory {

	@Override
	public XML2BinaryFlagProvider getBig4AFSDataFlow() {
		return new renretra.xml2bin_big4AFS.Big4AFSDataFlow();
	}
	
	@Override
	public XML2BinaryFlagProvider getBig4ASTDataFlow() {
		return new renretra.xml2bin_big4AST.Big4ASTDataFlow();
	}

	@Override
	public XML2BinaryFlagProvider getBig4BFSDataFlow() {
		return new renretra.xml2bin_big4BFS.Big4BFSDataFlow();
	}

	@Override
	public XML2BinaryFlagProvider getLit4AFSDataFlow() {
		return new renretra.xml2bin_lit4AFS.Lit4AFSDataFlow();
	}
	
	@Override
	public XML2BinaryFlagProvider getLit4ASTDataFlow() {
		return new renretra.xml2bin_lit4AST.Lit4ASTDataFlow();
	}
	
	@Override
	public XML2BinaryFlagProvider getLit4BFSDataFlow() {
		return new renretra.xml2bin_lit4BFS.Lit4BFSDataFlow();
	}
	
}
