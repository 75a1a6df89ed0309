package com.dravera.ssp.compiler.common.interfaces;

import java.util.List;

/**
 * A named parameter of an intermediate code instruction as stored in the code listing: value,
 * type, position and nested parameters.
 */
public interface IILParameter {

	public String get_name();

	public String get_value();

	public String get_type();

	public long get_position();

	public List<IILParameter> getChildParameters();
}
