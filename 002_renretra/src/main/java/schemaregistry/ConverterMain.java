/*
 * Command-line entry point that converts one XML configuration file into a binary file in the same
 * directory. main sets up console logging, then run checks the arguments through initArgs, which
 * fills the static fields or ends the process with -1 at the first bad value. run then builds the
 * input and output paths, times the conversion done by DocumentConverter.generate2 and hands the
 * bytes to DocumentConverter.writeBytes. The arguments must be parsed before the paths are built,
 * since dir and xmlFileName start as null.
 */
package schemaregistry;

import java.io.File;
import java.util.Calendar;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Main class for XML2Bin converter project
 *
 */
public class ConverterMain
{
    /** Logger for this class */
    private static final Logger logger = Logger.getLogger(ConverterMain.class);
    /**
     * Conversion settings that initArgs writes and run reads; being static, they keep the values
     * of the last parse. A successful parse always replaces target, channel and fsst, while debug
     * stays false unless a sixth argument turns it on.
     */
    private static File dir = null;
    private static String xmlFileName = null;
    private static TargetDeviceEnum target = TargetDeviceEnum.x86_PC;
    private static Choice channel = Choice.A;
    private static FsstEnum fsst = FsstEnum.st;
    private static boolean debug = false;

    public static void main(String[] args)
    {
        // Logging is set up first so that the usage text and argument errors logged by run reach
        // the console.
        configureLogging();
        new ConverterMain().run(args);
    }

    public void run(String[] args)
    {
        // Five arguments are required; a sixth, debug, is optional and anything after it is
        // ignored. Too few arguments print the usage and end the process, and initArgs either sets
        // dir and xmlFileName or exits, so the code below never sees them null.
        if (args.length < 5)
        {
            printUsageAndExit(args);
        }
        else
        {
            initArgs(args);
        }

        // Parts are joined with the platform's separator. The output drops the last four characters
        // and appends ".bin", e.g. cfg.xml becomes cfg.bin. A name shorter than four characters
        // throws.
        String fileName = dir.getPath() + File.separator + xmlFileName;
        String outFileName = xmlFileName.substring(0, xmlFileName.length() - ".xml".length());
        outFileName = dir.getPath() + File.separator + outFileName + ".bin";
        // The root level is raised to DEBUG after the basic setup so that the start and stop times
        // below are logged.
        Logger.getRootLogger().setLevel(Level.DEBUG);

        Calendar now = Calendar.getInstance();
        // Time of day with milliseconds, e.g. 14:05:09:123 for 14:05:09.123.
        String starttime = String.format("%1$tT:%1$tL", now);

        try
        {
            byte[] res = DocumentConverter.generate2(fileName, target, channel, fsst, debug);
            now = Calendar.getInstance();
            String stoptime = String.format("%1$tT:%1$tL", now);
            logger.debug("Starttime = \"" + starttime + "\"");
            logger.debug("Stoptime  = \"" + stoptime + "\"");
            // generate2 returns null for an unsupported option combination or document type;
            // writeBytes then writes nothing and returns.
            DocumentConverter.writeBytes(res, outFileName);
        }
        catch (Exception e)
        {
            // Exceptions, including a CRC mismatch in debug mode, are printed and the process
            // exits with an error code.
            e.printStackTrace();
            System.exit(-1);
        }
    }

    /**
     * Configures Log4J with a basic console setup
     *
     */
    public static void configureLogging()
    {
        BasicConfigurator.configure();
    }

    public static void printUsage(String[] args)
    {
        printArgs(args);
        logger.error("\n");
        logger.error(" List of args should be: "); //$NON-NLS-1$
        logger.error("  arg[0] path to xml file e.g. E:\\temp"); //$NON-NLS-1$
        logger.error("  arg[1] xml file name, e.g. myxmlfile.xml"); //$NON-NLS-1$
        logger.error("  arg[2] target: "); //$NON-NLS-1$
        for (int i = 0; i < TargetDeviceEnum.values().length; i++)
        {
            logger.error("          " + TargetDeviceEnum.values()[i]); //$NON-NLS-1$
        }

        logger.error("  arg[3] channel:"); //$NON-NLS-1$
        for (int i = 0; i < Choice.values().length; i++)
        {
            logger.error("          " + Choice.values()[i]); //$NON-NLS-1$
        }

        logger.error("  arg[4] fsst: "); //$NON-NLS-1$
        for (int i = 0; i < FsstEnum.values().length; i++)
        {
            logger.error("          " + FsstEnum.values()[i]); //$NON-NLS-1$
        }

        logger.error("  arg[5] debug: \"debug\" or \"nodebug\" to get intermediate files and debug print or not  "); //$NON-NLS-1$
    }

    public static void printArgs(String[] args)
    {
        logger.error(" Found args: "); //$NON-NLS-1$
        for (int i = 0; i < args.length; i++)
        {
            logger.error(" " + args[i] + " "); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    public static void initArgs(String[] args)
    {

        // The first argument must name an existing directory, otherwise the process exits.
        File f = new File(args[0]);
        if (f.isDirectory())
        {
            dir = f;
        }
        else
        {
            logger.error("initargs - path not found " + args[0], null); //$NON-NLS-1$
            System.exit(-1);
        }

        File[] fl = dir.listFiles();
        boolean found = false;

        for (File file : fl)
        {
            // The name must equal a directory entry exactly, including case, so cfg.xml does not
            // match CFG.XML; xmlFileName is only set on a match.
            if (file.getName().compareTo(args[1]) == 0)
            {
                xmlFileName = args[1];
                found = true;
                break;
            }
        }

        if (found)
        {
            // OK point
        }
        else
        {
            logger.error("initargs - file not found " + args[1], null); //$NON-NLS-1$
            System.exit(-1);
        }

        found = false;
        for (int i = 0; i < TargetDeviceEnum.values().length; i++)
        {
            // Target, channel and fsst are each matched ignoring case against the string form of
            // every constant, so "ppc" selects PPC; the first match wins.
            if ((TargetDeviceEnum.values()[i].toString()).toLowerCase().compareTo(
                    args[2].toLowerCase()) == 0)
            {
                target = TargetDeviceEnum.valueOf(TargetDeviceEnum.values()[i].toString());
                found = true;
                break;
            }
        }

        if (found)
        {
            // OK Point
        }
        else
        {
            logger.error("initargs - target unknown " + args[2], null); //$NON-NLS-1$
            System.exit(-1);
        }

        found = false;
        for (int i = 0; i < Choice.values().length; i++)
        {
            if (Choice.values()[i].toString().toLowerCase().compareTo(args[3].toLowerCase()) == 0)
            {
                channel = Choice.valueOf(Choice.values()[i].toString());
                found = true;
                break;
            }
        }

        if (found)
        {
            // OK Point
        }
        else
        {
            logger.error("initargs - channel unknown " + args[3], null); //$NON-NLS-1$
            System.exit(-1);
        }

        found = false;
        for (int i = 0; i < FsstEnum.values().length; i++)
        {
            if (FsstEnum.values()[i].toString().toLowerCase().compareTo(args[4].toLowerCase()) == 0)
            {
                fsst = FsstEnum.valueOf(FsstEnum.values()[i].toString());
                found = true;
                break;
            }
        }

        if (found)
        {
            // OK Point
        }
        else
        {
            logger.error("initargs - fsst not set " + args[4], null); //$NON-NLS-1$
            System.exit(-1);
        }

        if (args.length > 5)
        {
            // Only "debug" in any case turns debug mode on; "nodebug" and any other word leave it
            // off.
            if (args[5].toLowerCase().compareTo("debug") == 0)
            {
                debug = true;
            }
            else if (args[5].toLowerCase().compareTo("nodebug") == 0)
            {
                debug = false;
            }
            else
            {
                debug = false;
            }
        }
    }

    private static void printUsageAndExit(String[] args)
    {
        // Reached only when fewer than five arguments are given; it exits with -1 like the other
        // argument errors.
        printUsage(args);
        System.exit(-1);
    }

}
