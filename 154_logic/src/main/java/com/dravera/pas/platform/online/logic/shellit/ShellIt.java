package com.dravera.pas.platform.online.logic.shellit;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Small set of utility functions to execute a new Process and wait for it.
 * 
 */
public class ShellIt
    {

	// I use this char as the one to seperate common args pased to
	// Process.runtime.exec(String[])
	public static final String ARG_SEP = "|@|";

	public static void main(String[] args)
	    {
		// The output or exception from running the process is discarded here.
		runProcessAndWait( args );
	    }

	public static String runProcessAndWait(String[] args) throws RuntimeException
	    {
		pr( "Executing: " );
		for (String arg : args)
		    {
			pr( arg + " " );
		    }

		Process proc = null;
		try
		    {
			// The child inherits this process's environment. Each array
			// element is passed as one argument, so spaces inside an element stay intact.
			proc = new ProcessBuilder( args ).redirectError( ProcessBuilder.Redirect.INHERIT ).start();

			// getInputStream is the child's standard output. Its error stream goes to this process's error stream.
			InputStream stderr = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader( stderr );
			BufferedReader br = new BufferedReader( isr );
			String line = br.readLine();

			String res = null;

			pr( "<OutputStream>" );
			// Output is read fully before waitFor. Lines are joined with "\n" and get no trailing
			// newline. If there is no output, the result is null.
			while (line != null)
			    {
				pr( line );
				if (res == null)
				    {
					res = line;
				    }
				else
				    {
					res = res + "\n" + line;
				    }

				line = br.readLine();
			    }
			pr( "</OutputStream>" );

			int exitVal = proc.waitFor();
			pr( "Process exitValue: " + exitVal );

			// This exception is raised inside the try, so the catch below logs it and wraps it a
			// second time.
			if (exitVal != 0)
			    {
				throw new RuntimeException( "Process failed with exit code: " + exitVal );
			    }

			return res;

		    }
		catch (Throwable e)
		    {
			ExceptionLogger.logException( e );
			throw new RuntimeException( e );
		    }
		finally
		    {
			if (proc != null)
			    {
				try
				    {
					proc.getInputStream().close();
					proc.getOutputStream().close();
				    }
				catch (IOException e)
				    {
				    }
			    }
		    }

	    }

	public static void runProcessDontWait(String[] args) throws RuntimeException
	    {
		pr( "Executing: " );
		for (String arg : args)
		    {
			pr( arg + " " );
		    }

		try
		    {
			// The process is not waited on; its output and error streams go to this process's streams.
			new ProcessBuilder( args ).redirectOutput( ProcessBuilder.Redirect.INHERIT )
			        .redirectError( ProcessBuilder.Redirect.INHERIT ).start();
		    }
		catch (Throwable e)
		    {
			ExceptionLogger.logException( e );
			throw new RuntimeException( e );
		    }

	    }

	// Alternative method which is quite useful if your config files which include
	// filenames with spaces in them - AKA - "C:\pas\pilz rt"
	// Example props: c-compiler.exe|@|/arg1|@|/arg2|@|arg3|@|-I/inc/path/1|@|-I/inc/path/2|@|-I/inc/path|3|@|file-to-compile.c
	// Note: each of the characters '|' and '@' acts as a separator on its own.
	public static String runProcessAndWait(String sargs)
	    {
		// StringTokenizer drops empty tokens, so "a|@||b" gives two arguments, and neither '|' nor
		// '@' can appear inside an argument.
		StringTokenizer tok = new StringTokenizer( sargs, ARG_SEP );

		int tokens = tok.countTokens();
		String[] args = new String[tokens];
		for (int i = 0; i < tokens; i++)
		    {
			args[i] = tok.nextToken();
		    }

		return runProcessAndWait( args );
	    }

	// Output is intentionally discarded
	public static void pr(String msg)
	    {
	    }
    }
