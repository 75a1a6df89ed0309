/*
 * Wraps the generic project-root converter for the fs tag. Each conversion runs through the broker
 * and is then checked by a SafetyLoop built with the same version, alignment, encoding and tag.
 * The bytes are returned only if that comparison passes, and a SafetyloopException is rethrown as
 * XML2BIN_execption.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_ROOT implements XML2Binary
{
	/**
	 * These four values go both to the converter and to every SafetyLoop, so both sides agree on
	 * format settings.
	 */
	private static final int versionId = 0;
    private static final int alignment = 4;
	private static final int encodingId = 1;
	private static final String tag = "fs";
	private XML2Binary converter;
	/**
	 * Holds exactly the one converter added in either constructor.
	 */
	private XML2BIN_Broker broker = new XML2BIN_Broker ();

	public XML2BIN_DM_PROJECT_ROOT()
	{
		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(versionId, alignment, encodingId, tag);
        broker.add (converter);
    }

	public XML2BIN_DM_PROJECT_ROOT (boolean matchOnlyAttributes)
	{
		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT (versionId, alignment, encodingId, tag, matchOnlyAttributes);
        broker.add (converter);
	}
	@Override
	public byte[] convertFile(String doc)
	{
		// The input document and the produced bytes are compared. Any mismatch reported by
		// SafetyLoop stops the result from being returned.
		byte []b = broker.convertFile(doc);
		SafetyLoop sl = new SafetyLoop (versionId, alignment, encodingId, tag);
		try
		{
			sl.compare (doc, b);
		}
		catch (SafetyloopException ex)
		{
			throw new XML2BIN_execption ("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}

		return b;
	}

	@Override
	public byte[] convertContent (SSPDocumentType doctype, String out)
        throws XML2BIN_execption
    {
        byte []b = broker.convertContent(doctype, out);
		SafetyLoop sl = new SafetyLoop (versionId, alignment, encodingId, tag);
		try
		{
			// Here the comparison uses the out string, wrapped in a StringBuffer, rather than the
			// document type.
			sl.compare (new StringBuffer(out), b);
		}
		catch (SafetyloopException ex)
		{
			throw new XML2BIN_execption ("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}
        return b;
	}
}
