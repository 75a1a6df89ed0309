/*
 * Replaces a named program's variable and code text, taken either from files or from text in the
 * request. startCommand turns each of "var" and "code" into a URL through getFileURL. If either
 * yields a URL, both must resolve to existing regular files, which are read and handed to
 * PAS_modifyPOU.putPOU. Otherwise the raw strings go to putPOU directly, and a successful reply
 * also carries the saved var and code file contents. Every reply past the POU lookup carries the
 * safety type and the local _errorMsg, which is never reassigned.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class PAS_putPOU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.putPOU";
	}

	@Override
	public boolean initialise(Map<String, Object> aParamData, IPASAPIManager aManager) {

		return super.initialise(aParamData, aManager);
	}

	@Override
	public Map<String, Object> startCommand() {

		String _errorMsg = "";

		Activator.getLogger().debug("Start PAS_putPOU :: startCommand () method.");
		System.err.println("Got to the start of PAS_putPOU");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		String pouName = (String) getParamData().get("Name");

		Program pou = ProjectNavigation.getPOU(pouName);
		if (pou == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PAS_putPOU :: the POU does not exist");
			return methodResult;
		}

		String var = (String) getParamData().get("var");
		String code = (String) getParamData().get("code");
		URL varURL = getFileURL(var);
		URL codeURL = getFileURL(code);
		// A URL for only one side still fails the file check. For example, an existing var file
		// with code "" gives codeURL null, then codeFile null, so the request returns the file
		// location error.
		boolean isFile = varURL != null || codeURL != null;
		
		if(isFile) {
			File varFile = getFile(varURL);
			File codeFile = getFile(codeURL);
			
			if (varFile == null || codeFile == null) {
				
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "The File location is not correct.");
				Activator.getLogger()
						.debug("PAS_modifyPOU failed:: startCommand () method : File location is not correct");
				return methodResult;
			}
			if (!modifyPOU(pou, varURL, codeURL)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", _errorMsg);
				return methodResult;
			}
			// The file branch reports success without returning the saved file contents.
			methodResult.put("MethodResult", Boolean.TRUE);
		}
		else {
			// A value that neither resolves through getFile(String) nor parses as a URL reaches
			// this branch as literal text.
			if(	PAS_modifyPOU.putPOU(pou, var, code)) {
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("var", HalPouSourceUtils.loadFileContents(pou.getVarFileLocation()));
				methodResult.put("code", HalPouSourceUtils.loadFileContents(pou.getSourceFileLocation()));
				methodResult.put("SafetyType", pou.getSafetytype().getLiteral());
			} else {
				methodResult.put("MethodResult", Boolean.FALSE);
			}
		}



		// This is repeated for every path past the lookup, so it overwrites the same value already
		// put in the text branch.
		methodResult.put("SafetyType", pou.getSafetytype().getLiteral());
		methodResult.put("MethodMessage", _errorMsg);

		Activator.getLogger().debug("End PAS_putPOU :: startCommand () method.");
		return methodResult;
	}


	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

	/**
	 * Get File for an URL
	 *
	 * @param url
	 * @return <code>file</code> if the URL represents a file and the file exists, null otherwise
	 */
	public static File getFile(URL url) {
		// url.getFile() is not percent-decoded and keeps any query part, so "file:/tmp/a%20b.st"
		// is checked as "/tmp/a%20b.st".
		if (url == null)
			return null;
		String fileLoc = url.getFile();
		File file = new File(fileLoc);
		if (!file.exists()) {
			return null;
		} else if (!file.isFile()) {
			return null;
		}
		return file;

	}

	/**
	 * Resolves a filePath to a File if the path or one of its first ancestors exists
	 *
	 * @param path A file path
	 * @return A file for this path or null
	 */
	private static File getFile(String path) {
		// Checks the path and up to nine ancestors. It returns a File for the original path even
		// when only an ancestor exists. For example, "/tmp/new/x.st" with only /tmp present still
		// returns that path, and getFile(URL) later rejects it because the file does not exist.
		File currentPath = new File(path);
		for (int i = 0; i < 10; i++) { // Do not search infinite deeper
			if (currentPath == null)
				return null;
			if (currentPath.exists())
				return new File(path);
			currentPath = currentPath.getParentFile();
		}
		return null;
	}

	public static URL getFileURL(String path) {
		if (path != null && !"".equals(path.trim())) {
			URL url = null;

			try {
				File f = getFile(path);
				if (f != null) {
					// getFile(URL) reads f.getPath() back through url.getFile(), so the host
					// argument does not enter the later file check.
					url = new URL("file", "//", f.getPath()); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					url = new URL(path);
				}
			} catch (MalformedURLException e) {
				ExceptionLogger.handledException( "Not important", e);
			}
			return url;
		}
		return null;
	}


	public boolean modifyPOU(Program pou, URL varURL, URL codeURL) {

		// startCommand has already confirmed both files exist, which keeps the assertion in
		// readFileIntoString from failing unless a file vanishes in between.
		String varContent = readFileIntoString(varURL);
		String codeContent = readFileIntoString(codeURL);
		return PAS_modifyPOU.putPOU(pou, varContent, codeContent);
	}

	private String readFileIntoString(URL url) {

		File f = getFile(url);
		// Whole-file read with FileReader, which uses the platform default charset. On an I/O
		// failure the result is null and the error is logged.
		Assert.isNotNull(f);
		String retString = null;

		try {
			int numRead = 0;
			char[] buf = new char[1024];
			StringBuffer fileData = new StringBuffer(1000);
			BufferedReader reader = new BufferedReader(new FileReader(f));
			try {
				while ((numRead = reader.read(buf)) != -1) {
					fileData.append(buf, 0, numRead);
				}
			} finally {
				reader.close();
			}
			retString = fileData.toString();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return retString;
	}

}
