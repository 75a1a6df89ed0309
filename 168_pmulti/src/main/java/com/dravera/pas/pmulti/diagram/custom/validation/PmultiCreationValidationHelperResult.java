package com.dravera.pas.pmulti.diagram.custom.validation;

/**
 * POJO, which will be passed back as result and will contain information whether 
 * creating a connection/creating an object in the editor is allowed or not
 * 1. this will indicate whether the modification is Valid (true or false)
 * 2. If not valid then the reason for the same.
 */
public class PmultiCreationValidationHelperResult {
	
	/**
	 * A default-built result is valid and has a null description.
	 */
	private boolean _valid = true;
	private String _resultDesc;
	
	public PmultiCreationValidationHelperResult()
	{
		
	}
	
	public PmultiCreationValidationHelperResult(boolean valid, String msg)
	{
		_valid = valid;
		_resultDesc = msg;
	}
	
	public PmultiCreationValidationHelperResult(boolean valid)
	{
		// The description stays null.
		_valid = valid;
	}
	
	/**
	 * A message alone means invalid. Use the (boolean, String) constructor for a valid result that
	 * carries a message.
	 */
	public PmultiCreationValidationHelperResult(String msg)
	{
		_valid = false;
		_resultDesc = msg;
	}
	
	public boolean isValid() {
		return _valid;
	}
	public void setValid(boolean _valid) {
		this._valid = _valid;
	}
	public String getResultDesc() {
		return _resultDesc;
	}
	public void setResultDesc(String _result) {
		this._resultDesc = _result;
	}
}
