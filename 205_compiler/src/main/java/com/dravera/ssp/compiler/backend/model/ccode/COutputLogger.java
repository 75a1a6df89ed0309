/*
 * Owns a temporary file that other code fills through getFile, then replays it line by line into
 * log4j and deletes it. Error mode logs the replayed lines at error level and otherwise at debug.
 * An optional IInformationExtractor sees each line first; a line it claims is logged only when
 * logFinding returns true. logAndDestroy must come last, because afterwards the file is gone and
 * repeat calls do nothing.
 */
package com.dravera.ssp.compiler.backend.model.ccode;

import com.dravera.ssp.compiler.backend.model.ccode.informationExtractor.IInformationExtractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;

public class COutputLogger
{
	private static Logger logger = Logger.getLogger(COutputLogger.class);
	private File logFile;
	private boolean errorMode;
	private String threadPrefix;
	private IInformationExtractor informationExtractor = null;
	
	public COutputLogger(boolean errorMode, long threadId) throws IOException
	{
		this.errorMode = errorMode;
		if (errorMode)
		{
			logFile = File.createTempFile("error", "txt");
		}
		else
		{
			logFile = File.createTempFile("log", "txt");			
		}
		// For example, thread id 7 gives the prefix "(Thread 7) " in front of every replayed line.
		threadPrefix = "(Thread " + threadId + ") ";
	}

	public COutputLogger(boolean errorMode, long threadId, IInformationExtractor informationExtractor) throws IOException
	{
		this(errorMode, threadId);
		this.informationExtractor = informationExtractor;
	}

	public void setInformationExtractor(IInformationExtractor informationExtractor)
	{
		this.informationExtractor = informationExtractor;
	}

	public File getFile()
	{
		return logFile;
	}
	
	public void logAndDestroy() throws IOException
	{
		if (this.logFile != null)
		{
			// Reading is skipped only when nothing could be logged or extracted: not in error
			// mode, debug disabled and no extractor set.
			if (this.errorMode == true || this.logger.isDebugEnabled() == true || this.informationExtractor != null)
			{
				BufferedReader br = new BufferedReader(new FileReader(logFile));
				String line = null;
				while ((line = br.readLine()) != null)
				{
					if (null != this.informationExtractor)
					{
						if (this.informationExtractor.parse(line) == false)
						{
							if (this.errorMode)
							{
								logger.error(threadPrefix + line);
							}
							else
							{
								logger.debug(threadPrefix + line);
							}							
						}
						else
						{
							if (this.informationExtractor.logFinding())
							{
								if (this.errorMode)
								{
									logger.error(threadPrefix + line);
								}
								else
								{
									logger.debug(threadPrefix + line);
								}
								
							}
						}
					}
					else
					{
						if (this.errorMode)
						{
							logger.error(threadPrefix + line);
						}
						else
						{
							logger.debug(threadPrefix + line);
						}
					}
				}
				br.close();					
			}
			// The file is deleted whether or not it was read. Nulling the field turns later calls
			// into no-ops.
			logFile.delete();
			logFile = null;
		}
		
	}
}
