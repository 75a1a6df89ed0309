package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * A set of data type constants that an IEC type maps onto by its type name.
 */
public interface IDataTypeEnum {

	public String name();

	public IDataTypeEnum valueOf(IType type);
}
