package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.constants.ETargetDevice;

/**
 * The <code>BackEndOutput</code> is a internal compiler backend output
 * of a resource.
 * 
 */
public class BackEndOutput extends AbstractCompilerOutput
{
	/**
	 * The target device type.
	 */
	private final ETargetDevice targetDevice;

	/**
	 * Creates a backend output.
	 * 
	 * @param outputData the compiler backend output
	 * @param crc The crc of the compiler output
	 * @param targetDevice the target device of the output
	 */
	public BackEndOutput(final IBackendOutput outputData, final String crc, final ETargetDevice targetDevice)
	{
		// The data is compressed by the superclass. The crc and the device are stored for cache
		// comparison.
		super(outputData, crc);
		this.targetDevice = targetDevice;
	}

	
	/**
	 * @return the compiler output
	 */
	public IBackendOutput getBinaries()
	{
		// The cast holds because the constructor accepts only an IBackendOutput.
		return (IBackendOutput) uncompressData();
	}

	
	/**
	 * Returns the target device type.
	 * 
	 * @return the target device type
	 */
	public ETargetDevice getTargetDeviceType()
	{
		// compileIfChanged compares this with the requested device before reusing cached binaries.
		return this.targetDevice;
	}
}
