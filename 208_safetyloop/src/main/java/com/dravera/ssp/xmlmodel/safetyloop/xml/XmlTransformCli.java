/*
 * Command-line entry that checks for three arguments, an existing .xml file, an existing .xsl file
 * and an output path, then hands them to XMLTransformer.processXSL.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.XMLTransformer;

import java.io.File;

import javax.xml.transform.TransformerFactoryConfigurationError;

public class XmlTransformCli{
	
	public static void main(String[] args) throws TransformerFactoryConfigurationError, Exception {
		// check the argument number
		if( args.length != 3){
			// Any argument count other than three prints this usage and exits with status -1
			// before any file is looked at.
			System.err.println("arg 1: source xml file");
			System.err.println("arg 2: source xsl file");
			System.err.println("arg 3: output txt path");
			System.exit(-1);
		}
		File xmlFile = new File(args[0]);
		File xslFile  = new File(args[1]);
		String resultPath = args[2];
		
		// check arg1
		if(!(args[0].endsWith(".xml") && xmlFile.exists() && xmlFile.isFile())){
			System.err.println("can't locate xml file or didn't ends with \".xml\"");
			System.exit(-1);
		}
		
		// check arg2
		if(!(args[1].endsWith(".xsl") && xslFile.exists() && xslFile.isFile())){
			System.err.println("can't locate xsl file or didn't ends with \".xsl\"");
			System.exit(-1);
		}
		
		// process empty string in arg3
		if(args[2].isEmpty()){
			// An empty third argument derives the output path from the source path, e.g.
			// "data.xml" becomes "data.xml.txt".
			resultPath = args[0] + ".txt"; 
		}
		XMLTransformer.processXSL(args[0], args[1], resultPath);
		
	}

}
