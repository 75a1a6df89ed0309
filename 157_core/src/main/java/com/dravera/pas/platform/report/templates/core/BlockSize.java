package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

/**
 * The height or width of a block. Two sizes are equal when value and scale are equal, so 10 mm
 * and 1 cm differ.
 */
public class BlockSize implements Size
{
	private final float value;
	private final PrintConstants.Scale scale;

	public BlockSize(float value, PrintConstants.Scale scale)
	{
		this.value = value;
		this.scale = scale;
	}

	@Override
	public float getValue()
	{
		return this.value;
	}

	@Override
	public PrintConstants.Scale getScale()
	{
		return this.scale;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Size))
		{
			return false;
		}
		Size other = (Size) obj;
		return Float.compare(this.value, other.getValue()) == 0 && this.scale == other.getScale();
	}

	@Override
	public int hashCode()
	{
		return Float.hashCode(this.value) * 31 + (this.scale == null ? 0 : this.scale.hashCode());
	}

	/**
	 * The CSS form, e.g. "2.5cm".
	 */
	@Override
	public String toString()
	{
		return this.value + (this.scale == null ? "" : this.scale.getUnit());
	}
}
