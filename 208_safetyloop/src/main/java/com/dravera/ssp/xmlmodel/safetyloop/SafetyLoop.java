package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.BinDumper;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableDataFlow;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigurableLoop;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloop;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;
import com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.DocumentLoader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.FsstExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Entry point for all comparisons. Every compare method returns true without checking anything
 * when Execution is "off" in safetyloop.properties. Otherwise it builds a fresh loop for each call
 * and passes endianness, alignment, channel and fsst to it.
 */
public class SafetyLoop implements ISafetyloop, ISafetyloopDF {
	
	private int endianness;
	private int alignment;
	private int channel;
	private String fsst;

	private final static String propertiesFileName = "safetyloop.properties";
	private final static String executionKey = "Execution";
	private final static String loopClassesKey = "Cp";
	private final static String logLevelKey = "Loglevel";
	private static LoopFactory loopFactory = null;
	private static boolean executionEnabled = true;

	/**
	 * The logger is named after Logger.class, not after this class, so LoggerConfig.setLogLevel
	 * does not change its level.
	 */
	public static Logger logger = Logger.getLogger(LoggerConfig.getLoggerClass());

	static {
		/*
		 * Hier werden die Safetyloop Properties aus der safetyloop.properties
		 * Datei ausgelesen
		 */
		Properties props = new Properties();
		try (InputStream in = SafetyLoop.class.getResourceAsStream(propertiesFileName)) {
			// The name is relative, so it resolves inside this class's package on the classpath. A
			// missing resource gives a null stream, load throws, and the working-directory file is
			// tried next.
			props.load(in);
		} catch (Exception e2) {
			try (FileInputStream fin = new FileInputStream(new File(propertiesFileName))) {
				// If neither source exists, props stays empty and the Execution and Loglevel reads
				// below get null.
				props.load(fin);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/*
		 * Hier wird zunaechst mal die Ausfuehrung/Nicht-Ausfuehrung des kompletten Safetyloops 
		 * festgelegt
		 */
		configureExecution(props);

		/*
		 * Hier wird der Loglevel des Safetyloops festgelegt
		 */
		configureLogLevel(props);

		/*
		 * Beim Laden der Factory werden alle Konverter nach deren Annotationen
		 * durchsucht und die entsprechenden Eintraege in deren Mapping
		 * untergebracht
		 */
		try {
			// Any failure here is only printed and leaves loopFactory null. Later compare calls
			// then fail in createLoop, and the failure is wrapped as SafetyloopException.
			loopFactory = LoopFactory.getInstance(getLoopClassNames(props));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Der Konstruktor, hierueber laesst sich die Konfiguration der Endianness,
	 * Alignment, Channel und FSST zentral vornehmen.
	 * 
	 * @param endianness
	 *            Wert fuer Endianness: 0 big endian, 1 little endian
	 * 
	 * @param alignment
	 *            Wert fuer Alignment: 1 oder 2 oder 4 oder 8
	 * 
	 * @param channel
	 *            Wert fuer Channel: 1 fuer A, 2 fuer B
	 * 
	 * @param fsst
	 *            "fs" oder "st"
	 *            
	 */
	
	public SafetyLoop(int endianness, int alignment, int channel, String fsst) {
		this.endianness = endianness;
		this.alignment = alignment;
		this.channel = channel;
		this.fsst = fsst;
	}

	/**
	 * check if a binary xml-file, given as byte[], is equivalent to a given
	 * xml-textfile.
	 * @param orgFileName name of the xml-file used to check.
	 * @param compareBinArray byte array with the content of a binary xml-file.
	 * @return True if content was successfully checked, false otherwise.
	 * @throws SafetyloopException These exceptions can be thrown if Safetyloop
	 * found unmatched contents. When exceptions are thrown then there is
	 * no guarantee about the other operations, even if they are performed
	 * successfully as far as the functionality is concerned.
	 */
	@Override
	public synchronized boolean compare(String orgFileName, byte[] compareBinArray) throws SafetyloopException {
		// When disabled, neither the file nor the array is checked.
		if (executionEnabled) {
			File file = new File(orgFileName);
			// The file is checked before the array, so a missing file is reported even when the
			// array is also null.
			if (file.isFile() && file.exists() == true) {
				if (compareBinArray == null) {
					throw new SafetyloopException("Nothing to compare: byte[] == null !");
				}
				try {
					// Arguments are evaluated left to right: the XML is loaded before the binary
					// is parsed.
					return createLoop(new DocumentLoader().loadFile(orgFileName),
							new BinDumper().parse(compareBinArray))
							.compare(orgFileName, compareBinArray);
				} catch (SafetyloopException sle) {
					// Only SafetyloopException is logged here, at trace level, and then rethrown
					// unchanged.
					logger.trace("Log SafetyloopException!",sle);
					throw sle;
				}
			} else {
				throw new SafetyloopException("No file found xml with name: " + orgFileName);
			}
		}
		return true;
	}

	/*
	 * Diese Methode erzeugt mit der Factory einen passenden
	 * Konverter, der zu einem Top-Level XML und Bin-Header 
	 * passt.
	 */
	private ISafetyloop createLoop(XmlDocument xml, IHeaderInfo header) throws SafetyloopException {
		// Creates a binary-comparison loop. The header is taken from the parsed binary, so the
		// factory matches on its fsst and product version.
		ConfigurableLoop loop = null;
		try {
			// A factory result of the wrong type fails this cast. Like every other failure in this
			// block, it is rethrown as SafetyloopException carrying only the message.
			loop = (ConfigurableLoop) loopFactory.createLoop(xml, header);
			if (!(loop instanceof ConfigurableLoop)) {
				throw new SafetyloopException("loop instance is no instance of ILoopBase");
			}
			/* Die vorab definierten Parameter werden an alle Konverter weitergereicht */
			loop.configure(endianness, alignment, channel,fsst);
		} catch (Exception e) {
			throw new SafetyloopException(e.getMessage());
		}
		return loop;
	}

	/*
	 * Diese Methode erzeugt mit der Factory einen passenden
	 * Konverter, der zu einem Top-Level XML passt.
	 */
	private ISafetyloopDF createDataFlowLoop(XmlDocument xml) throws SafetyloopException {
		// Creates a data-flow loop. The null header makes the factory match on the document type
		// ID name with info version 0.0.
		ConfigurableDataFlow loop = null;
		try {
			
			loop = (ConfigurableDataFlow) loopFactory.createLoop(xml, null);
			if (!(loop instanceof ConfigurableDataFlow)) {
				throw new SafetyloopException("loop instance is no instance of ILoopBaseDF");
			}
			/* Die vorab definierten Parameter werden an alle Konverter weitergereicht */
			loop.configure(endianness, alignment, channel,fsst);
		} catch (Exception e) {
			throw new SafetyloopException(e.getMessage());
		}
		return loop;
	}
	
	/**
	 * Diese Methode splittet aus dem Properties File also der safetyloop.properties 
	 * den Eintrag Cp, dessen Klassennamen durch ';' getrennt sind.
	 */
	private static List getLoopClassNames(Properties props) {
		// A missing Cp entry makes trim throw; the caller catches this in the static block.
		String loopNamesProp = props.getProperty(loopClassesKey);
		loopNamesProp = loopNamesProp.trim();
		// Example: " A;;B ; " becomes A and B, because blanks are dropped below. The length is 0
		// only when the value is made up of separators alone, such as ";;"; then null is returned
		// and the factory rejects it.
		String[] loopNames = loopNamesProp.split(";");
		if (loopNames.length == 0)
			return null;

		List<String> loopNamesList = new ArrayList<String>();
		for (int i = 0; i < loopNames.length; i++) {
			String item = loopNames[i].trim();
			if (item.compareTo("") != 0) {
				loopNamesList.add(item);
			}
		}
		return loopNamesList;
	}


	/**
	 * Diese Methode liest den log_level der safetyloop.properties aus 
	 * und setzt den Loglevel
	 * <code>
	 * 	Loglevel=debug
	 * </code>
	 */
	private static void configureLogLevel(Properties props) {
		// A missing Loglevel entry throws here, outside any try, so class initialization fails.
		// Any value not listed below selects DEBUG.
		String loglevel = props.getProperty(logLevelKey).trim().toLowerCase();
		if (loglevel.compareTo("all") == 0) {
			LoggerConfig.setLogLevel(Level.ALL);
		} else if (loglevel.compareTo("error") == 0) {
			LoggerConfig.setLogLevel(Level.ERROR);
		} else if (loglevel.compareTo("fatal") == 0) {
			LoggerConfig.setLogLevel(Level.FATAL);
		} else if (loglevel.compareTo("info") == 0) {
			LoggerConfig.setLogLevel(Level.INFO);
		} else if (loglevel.compareTo("off") == 0) {
			LoggerConfig.setLogLevel(Level.OFF);
		} else if (loglevel.compareTo("trace") == 0) {
			LoggerConfig.setLogLevel(Level.TRACE);
		} else if (loglevel.compareTo("warn") == 0) {
			LoggerConfig.setLogLevel(Level.WARN);
		} else {
			LoggerConfig.setLogLevel(Level.DEBUG);
		}

	}

	/**
	 * check if a binary-XML file, given as byte[], is equivalent to a given
	 * XML StringBuffer.
	 * 
	 * @param originXmlFileContent StringBuffer with xml-file content
	 * @param compareBinArray     byte array with the content of a binary xml-file.
	 *                            With the given alignment, channel and
	 *                            endianness.
	 * @return true if content was successfully checked
	 * @throws SafetyloopException These exceptions can be thrown if the SafetyLoop
	 *                                                          finds uncorresponding
	 *                                                          contents in both data
	 *                                                          generations. When
	 *                                                          exceptions are
	 *                                                          thrown then there
	 *                                                          is no guarantee
	 *                                                          about the other
	 *                                                          operations, even if
	 *                                                          they are performed
	 *                                                          successfully as far
	 *                                                          as the functionality
	 *                                                          is concerned.
	 */
	@Override
	public synchronized boolean compare(StringBuffer originXmlFileContent, byte[] compareBinArray)
			throws SafetyloopException {
		if (executionEnabled) {
			if (originXmlFileContent == null) {
				// A null buffer is reported as NullPointerException, not as SafetyloopException.
				throw new NullPointerException("StringBuffer for comparision is empty");
			}
			if (compareBinArray == null) {
				throw new SafetyloopException("Nothing to compare: byte[] == null !");
			}
			try {

				return createLoop(
						/* load XML InputStream */
						new DocumentLoader().loadString(originXmlFileContent),
						new BinDumper().parse(compareBinArray))
								.compare(originXmlFileContent, compareBinArray);
			} catch (SafetyloopException sle) {
				logger.trace("Log SafetyloopException!", sle);
				throw sle;
			}
		}
		return true;
	}

	private static void configureExecution(Properties props) {
		// A missing Execution entry throws outside any try, so class initialization fails. Only
		// "off", in any case and with surrounding blanks, disables execution.
		String exec= props.getProperty(executionKey);
		if (exec.toLowerCase().trim().compareTo("off") == 0) {
			logger.debug("Safetyloopexecution is " + exec);
			logger.debug("execute no safetyloop ");
			executionEnabled = false;
		} else {
			logger.trace("Safetyloopexecution is " + exec);
			logger.trace("execute safetyloop ");
			executionEnabled = true;
		}
	}

	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*+++++++++++++++++++++++++++++++++++++++++++++++DATA FLOW+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
	/*++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/


	/**
	 * check if a binary textfile given as String 
	 * equivalent to a given xml-filename.
	 * @param orgFileName name of the xml-file used to check.
	 * @param compareDFString contains a String with data from a DATAFLOW.
	 * @return True if content was successfully checked, false otherwise.
	 * @throws SafetyloopException These exceptions can be thrown if Safetyloop
	 * found unmatched contents. When exceptions are thrown then there is
	 * no guarantee about the other operations, even if they are performed
	 * successfully as far as the functionality is concerned.
	 */
	@Override
	public synchronized boolean compare(String orgFileName, String compareDFString)
			throws SafetyloopException {
		if (executionEnabled) {
			File file = new File(orgFileName);
			if (file.isFile() && file.exists() == true) {
				// Check if datablock is fsst
				try {
					// A block marked "st" is accepted without loading the XML file or creating a
					// loop.
					boolean isST = isFsstBlock(compareDFString);
					if (isST) {
						return true;
					}
					return createDataFlowLoop(new DocumentLoader().loadFile(orgFileName))
							.compare(orgFileName, compareDFString);
				} catch (SafetyloopException sle) {
					logger.trace("Log SafetyloopException!",sle);
					throw sle;
				}
			} else {
				throw new SafetyloopException("No file found xml with name: " + orgFileName);
			}
		}
		return true;
	}

	/**
	 * check if a binary textfile given as StringBuffer
	 * equivalent to a given xml-filename.
	 * 
	 * @param originXmlFileContent StringBuffer with xml-file content
	 * @param compareDFString contains a String with data from a DATAFLOW.
	 * @return true if both port data generations contain equivalent contents        
	 * @throws SafetyloopException These exceptions can be thrown if the SafetyLoop
	 *                                                          finds uncorresponding
	 *                                                          contents in both data
	 *                                                          generations. When
	 *                                                          exceptions are
	 *                                                          thrown then there
	 *                                                          is no guarantee
	 *                                                          about the other
	 *                                                          operations, even if
	 *                                                          they are performed
	 *                                                          successfully as far
	 *                                                          as the functionality
	 *                                                          is concerned.
	 */
	@Override
	public synchronized boolean compare(StringBuffer originXmlFileContent, String compareDFString)
			throws SafetyloopException {
		if (executionEnabled) {
			if (originXmlFileContent == null) {
				// Unlike the byte[] variants, a null data-flow string is reported as
				// NullPointerException.
				throw new NullPointerException("orginal StringBuffer for comparision is empty");
			}
			if (compareDFString == null) {
				throw new NullPointerException("dataflow object for comparision is empty");
			}
			try {

				// Check if datablock is fsst
				boolean isST = isFsstBlock(compareDFString);
				if (isST) {
					return true;
				}
				return createDataFlowLoop(new DocumentLoader().loadString(originXmlFileContent))
						.compare(originXmlFileContent, compareDFString);
			} catch (SafetyloopException sle) {
				logger.trace("Log SafetyloopException!",sle);
				throw sle;
			}
		}
		return true;
	}

	/*
	 * return true if the data block is marked as "st"
	 */
	private boolean isFsstBlock(String compareDFString) throws SafetyloopException {
		FsstExtractor ext = new FsstExtractor();
		String fsst = ext.parseFsst(compareDFString);
		// The match ignores case, so "ST" and "St" also skip the comparison.
		if (0 == fsst.compareToIgnoreCase("st")) {
			logger.debug("Safetyloop: Found Datablock is " + fsst + "!!!");
			return true;
		}
		return false;
	}
}
