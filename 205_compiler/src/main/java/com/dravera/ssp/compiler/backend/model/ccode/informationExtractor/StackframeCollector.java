package com.dravera.ssp.compiler.backend.model.ccode.informationExtractor;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gathers stack frame sizes from compiler warning lines, keyed by lowercase POU or file name. A
 * repeated name keeps the last size.
 */
public class StackframeCollector implements IInformationExtractor
{
	// Example "MYPOU_main.c:129:5: warning: stack frame size of 488 bytes in function 'MYPOU_Event'"    
	private static final Pattern functionPattern = Pattern.compile("(?<cfilename>[A-Za-z0-9_]+).c:\\d+:\\d+: warning: stack frame size of (?<stacksize>\\d+) bytes in function '(?<pouName>[A-Za-z0-9_]+)'");
	
	// Example "MYPOU_main.c:129:5: warning: stack frame size of 828 bytes"
	private static final Pattern filePattern = Pattern.compile("(?<cfilename>[A-Za-z0-9_]+).c:\\d+:\\d+: warning: stack frame size of (?<stacksize>\\d+) .*");	
	
	private HashMap<String, Long> stackFrames = new HashMap<>();
	private int pendingLines = 0;
	private final boolean ignoreFileNames;
	
	public StackframeCollector(boolean ignoreFileNames)
	{
		this.ignoreFileNames = ignoreFileNames;
	}
	
	@Override
	public boolean parse(String line)
	{
		if (line != null && line.length() > 0)
		{
			// Lines are lowercased before matching, so every key comes out lowercase.
			Matcher functionMatcher = functionPattern.matcher(line.toLowerCase());	
			if (functionMatcher.find())
			{
				// Use given pou name
				String pouName = functionMatcher.group("pouName");
				long stackFrame = Long.parseLong(functionMatcher.group("stacksize"));
				// Removes "__impl__" so that an implementation function maps onto its POU, e.g.
				// "mypou__impl__" becomes "mypou".
				pouName = pouName.replaceAll("__impl__", "");
				// The two lines after a finding are claimed as well, so they are not logged
				// either.
				pendingLines = 2;
				stackFrames.put(pouName, stackFrame);
				return true;
			}
			else if (!this.ignoreFileNames)
			{
				Matcher fileMatcher = filePattern.matcher(line.toLowerCase());	
				if (fileMatcher.find())
				{
					// Use FileName for warning
					long stackFrame = Long.parseLong(fileMatcher.group("stacksize"));
					String pouName = fileMatcher.group("cfilename");
					// replaceAll drops every "c_" in the name, e.g. "c_mypou" becomes "mypou".
					pouName = pouName.replaceAll("c_", "");
					pendingLines = 2;
					stackFrames.put(pouName, stackFrame);
					return true;
				}
			}
		}
		
		// the lines following a finding are consumed as well
		if (pendingLines > 0)
		{
			pendingLines--;
			return true;
		}
		return false;
	}



	public Map<String, Long> getStackFrames()
	{
		return stackFrames;
	}

	@Override
	public boolean logFinding()
	{
		// Lines consumed by this collector are not logged
		return false;
	}
}
