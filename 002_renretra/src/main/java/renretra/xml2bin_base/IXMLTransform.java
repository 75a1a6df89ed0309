/*
 * Contract for transforms that turn a document into another document, either from an in-memory
 * document or from a named file, failing with XML2BIN_execption.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BinaryMarker;
import renretra.xml2bin_exception.XML2BIN_execption;

public interface IXMLTransform extends XML2BinaryMarker
{

	public SSPDocumentType transform(SSPDocumentType document) throws XML2BIN_execption;
	
	public SSPDocumentType transform(String filename) throws XML2BIN_execption;
}
