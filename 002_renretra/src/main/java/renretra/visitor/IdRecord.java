package renretra.visitor;

import renretra.types.DataflowType;

/**
 * Utility class
 * only used for internal purposes inside the validator object to check uniqueness of IDs
 */
class IdRecord{
	private final String idName;
	private final String id;
	private final DataflowType state;
	
	/**
	 * idName is the block's object ID name, id is its element list ID, and state tells whether the
	 * block is consumption or production.
	 */
	public IdRecord(String idName, String id, DataflowType state){
		this.idName = idName;
		this.id = id;
		this.state = state;
	}
	public String getIdName() {
		return idName;
	}
	public String getId() {
		return id;
	}
	public DataflowType getState() {
		return state;
	}
}
