/*
 * Declares an analysis visitor that also exposes a single String result through getName.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public interface IITTypeDisplayer extends Analysis
{
	public String getName();
}
