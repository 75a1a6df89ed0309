package com.dravera.pas.librarymanagement.exporter;

/**
 * What an exporter reports about the POU it exports: its name, its checksum and the short form
 * of the checksum that is shown to the user.
 */
public class LibraryElementMetadata {

	private String name;
	private String checksum;
	private String shortChecksum;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getShortChecksum() {
		return shortChecksum;
	}

	public void setShortChecksum(String shortChecksum) {
		this.shortChecksum = shortChecksum;
	}
}
