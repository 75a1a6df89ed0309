package renretra;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The broker registers implementations of this interface as dataflow generators and picks one by
 * its annotations. A class that also implements XML2Binary or IXMLTransform goes into those lists
 * instead.
 */
public interface IXML2BIN_DATAFLOW extends XML2BinaryMarker {

	/**
	 * returns the data from the pssvariable with the name <code>pPssVariableID</code>
	 * @param pDataFlowPathFileName The filename in which the given data can be found
	 * @param pPssVariableID the id of the pssvariable
	 * @return the data in the propper datatyp
	 */
	public Object getDataFile(String pDataFlowPathFileName, String pPssVariableID);

	/**
	 * returns the data from the pssvariable with the name <code>pPssVariableID</code>
	 * @param pDataFlowPathFileName The document in which the given data can be found
	 * @param pBuffer the buffer with the xml data of the document
	 * @param pPssVariableID the id of the pssvariable
	 * @return the data in the propper datatyp
	 */
	public Object getDataContent(SSPDocumentType pDataFlowPathFileName, String pBuffer, String pPssVariableID) throws XML2BIN_execption;
}
