/*
 * Measures wall-clock time from construction or reset() using System.currentTimeMillis, and
 * formats elapsed milliseconds as minutes, seconds and milliseconds for log text. main() times a
 * busy loop to show the output forms.
 */
package com.dravera.pas.platform.communication.service;

import java.text.DecimalFormat;
import java.util.Calendar;

public class StopWatch
{
	private long m_milliStart;
	
	private static DecimalFormat format3 = new DecimalFormat("000");
	private static DecimalFormat format2 = new DecimalFormat("00");

	public StopWatch()
	{
		reset();
	}
	
	public void reset()
	{
		m_milliStart = System.currentTimeMillis();
	}

	/**
	 * Example: 125432 gives secDiff 125, then minDiff 2 and secDiff 5, then milliSecs 432, so the
	 * result is "2m 05s 432ms". An input of 0 gives "0m 00s 000ms".
	 */
	public static String formatMilliSeconds(long milliSecs)
	{
		long secDiff = 0;
		long minDiff = 0;
		
		if (milliSecs != 0)
		{
			secDiff = (milliSecs / 1000);		// 1000 millis in a sec
			if (secDiff != 0)
			{
				minDiff = (secDiff / 60);			// 60 secs in a min
				secDiff %= 60;
			}
		    milliSecs %= 1000;
		}	
	
		return minDiff + "m " + format2.format(secDiff) + "s " + format3.format(milliSecs) + "ms"; 
	}

	public static String getTimeStamp()
	{
		return Calendar.getInstance().getTime().toString();
	}

	public long getElapsedTime()
	{
		return System.currentTimeMillis() - m_milliStart;
	}
	
	public String getText()
	{
		return getText(null);
	}

	public String getText(String sTitle)
	{
		// An empty title still adds a leading space, while null adds none.
		if (sTitle != null)
			return sTitle + " " + formatMilliSeconds(getElapsedTime());
		else
			return formatMilliSeconds(getElapsedTime());
	}

	public static void main(String[] args)
	{
		StopWatch sw = new StopWatch();

		 for (int j=0;j<1000;j++)	
		    for (int i=0;i<10000;i++)
		    {
		    	double d = 2000000.123475/(0.3245*i); 
		    }
	
		 
		System.out.println(sw.getText("Time to do double loop"));
		System.out.println(sw.getText(""));
		System.out.println(sw.getText(null));
		System.out.println(sw.getText());
	}

}
