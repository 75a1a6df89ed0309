package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.common.interfaces.IILParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one call parameter; value, type, name and position are fixed at construction and have no
 * setters.
 */
public class Parameter implements IILParameter {

	/**
	 * The value of the parameter
	 */
	protected String value;
	
	/**
	 * The type of the value of a parameter
	 */
	protected String type;
	
	/**
	 * The name of the parameter
	 */
	protected String name;
	
	/**
	 * The position of the parameter in called function
	 */
	protected long position;
	
	/**
	 * The child parameters needed in case of OS calls
	 */
	protected List<IILParameter> childParameters;
	
	/**
	 * Constructor
	 * @param value
	 * @param type
	 * @param position
	 * @param name
	 */
	public Parameter(String value, String type, long position, String name){
		this.value = value;
		this.type = type;
		this.position = position;
		this.name = name;
	}
	
	@Override
	public String get_value() {
		return value;
	}

	@Override
	public String get_type() {
		return type;
	}

	@Override
	public long get_position() {
		return position;
	}

	@Override
	public String get_name() {
		return name;
	}

	/**
	 * Created lazily on first request, so this never returns null. Callers add child parameters
	 * through the returned live list.
	 */
	@Override
	public List<IILParameter> getChildParameters() {
		if(childParameters == null)
			childParameters = new ArrayList<IILParameter>();
		
		return childParameters;
	}

}
