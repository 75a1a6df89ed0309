package renretra;

import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.NullEnumeration;

/**
 * A abstract converter for XML to Binary
 */
public abstract class XML2BIN implements XML2Binary{
	private static Logger logger = Logger.getLogger(XML2BIN.class);
	static {
		// configure a default logging setup if no appender is present
		@SuppressWarnings("unchecked")
		Enumeration<Appender> aenum = (Enumeration<Appender>)Logger.getRootLogger().getAllAppenders();
		// log4j 1.x returns NullEnumeration when the root logger has no appenders. Only then is
		// the BasicConfigurator console setup installed. This runs once per class load and leaves
		// any existing configuration untouched.
		if(aenum instanceof NullEnumeration){
			BasicConfigurator.configure();
		}
	}
	protected Package xmlbindcontext;
	public  serializer m_serializer = new serializer();		
	protected final static  int docbasealign_g = 4;
	protected final static  int docbaseendianies_g = 0;
	protected final static  boolean documentheaderdebug_g = true;
    
	
	/**
	 * converts a document with all from the xml stream needed data into an bytearray.
     * @param pXMLDocument an String which represends a filepath under which source data are present.
     * @return  the created byte array.
     */
	abstract public byte[] convertFile(String pXMLDocument);

}
