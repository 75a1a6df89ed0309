/*
 * Base class for ELF headers that parses the identification bytes as soon as it is constructed.
 * Subclasses get the result through the protected field or the getter. print writes the header's
 * toString to standard output.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import org.apache.log4j.Logger;

/**
 * Abstract ELF Header specification.
 */
public abstract class AElfHeader implements IElfHeader {

	//DECLARATIONS
	//-------------------------------------------------------------------------
	private static final Logger logger = Logger.getLogger(AElfHeader.class);

	protected ElfIdentification identification;

	//CONSTRUCTOR
	//-------------------------------------------------------------------------
	public AElfHeader(final byte[] header_data) {
		// header_data must hold at least IDENT_SIZE (16) bytes, or the arraycopy in
		// parseIdentification throws.
		parseIdentification(header_data);
	}

	//INTERFACE FUNCTIONS
	//-------------------------------------------------------------------------
	@Override
	public ElfIdentification getElfIdentification() {
		return identification;
	}

	@Override
	public void print() {
		if (logger.isDebugEnabled()) {
			logger.debug("print() - ELF Header:");
		}
		// The text goes to standard output whatever the log level; the logger only records a debug
		// marker.
		System.out.printf("\n%s", this);
	}

	//PRIVATE
	//-------------------------------------------------------------------------
	private void parseIdentification(final byte[] header_data) {

		byte[] ident = new byte[ElfIdentification.IDENT_SIZE];
		// Only the first 16 bytes are copied, so later changes to header_data do not reach the
		// identification.
		System.arraycopy(header_data, 0, ident, 0, ElfIdentification.IDENT_SIZE);
		this.identification = new ElfIdentification(ident);
	}

}
