/*
 * Parses and checks the 16-byte ELF identification block: magic bytes, class, data encoding,
 * version and padding byte. parse runs once from the constructor and sets a validity flag. The
 * decoded class, data, version and pad values are stored only when every check passes; otherwise
 * they keep their default of 0. toString turns the stored codes into three labelled lines for
 * header printing.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

/**
 * ELF file identification header information.
 */
public class ElfIdentification {

	//IDENTIFICATION POS
	//-------------------------------------------------------------------------
	public static final int IDENT_SIZE = 16;

	//DATA ENCODING STUFF
	//-------------------------------------------------------------------------
	public static final int CLASS_NONE = 0;
	/**
	 * These codes are compared with byte 4 of the block.
	 */
	public static final int CLASS_32 = 1;
	public static final int CLASS_64 = 2;
	public static final int DATA_NONE = 0;

	//LITTLE ENDIAN --> LSB: LEAST SIGNIFICANT BYTE FIRST
	public static final int DATA_LSB = 1;

	//BIG ENDIAN --> MSB: MOST SIGNIFICANT BYTE FIRST
	public static final int DATA_MSB = 2;

	public static final int VERSION_NONE = 0;

	//BOOLEAN CHECK IF FILE IS ELF
	private boolean 		valid;

	//VALUES
	//-------------------------------------------------------------------------
	private int				elfClass;
	/**
	 * These fields stay 0 unless the whole block was valid.
	 */
	private int				data;
	private int				version;
	private int				pad;

	/**
	 * It is an instance field, but a final int with a constant value, so it can still serve as a
	 * switch case label in toString.
	 */
	public final int		VERSION_CURRENT = 1;

	//ORIGINAL DATA
	//-------------------------------------------------------------------------
	private final byte[]	identification;

	//CONSTRUCORS
	//-------------------------------------------------------------------------
	public ElfIdentification(final byte[] identification) {
		super();

		// The array is kept by reference, so getIdentification returns the caller's own array and
		// not a copy.
		this.identification = identification;
		// parse reads indexes 0 to 7, so the array needs at least 8 elements.
		parse(identification);

		return;
	}

	//INTERFACE FUNCTIONS
	//-------------------------------------------------------------------------
	public int getElfClass() {
		return elfClass;
	}

	public int getData() {
		return data;
	}

	public int getVersion() {
		return version;
	}

	public int getPad() {
		return pad;
	}

	public boolean isElf() {
		return this.valid;
	}

	public byte[] getIdentification() {
		return identification;
	}

	@Override
	public String toString()
	{
		// Each value is reported separately. An invalid block, whose fields are all 0, prints as
		// Class None, invalid data encoding and Version 0 (invalid).
		String toReturn = null;

		switch(elfClass)
		{
		case CLASS_NONE:
			toReturn = "Class: None\n";
			break;
		case CLASS_32:
			toReturn = "Class: ELF32\n";
			break;
		case CLASS_64:
			toReturn = "Class: ELF64\n";
			break;
		default:
			toReturn = "Class: Unknown\n";
		}

		switch(data)
		{
		case DATA_NONE:
			toReturn += "Data: Invalid data encoden\n";
			break;
		case DATA_LSB:
			toReturn += "Data: 2's complement, little endian\n";
			break;
		case DATA_MSB:
			toReturn += "Data: 2's complement, big endian\n";
			break;
		default:
			toReturn += "Data: Unknown data encoding\n";
		}

		switch(version)
		{
		case VERSION_NONE:
			toReturn += String.format("Version: %d (invalid)", version);
			break;
		case VERSION_CURRENT:
			toReturn += String.format("Version: %d (current)", version);
			break;
		default:
			toReturn += String.format("Version: %d (unknown)", version);
		}

		return toReturn;
	}

	//PRIVATE
	//-------------------------------------------------------------------------
	private void parse(byte[] ident) {

		//MAGIC NUMBER [0-3]
		valid = true;
		// The first four bytes must match the magic number exactly. Each check after this can only
		// clear valid, never set it again, so one failing check marks the whole block invalid.
		if(ident[0] != 0x7f || ident[1] != 0x45 || ident[2] != 0x4c || ident[3] != 0x46)
			valid = false;

		//ELF CLASS [4]
		if(ident[4] == CLASS_NONE || ident[4] > CLASS_64)
			valid = false;

		//ELF DATA LITTLE/BIG ENDIAN [5]
		if(ident[5] == DATA_NONE || ident[5] > DATA_MSB)
			valid = false;

		//ELF VERSION [6]
		if(ident[6] != VERSION_CURRENT)
			valid = false;

		//ELF IDENTIFICATION PADDING [7]
		int ei_pad = ident[7];

		//WE ONLY CONFIGURE ON VALID ELF FILE
		if(valid)
		{
			// Example: with a class byte of 3 the class check fails, so nothing is stored here and
			// getElfClass still returns 0.
			elfClass = ident[4];
			data = ident[5];
			version = ident[6];
			pad = ei_pad;
		}

		return;
	}
}
