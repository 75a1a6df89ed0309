package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

/**
 * A tiny dummy class to be used to show an information marker that
 * no error occurred during validation.
 */
public class NoErrorMarkerWrapper {
	
	private PasMultiProgram _pasMultiProgram;
	
	/**
	 * @see ComponentBlockType 
	 */
	private ComponentBlockType _cbType;
	
	/**
	 * Each constructor sets just one field and leaves the other null, so at most one getter can
	 * return a non-null value.
	 */
	public NoErrorMarkerWrapper(PasMultiProgram pasMultiProgram) {
		_pasMultiProgram = pasMultiProgram;
	}
	
	public NoErrorMarkerWrapper(ComponentBlockType cbType) {
		_cbType = cbType;
	}
	
	public PasMultiProgram getPasMultiProgram() {
		return _pasMultiProgram;
	}
	
	public ComponentBlockType getComponentBlockType() {
		return _cbType;
	}
	
}
