package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

/**
 * The <code>AbstractCompilerOutput</code> provides the basic functionality to
 * create an resource specific compiler output for all types.
 * 
 */
public abstract class AbstractCompilerOutput
{

	
	/** The crc of the compiler output */
	protected final String crc;

	/** The compressed data */
	protected final byte[] compressedData;

	/**
	 * Creates a compiler output with given outputData.
	 * 
	 * @param outputData the compiler outputdata
	 * @param crc The crc of the compiler output
	 */
	public AbstractCompilerOutput( final Object outputData, final String crc)
	{
		this.crc = crc;
		// Only the compressed form is kept; the original object is not stored.
		this.compressedData = CpcrUtils.compressData(outputData);
	}

	
	/**
	 * Returns the crc of the compiler output.
	 * 
	 * @return the crc of the compiler output
	 */
	public String getCrc()
	{
		return this.crc;
	}
	
	
	/**
	 * Returns the uncompressed data.
	 * 
	 * @return the uncompressed data
	 */
	protected Object uncompressData()
	{
		// Decompression runs again on every call.
		return CpcrUtils.uncompressData(this.compressedData);
	}
}
