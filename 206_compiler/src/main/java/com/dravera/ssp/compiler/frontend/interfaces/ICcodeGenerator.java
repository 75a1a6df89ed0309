/*
 * Generator interface that builds an ICcodeObject from one source document, a list of further
 * documents and a function name.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import java.util.ArrayList;

public interface ICcodeGenerator extends ICodeGenerator {

	public ICcodeObject generateCcode(ISourceDocument doc,
			ArrayList<ISourceDocument> orgDocs,String functionName);

	public String getPouName();

}
