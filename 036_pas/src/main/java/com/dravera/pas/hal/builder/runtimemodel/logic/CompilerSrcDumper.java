package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.Preferences;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.eclipse.core.runtime.Platform;

/**
 * Class capable of dumping compiler srcs to specified directory as configured via this.preferences file. 
 *
 */
public class CompilerSrcDumper {

	/**
	 * Utility method to dump compiler src docs to specified directory as configured via this.preferences file.
	 * @param deviceName
	 * @param resName
	 * @param logicAdaptorName
	 * @param normalPous
	 * @param pseudoPous
	 * @param diagDocs
	 * @param configDocument
	 * @param projName
	 */
	public void dumpResourceSrcs(String deviceName, String resName,
			String logicAdaptorName, Collection<ISourceDocument> normalPous, Collection<ISourceDocument> pseudoPous,
			Collection<ISourceDocument> diagDocs, ISourceDocument configDocument, String projName) {

		// Dumping is off unless a folder is configured. Null or blank means nothing is written,
		// not even the subfolder.
		String destFolder = getDestFolder();
		if (destFolder==null || destFolder.trim().isEmpty())
			return;
		
		// Each call makes a timestamped subfolder. Two calls with the same names in the same
		// second share one folder and overwrite equal file names.
		File destFolderFile=this.createDestFolder(deviceName,resName,destFolder,logicAdaptorName,projName);
		try {
			
			// The write order is normal, pseudo, diag, then config.txt last, so a POU named
			// "config" is overwritten. The first IOException stops the rest and is only logged.
			// None of the collections may be null.
			for (ISourceDocument srcDoc:normalPous) {
				this.writeToFilePou(destFolderFile,srcDoc);
			}
			
			for (ISourceDocument srcDoc:pseudoPous) {
				this.writeToFilePou(destFolderFile,srcDoc);
			}
			
			for (ISourceDocument srcDoc:diagDocs) {
				this.writeToFilePou(destFolderFile,srcDoc);
			}
			
			this.writeToFileConfig(destFolderFile,configDocument);					
		}
		catch(IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}


	/**
	 * Utility method to dump compiler src docs to specified directory as configured via this.preferences file.
	 * Used for online change scenario.
	 * @param deviceName
	 * @param resName
	 * @param logicAdaptorName
	 * @param normalPous
	 * @param projName
	 */
	public void onlineChangeDumpResourceSrcs(String deviceName, String resName, String logicAdaptorName, Collection<ISourceDocument> normalPous, String projName) {

		// The online change variant writes only normal POUs and no config.txt.
		String destFolder = getDestFolder();
		if (destFolder==null || destFolder.trim().isEmpty())
			return;
		
		File destFolderFile=this.createDestFolder(deviceName,resName, destFolder,logicAdaptorName,projName);
		try {
			
			for (ISourceDocument srcDoc:normalPous) {
				this.writeToFilePou(destFolderFile,srcDoc);
			}
		}
		catch(IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	private void writeToFileConfig(File destFolderFile, ISourceDocument configDocument) throws IOException{
		this.writeToFile(destFolderFile, "config.txt", configDocument); // $NON-NLS-1$
	}

	private File createDestFolder(String deviceName, String resName, String destFolder,
			String logicAdaptorName, String projName) {
		
		File destFolderFile=new File(destFolder);
		Calendar cal=Calendar.getInstance();				
		// Hyphens instead of colons keep the timestamp usable in a folder name. The resolution is
		// seconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss"); // $NON-NLS-1$
		// eg <project>.<device>.<resource>.<logic adaptor> <yyyy-MM-dd HH-mm-ss>
		File subFolder=new File(destFolderFile,projName+"."+deviceName+"."+resName+"."+logicAdaptorName+" "+sdf.format(cal.getTime())); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
		
		//Create the new folder
		subFolder.mkdirs();
		return subFolder;
	}

	private void writeToFilePou(File destFolderFile, ISourceDocument srcDoc) throws IOException{
		String pouName=srcDoc.getName();
		this.writeToFile(destFolderFile,pouName+".txt",srcDoc); // $NON-NLS-1$
	}
	
	/**
	 * The file gets the var contents followed directly by the code contents, with no separator.
	 * Null code contents are skipped, and an existing file is overwritten.
	 */
	private void writeToFile(File destFolderFile, String targetFileName, ISourceDocument doc) throws IOException {
		File targetFile = new File(destFolderFile, targetFileName);
		BufferedWriter out = new BufferedWriter(new FileWriter(targetFile));
		try {
		out.write(doc.getVarContents());
		
		String codeContents=doc.getCodeContents();
		if (codeContents!=null) {
			out.write(codeContents);
		}
		
		} finally {
			out.close();
		}
	}

	/**
	 * The system property compilerDumpFolder takes precedence over the preference. The preference
	 * defaults to "".
	 */
	private String getDestFolder()
	{
		String destFolder;
		if (System.getProperty("compilerDumpFolder")!=null) { // $NON-NLS-1$
			destFolder=System.getProperty("compilerDumpFolder"); // $NON-NLS-1$
		}	
		else {
			destFolder=Platform.getPreferencesService().getString(Preferences.class.getPackage().getName(), "compilerDumpFolder", "", null); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
		}
		return destFolder;
	}
}
