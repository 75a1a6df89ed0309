/*
 * Counterpart generator that builds an ICcodeHeader from the same three inputs and also reports a
 * POU name.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.ArrayList;

public interface ICheaderGenerator extends ICodeGenerator {
	public ICcodeHeader generateHeaderCode(ISourceDocument doc,
			ArrayList<ISourceDocument> orgDocs, String functionName);
	public String getPouName();
}
