/*
 * Command-line tool that loads binary files into memory and parses them. Each instance wires its
 * own entry sink, a value reader that fills that sink, and a header parser built on that reader,
 * so readFile and parse run the header parse over one byte array and return the same header object
 * each time. main takes a single path. For a directory it header-parses every plain file in it.
 * For a single file it also runs a second, independent config-table parse and prints the resulting
 * entry list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.BinValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.ByteUtils;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.HeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.config.SafetyloopConfigReader2;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IHeaderInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntrySink;
import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BinDumper {
	private EntrySink buffer = new EntryBuffer();
	private IReader reader = new BinValueReader(buffer);
	private HeaderInfo headerInfo = new HeaderInfo(reader);
	private static Logger logger =  Logger.getLogger(LoggerConfig.class);



	public BinDumper() throws SafetyloopException {

	}

	/**
	 * Main Methode zum Testen: uebergeben Sie als Commandline-Argument einen
	 * Pfad auf eine Bin-Datei oder einen Pfad ohne Datei fuer alle Bin-Dateien
	 */
	public static void main(String[] args) {
		// Exactly one argument is required; otherwise the program exits with status -1 before
		// args[0] is read.
		if (args.length != 1) {
			System.err.println("need a bin file to read");
			System.exit(-1);
		} else {
			System.out.println("Input arg = " + args[0]);
		}
		File pfadoderDatei = new File(args[0]);
		try {
			if (pfadoderDatei.isDirectory()) {
				// waehle alle Dateien aus dem Verzeichnis
				File[] binFiles = pfadoderDatei.listFiles();
				// Subdirectories are skipped. Each file gets a fresh BinDumper, so buffer, reader
				// and header state never carry over from one file to the next.
				for (File binFile : binFiles) {
					if (binFile.isFile()) {
						BinDumper dumper  = new BinDumper();
						dumper.readFile(binFile);
					}
				} 
			} else if (pfadoderDatei.isFile()) {
				BinDumper dumper = new BinDumper();
				dumper.readFile(pfadoderDatei);
				
				// The file is read from disk a second time and parsed with its own buffer and
				// reader, so the printed entries come only from SafetyloopConfigReader2 and not
				// from the header parse above.
				byte[] actualBytes =  ByteUtils.toByteArray(readFileBytes(pfadoderDatei));
				EntryBuffer buffer = new EntryBuffer();
				BinValueReader reader = new BinValueReader(buffer);
				IBinReader binReader = new SafetyloopConfigReader2(reader );
				List entries = binReader.parseBytes(actualBytes );
				ListOutPutter out = new ListOutPutter(entries);
				System.out.println(out.toString());
			} else {
				System.out.println("Argument ist kein Directory!");
				System.exit(-1);
			}
		} catch (Exception ex) {
			// Any exception ends processing, including the files still left in a directory. Only
			// the message is printed, with no trailing newline.
			System.err.print(ex.getMessage());
		}

	}

	public IHeaderInfo readFile(File binFile) throws Exception {
		
		// The whole file is loaded into a byte list, converted to an array and handed to parse,
		// which fills and returns the instance's header object.
		parse(ByteUtils.toByteArray(readFileBytes(binFile)));
		return headerInfo;
	}
	
	public IHeaderInfo parse(byte[] bytes) throws SafetyloopException {	    
		// headerInfo is created once per instance, so repeated parse calls reuse and return that
		// same object.
		headerInfo.parse(bytes);
	    return headerInfo;
	}
	

	// liest die Datei Byte fuer Byte in eine Liste ein
	public static List readFileBytes(File binFile) throws Exception {
		logger.trace("Filename: " + binFile.getName());

		List uebergabeBytes = new ArrayList();

		DataInputStream file = new DataInputStream(new BufferedInputStream(new FileInputStream(binFile)));

		try {
			// Reads one byte per iteration and boxes each into the list; the loop stops once
			// available() reports 0. The finally block closes the stream even when a read fails.
			while (file.available() != 0) {
				uebergabeBytes.add(file.readByte());
			}
		} finally {
			file.close();
		}

		return uebergabeBytes;

	}

}
