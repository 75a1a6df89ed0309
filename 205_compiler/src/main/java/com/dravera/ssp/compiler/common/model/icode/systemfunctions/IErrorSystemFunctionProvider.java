package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

/**
 * Supplies the model to use when a system function runs into an error.
 */
public interface IErrorSystemFunctionProvider {

	/**
	 * 
	 * @return Datentyp der im Falle eines Fehlers in der Systemfunction verwendet werden soll.
	 */
	public IErrorSystemFunctionModel getErrorSystemFunction();
	
}
