package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * Turns one channel of an SSP document into its binary image.
 */
public interface IXMLToBinConverter {

	/**
	 * @param converterClassName the converter class (a renretra XML2Binary) of the channel
	 * @param document           the document
	 * @param targetPackageName  the package of the document's generated XML model
	 * @param fsst               "fs" or "st", the safety type of the channel
	 * @return the binary image
	 */
	byte[] convert(String converterClassName, SSPDocumentType document, String targetPackageName, String fsst)
			throws PASException;

	/**
	 * Told after a binary file has been written.
	 */
	void handleNewBinaryFileCreatedEvent(String binaryFolder, String fileName);
}
