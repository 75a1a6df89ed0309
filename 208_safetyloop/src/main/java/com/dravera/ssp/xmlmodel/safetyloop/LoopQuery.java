/*
 * Carries the type name and the document and product version numbers that createLoop extracts,
 * parsed to ints so LoopKey can compare them.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

public class LoopQuery
{

	public final String loopType;
	public final int infoMajor;
	public final int infoMinor;
	public final int docMajor;
	public final int docMinor;

	final LoopFactory factory;

	public LoopQuery(LoopFactory factory, String loopType, String docMajor, String docMinor, String infoMajor, String infoMinor)
	{
      this.factory = factory;
      this.loopType = loopType;
      
      // Each part must be a plain decimal integer, else NumberFormatException reaches the caller.
      this.docMajor = Integer.parseInt(docMajor);
      this.docMinor = Integer.parseInt(docMinor);
      this.infoMajor = Integer.parseInt(infoMajor);
      this.infoMinor = Integer.parseInt(infoMinor);
		
	}


}
