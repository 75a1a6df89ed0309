/*
 * Describes one pin of a ladder block as a name and a data type name such as BOOL, both of which
 * can be changed after creation.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

public class LadderBlockInterface {

	private String _name;
	private String _dataType;
	
	public LadderBlockInterface(String name, String dataType) {
		_name = name;
		_dataType = dataType;
	}
	
	public String getName() {
		return _name;
	}
	
	public void setName(String name) {
		this._name = name;
	}
	
	public String getDataType() {
		return _dataType;
	}
	
	public void setDataType(String dataType) {
		this._dataType = dataType;
	}
	
	/**
	 * Gives "name:type", such as "EN:BOOL", and falls back to Object's form when either part is
	 * null.
	 */
	@Override
	public String toString() {
		if(_name != null && _dataType != null) {
			return _name.toString()+ ":" + _dataType.toString(); 
		}
		return super.toString();
	}
}
