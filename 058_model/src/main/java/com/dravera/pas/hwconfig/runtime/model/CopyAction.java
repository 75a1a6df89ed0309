package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Copies masked bits from a source byte offset to a target byte offset.
 */
public interface CopyAction extends PObject {

	short getBitMaskSource();

	void setBitMaskSource(short value);

	short getBitMaskTarget();

	void setBitMaskTarget(short value);

	byte getBitShiftSource();

	void setBitShiftSource(byte value);

	long getByteOffsetSource();

	void setByteOffsetSource(long value);

	long getByteOffsetTarget();

	void setByteOffsetTarget(long value);

} // CopyAction
