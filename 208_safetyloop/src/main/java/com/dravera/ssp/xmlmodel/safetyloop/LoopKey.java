/*
 * Holds the matching criteria of one registered loop class, taken from its ConverterInfo
 * annotation, and tests a LoopQuery against them. A match needs three things: the type names agree
 * ignoring case, both major numbers are equal, and both minor numbers fall inside their inclusive
 * ranges. The factory map is ordered by comparing the fields joined as text.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.common.ConverterInfo;

public class LoopKey implements Comparable
{

	public final String loopType;
	public final int infoMajor;
	public final int infoMinFrom;
	public final int infoMinTo;
	public final int docMajor;
	public final int docMinFrom;
	public final int docMinTo;

	final LoopFactory factory;

	public LoopKey(LoopFactory factory, ConverterInfo info)
	{
		this.factory = factory;
		this.loopType = info.configName().toLowerCase();

		// majorVersion, minorVersion and patchVersion fill the info major and minor range;
		// variant, loopType and loopSubtype fill the doc ones; each must parse as an int.
		this.infoMajor = Integer.parseInt(info.majorVersion());
		this.infoMinFrom = Integer.parseInt(info.minorVersion());
		this.infoMinTo = Integer.parseInt(info.patchVersion());

		this.docMajor = Integer.parseInt(info.variant());
		this.docMinFrom = Integer.parseInt(info.loopType());
		this.docMinTo = Integer.parseInt(info.loopSubtype());

	}

	/**
	 * Returns 0 on a match and -1 otherwise; for example, docMajor 2 with range 1..4 accepts doc
	 * version 2.3 but not 2.5 or 3.1.
	 */
	public int matchesVersion(LoopQuery query)
	{

		if (this.loopType.compareTo(query.loopType.toLowerCase()) != 0)
		{
			return -1;
		}

		if (this.infoMajor != query.infoMajor)
		{
			return -1;
		}

		if (this.docMajor != query.docMajor)
		{
			return -1;
		}

		if (query.infoMinor >= this.infoMinFrom && query.infoMinor <= this.infoMinTo)
		{
			if (query.docMinor >= this.docMinFrom && query.docMinor <= this.docMinTo)
			{
				return 0;
			}
		}
		return -1;
	}

	public int compareKey(LoopKey key)
	{
		// Comparison is on text, so a docMajor of 10 sorts before 9.
		String thisKey = this.loopType + "." + this.docMajor + "." + this.docMinFrom + "." + this.docMinTo
				+ "." + this.infoMajor + "." + this.infoMinFrom + "." + this.infoMinTo;

		String keyKey = key.loopType + "." + key.docMajor + "." + key.docMinFrom + "." + key.docMinTo
				+ "." + key.infoMajor + "." + key.infoMinFrom + "." + key.infoMinTo;

		return thisKey.compareTo(keyKey);

	}

	@Override
	public int compareTo(java.lang.Object o)
	{
		return compareKey((LoopKey) o);
	}
}
