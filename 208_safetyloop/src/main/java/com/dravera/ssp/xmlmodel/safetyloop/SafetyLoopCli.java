/*
 * Command-line runner that checks six arguments and runs one comparison. It converts the
 * endianness, alignment, channel and fs/st text into the values SafetyLoop expects. If the second
 * file's name ends in .xml, it is read as text and compared as data-flow content; otherwise its
 * bytes go to the binary comparison. Each failed argument check exits with a negative code. The
 * final message is printed only if compare throws nothing.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.bin.BinDumper;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SafetyLoopCli {
    public static void main(String[] args) throws Exception
    {
        // Parameter for execution
        int endianness = 3, alignment = 3, channel = 3;
        String fsst = null;
    	// Fewer than six arguments prints usage and exits with -1; extra arguments are ignored.
    	if (args.length <6){
			System.err.println("arg 1: source xml file");
			System.err.println("arg 2: source bin file");
			System.err.println("arg 3: endianess (\"big\" or \"lit\")");
			System.err.println("arg 4: alignment 1|2|4|8");
			System.err.println("arg 5: channel \"A\" or \"B\"");    	
			System.err.println("arg 6: fsst \"fs\" oder \"st\"");    	
			System.exit(-1);
    	}

        // Load parameter from Commandline

        File f = new File(args[0]);
        File g = new File(args[1]);

        if (!(f.exists() && f.isFile())) 
        {
            System.err.println("can't locate xml file or didn't ends with \".xml\"");
            System.exit(-1);
        }
        if (!(g.exists() && g.isFile()) ) 
        {
            System.err.println("can't locate bin file " + args[1] );
            System.exit(-2);
        }
        else {
        	System.out.println("source xml: "+ f.getAbsolutePath());
        	System.out.println("source bin: "+ g.getAbsolutePath());
        }
        /*
    	endianness --- String endianness: "big" or "lit"
        */
        if (args[2].toLowerCase().compareTo("big")== 0) 
        {
        	// "big" maps to 0 and "lit" to 1, ignoring case; any other text exits with -3.
        	endianness = 0;
        } 
        else if (args[2].toLowerCase().compareTo("lit")== 0)
        {
        	endianness = 1;
        }
        else {
        	System.err.println("Wrong endianes" + args[2]);
        	System.exit(-3);}
        	
        System.out.println("endianess: " + endianness );
        /*
    	alignment --- int alignment: 1|2|4|8
    	*/
    	alignment = Integer.parseInt(args[3]);
    	// Non-numeric text makes parseInt throw NumberFormatException before this check; a number
    	// other than 1, 2, 4 or 8 exits with -4.
    	if (alignment != 1 && alignment != 2 && alignment !=4 && alignment != 8) {
    		System.err.println("Wrong alignment" + args[3]);
    		System.exit(-4);
    	}
    	System.out.println("alignment: " + alignment);
    	/*
    	channel --- int channel: A==channel 1 B==channel 2
        */
        if (args[4].toLowerCase().compareTo("a") == 0) 
        {
        	// "A" maps to channel 1 and "B" to 2, ignoring case; other text exits with -5.
        	channel = 1;
        }
        else if (args[4].toLowerCase().compareTo("b") == 0) 
        {
        	channel = 2;
        }
        else {
        	System.err.println("Wrong channel" + args[4] );
        	System.exit(-5);}
        System.out.println("channel: " + channel);
        /*
        fsst --- String fsst: "fs" or "st"
        */
        if (args[5].toLowerCase().compareTo("fs") == 0) 
        {
        	// Only fs or st pass, stored in lower case; other text also exits with -5, the same
        	// code as a bad channel.
        	fsst = "fs";
        }else if (args[5].toLowerCase().compareTo("st") == 0) 
        {
        	fsst = "st";
        }else {
        	System.err.println("Safetyloop parameter NOK! fsst=\"" + args[5] +"\"");
        	System.exit(-5);
        }
        System.out.println("fsst: " + fsst );
        // The file extension alone picks the path: a name such as "out.xml" goes to the String
        // overload, anything else to the byte[] overload.
        if (g.getName().endsWith(".xml")) {
        	String xmlString = readFileAsText(args[1]).toString();
        	new SafetyLoop(endianness,alignment,channel,fsst).compare(args[0], xmlString);
        } else {
	        byte[] compareBinArray = ByteUtils.toByteArray(BinDumper.readFileBytes(g));
	        new SafetyLoop(endianness,alignment,channel,fsst).compare(args[0], compareBinArray);
        }
        // Reached whenever compare returns, whatever boolean it gives; only an exception stops
        // this message.
        System.out.println("Safetyloop was OK!");
    }
    
    /**
     * Reads the file one char at a time with the platform default charset. On an IOException it
     * prints the trace and returns whatever was read, possibly nothing.
     */
    private static StringBuffer readFileAsText(String fileName) {
        StringBuffer fileData = new StringBuffer();
        try (FileInputStream fis= new FileInputStream(fileName);
             InputStreamReader isr = new InputStreamReader(fis))
        {

            int readByte = isr.read();

            while(readByte != -1)
            {
                fileData.append((char) readByte);
                readByte = isr.read();
            }

        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }

        return fileData;
    }
}
