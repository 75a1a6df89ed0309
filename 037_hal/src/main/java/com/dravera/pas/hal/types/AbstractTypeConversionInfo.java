package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * Pairs the input and output types of one conversion. Both are fixed at construction and may be
 * null.
 */
public class AbstractTypeConversionInfo {
	private IType inputType;
	private IType outputType;
	
	/**
	 * @param inputType the input type of the conversion
	 * @param outputType the output type of the conversion
	 */
	public AbstractTypeConversionInfo(IType inputType, IType outputType){
		this.inputType = inputType;
		this.outputType = outputType;
	}
	/**
	 * @return the inputType
	 */
	public IType getInputType() {
		return inputType;
	}
	
	/**
	 * @return the outputType
	 */
	public IType getOutputType() {
		return outputType;
	}
}
