/*
 * Command-line tool that converts one XML file into a .bin file in the same directory. main sets
 * up log4j, then run has parseArgs check the arguments and store them in static fields: directory,
 * file name, target, channel, fsst and debug flag. run then builds the input and output paths,
 * calls DocumentConverter.generate2 and writes the bytes with DocumentConverter.writeBytes. An
 * invalid argument or a failed conversion ends the process with exit code -1. The paths read the
 * static fields, so parseArgs must have run first.
 */
package app.util;

import java.io.File;
import java.util.Calendar;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import schemaregistry.FsstEnum;

public class XmlToBinTool {

	private static final Logger LOG = Logger.getLogger(XmlToBinTool.class);

	/**
	 * Set by parseArgs, which exits unless the directory, file, target, channel and fsst are all
	 * found. debugMode keeps false when no sixth argument is given.
	 */
	private static File dataDir = null;
	private static String xmlFileName = null;
	private static TargetDevice target = TargetDevice.x86_PC;
	private static ChannelEnum channel = ChannelEnum.A;
	private static FsstEnum fsst = FsstEnum.st;
	private static boolean debugMode = false;
	
	public static void main(String[] args) {
		configureLogging();
		XmlToBinTool obj = new XmlToBinTool();
		obj.run(args);
	}
	
	/**
	 * run 
	 */
	public void run(String[] args) {

		// With fewer than five arguments the process exits here, so the path code below never runs
		// with dataDir null.
		if (args.length < 5) {
			printUsageAndExit(args);
		} else {
			parseArgs(args);
		}
		
		// Paths are joined with the platform's separator, a backslash on Windows.
		String xmlfilename = dataDir.getPath() + File.separator + xmlFileName;
		// Drops the last four characters, whatever they are. For example, "plant.xml" becomes
		// "plant" and then "<dir>/plant.bin". A name shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String binfilename = xmlFileName.substring(0, xmlFileName.length() - ".xml".length());
		
		binfilename = dataDir.getPath() + File.separator + binfilename + ".bin";
		
		// Forces the root logger to DEBUG whatever the debug argument, so the start and stop times
		// logged below are printed.
		Logger.getRootLogger().setLevel(Level.DEBUG);
		Calendar starttime = Calendar.getInstance();
		
		// %tT gives hours, minutes and seconds and %tL gives milliseconds, e.g. "14:05:09:123".
		String startTime = String.format("%1$tT:%1$tL", starttime);
		
		try {
			// The stop time is taken before writeBytes, so the logged span covers generation only.
			byte[] binData = DocumentConverter.generate2(xmlfilename, target, channel, fsst, debugMode);
			Calendar stoptime = Calendar.getInstance();
			String stopTime = String.format("%1$tT:%1$tL", stoptime);
			
			LOG.debug("Starttime = \"" + startTime + "\"");
			LOG.debug("Stoptime  = \"" + stopTime + "\"");
			
			DocumentConverter.writeBytes(binData, binfilename);
		} catch (Exception ex) {
			// Any exception from generation or writing ends the process with -1 after printing the
			// trace.
			ex.printStackTrace();
			System.exit(-1);
		}
	}
	
	/**
	 * configureLogging
	 */
	public static void configureLogging(){
		// Attaches a console appender to the root logger.
		BasicConfigurator.configure();
	}
	
	/**
	 * printUsage
	 */
	public static void printUsage(String[] args) {
		
		// The valid values are listed by iterating each enum, so the printed choices always follow
		// the enums' constants. Argument 5 is optional.
		printArgs(args);
		
		LOG.error("\n");
		LOG.error(" List of args should be: ");
    	LOG.error("  arg[0] path to xml file e.g. E:\\temp");
    	LOG.error("  arg[1] xml file name, e.g. myxmlfile.xml");
    	LOG.error("  arg[2] target: ");
    	for (int i = 0; i < TargetDevice.values().length; i++) {
    		LOG.error("          " +TargetDevice.values()[i]);
    	}
    	
    	LOG.error("  arg[3] channel:");
    	for (int i = 0; i < ChannelEnum.values().length; i++) {
    		LOG.error("          " +ChannelEnum.values()[i]);
    	}
    	
    	LOG.error("  arg[4] fsst: ");
    	for (int i = 0; i < FsstEnum.values().length; i++) {
    		LOG.error("          " +FsstEnum.values()[i]);
    	}
    	LOG.error("  arg[5] debug: \"debug\" or \"nodebug\" to get intermediate files and debug print or not  ");
	}
	
	public static void printArgs(String[] args) {
		
		LOG.error(" Found args: ");
		for (int i=0; i<args.length; i++) {
			LOG.error(" " + args[i] + " ");
		}
		
	}
	
	/**
	 * Parse Arguments
	 */
	public static void parseArgs(String[] args) {
		
		// Assumes at least five arguments, which run guarantees. isDirectory is false for a path
		// that does not exist, too.
		File dir = new File(args[0]);
		if (dir.isDirectory()) {
			dataDir = dir;
		} else {
			String errorMsg = "initargs - path not found " + args[0];
			// Passing null as the throwable logs only the message.
			LOG.error(errorMsg, null);
			System.exit(-1);
		}
		
		File[] files = dataDir.listFiles();
		boolean fileFound = false;
		for (File f : files) {
			// The name must equal a direct entry of the directory exactly, case-sensitively. A
			// name containing a subpath is therefore never found.
			if (f.getName().compareTo(args[1]) == 0) {
				fileFound = true; 
				xmlFileName = args[1];
				break;
			}
		}
		if (fileFound == false) {
			String errorMsg = "initargs - file not found " + args[1];
			LOG.error(errorMsg, null);
			System.exit(-1);
		}
		
		
		boolean targetFound = false;
        for (int i = 0; i < TargetDevice.values().length; i++) {
            // Compares constant names ignoring case, so "arm" selects ARM and "X86_pc" selects
            // x86_PC. valueOf on the matched name returns that same constant.
            if (TargetDevice.values()[i].toString().toLowerCase().compareTo(args[2].toLowerCase()) == 0) {
                target = TargetDevice.valueOf(TargetDevice.values()[i].toString());
                targetFound = true;
                break;
            }
        }
        if (targetFound == false) {
        	String errorMsg = "initargs - target unknown " + args[2];
        	LOG.error(errorMsg, null);
        	System.exit(-1);
        }
        
        boolean channelFound = false;
        for (int i = 0; i < ChannelEnum.values().length; i++) {
            // Same case-insensitive name match as for the target.
            if (ChannelEnum.values()[i].toString().toLowerCase().compareTo(args[3].toLowerCase()) == 0) {
                channel = ChannelEnum.valueOf(ChannelEnum.values()[i].toString());
                channelFound = true;
                break;
            }
        }
        if (channelFound == false) {
        	String errorMsg = "initargs - channel unknown " + args[3];
        	LOG.error(errorMsg, null);
        	System.exit(-1);
        }
        
        boolean fsstFound = false;
        for (int i = 0; i < FsstEnum.values().length; i++) {
            if (FsstEnum.values()[i].toString().toLowerCase().compareTo(args[4].toLowerCase()) == 0) {
                fsst = FsstEnum.valueOf(FsstEnum.values()[i].toString());
                fsstFound = true;
                break;
            }
        }
        if (fsstFound == false) {
        	String errorMsg = "initargs - fsst not set " + args[4];
        	LOG.error(errorMsg, null);
        	System.exit(-1);
        }
        
        // Any sixth argument other than "debug", in any case, leaves debugMode false. Arguments
        // after the sixth are ignored.
        if (args.length > 5) {
	        if (args[5].toLowerCase().compareTo("debug") == 0) {
	            debugMode = true;
	        } else if (args[5].toLowerCase().compareTo("nodebug") == 0) {
	            debugMode = false;
	        } else {
	        	debugMode = false;
	        }
        }
	}
	
	/**
	 * Reached only when run sees fewer than five arguments.
	 */
	private static void printUsageAndExit(String[] args) {
	    printUsage(args);
	    System.exit(-1);
	}
	
}
