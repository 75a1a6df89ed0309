package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.pmulti.codegen.printers.diverse.DiverseMergerFBPrinter;
import com.dravera.pas.pmulti.codegen.printers.diverse.DiverseSplitterFBPrinter;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

public class DiverseFBCodeProvider {
	/**
	 * @param pouName name of the merger or splitter type
	 * @return the POU code, or null if the type is neither a merger nor a splitter
	 */
	public static PouSourcesWrapper getFunctionBlockPOUCode(final String pouName) {
		// The merger lookup runs first, so a name that resolves as both a merger and a splitter
		// gets merger code.
		if (StructUtils.getStructFromMergerType(pouName) != null) {
			return DiverseMergerFBPrinter.getPOUCode(pouName);
		}
		if (StructUtils.getStructFromSplitterType(pouName) != null) {
			return DiverseSplitterFBPrinter.getPOUCode(pouName);
		}

		return null;
	}
}
