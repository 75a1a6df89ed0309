/*
 * Pairs a file with an int CRC, either supplied or computed by ICMRemovalUtils.calculateFileCRC.
 */
package com.dravera.pas.platform.migration.icmremoval;

import java.io.File;

public class FileCRC
{
	public File file;	
	public int crc;
	
	public FileCRC(File file, int crc)
	{
		this.file = file;
		
		this.crc = crc;
	}
	
	
	public FileCRC(File file)
	{
		this.file = file;
		
		// Computed once at construction; later changes to the file do not update this field.
		this.crc = ICMRemovalUtils.calculateFileCRC(file);
	}
			
	
}
