/*
 * Puts four parts behind one broker and serves both interfaces from it: a v1 transform, a generic
 * converter, a RioGenericDataFlow and a v1 GenericDataFlowConverter. Conversion calls go to the
 * broker unchanged. Data calls reach the broker only when the content name equals the DB_CONFIG
 * value, and otherwise return null. All four parts are built from the same fixed origin, width,
 * increment and mode. After construction, the methods read only the broker, never the four fields.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioGenericDataFlow;
import renretra.v1.transform.RioGenericTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converters big for AST usage <br>
 * Data is only delivered for the DB_CONFIG content.
 *
 */
public class XML2BIN_RIO_GENERIC implements IXML2BIN_DATAFLOW,XML2Binary {

	/**
	 * Each of the four registered parts takes these constants, so a change here affects all of
	 * them.
	 */
	private static final int origin = 0;
	private static final int width = 4;
	private static final int increment = 1;
	private static final String mode = "st";

	private XML2Binary genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter; // read DATA
	private IXML2BIN_DATAFLOW v1DataflowConverter; // read DATA
	/**
	 * This is the only part typed as IXMLTransform. It is registered with the broker alongside the
	 * converters.
	 */
	private IXMLTransform transform;

	private  XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Use default values origin, width, increment and mode
	 */
	public XML2BIN_RIO_GENERIC() {
		// All four parts are constructed first, then added in the order transform, generic
		// converter, dataflow, v1 dataflow.
		transform = new RioGenericTransform(origin,width, increment, mode);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(origin, width, increment, mode);
		dataflowConverter = new RioGenericDataFlow(origin, width, increment, mode);
		v1DataflowConverter = new renretra.v1.dataflow.GenericDataFlowConverter(origin, width, increment, mode);

		broker.add(transform);
		broker.add(genericConverter);
		broker.add(dataflowConverter);
		broker.add(v1DataflowConverter);
	}

	/**
	 * Use default values origin, width, increment and mode
	 * 
	 * @param checkValues
	 *            Value checking is enabled if set to true
	 */
	public XML2BIN_RIO_GENERIC(boolean checkValues) {
		// checkValues reaches the transform and the generic converter. The two dataflow parts are
		// built with the same four-argument form used by the default constructor.
		transform = new RioGenericTransform(origin,width, increment, mode,checkValues);
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(origin, width, increment, mode,checkValues);
		dataflowConverter = new RioGenericDataFlow(origin, width, increment, mode);
		v1DataflowConverter = new renretra.v1.dataflow.GenericDataFlowConverter(origin, width, increment, mode);
		broker.add(transform);
		broker.add(genericConverter);
		broker.add(dataflowConverter);
		broker.add(v1DataflowConverter);
	}

	@Override
	public byte[] convertFile(final String fileName) {		
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(final SSPDocumentType file, final String contentName) throws XML2BIN_execption {
		// The second argument is passed to the broker in the position the other wrappers use for a
		// file name.
		return broker.convertContent(file,contentName);
	}

	@Override
	public Object getDataFile(final String fileName, final String contentName) {
		// This check is exact and case-sensitive. Any name other than the DB_CONFIG value returns
		// null before the broker is consulted, and a null contentName throws NullPointerException.
		if (contentName.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataFile(fileName, contentName);
		else
			return null;
	}

	@Override
	public Object getDataContent(final SSPDocumentType file, final String fileName, final String contentName) throws XML2BIN_execption {
		// This uses the same DB_CONFIG gate as getDataFile. Only a matching name lets the broker
		// run and possibly throw XML2BIN_execption.
		if (contentName.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(file, fileName, contentName);
		else
			return null;
	}
}
