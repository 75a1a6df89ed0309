package com.dravera.pas.ethip.ui.newEditor;

import com.dravera.pas.device.utils.ui.Tag;

/**
 * Holds all tags defines for the ethip editor.
 */
public class EthipTags
{
	/**
	 * Check box for selecting Enable_RunIdle settings.
	 */
	public static final Tag EnableRunIdle = new Tag();
	/**
	 * Displays the bytes remainings.
	 */
	public static final Tag BytesRemaining = new Tag();
	/**
	 * Label to show bytes configured.
	 */
	public static final Tag BytesConfigured = new Tag();
	/**
	 * Constant to set default name.
	 */
	public static final Tag DefaultName = new Tag();
	/**
	 * Every tag is a static final field assigned once when the class loads. A new tag means a new
	 * field placed above the static block.
	 */
	public static final Tag ProductCode = new Tag();
	public static final Tag ProductName = new Tag();
	public static final Tag AutoCalc = new Tag();
	public static final Tag InstanceNumber = new Tag();
	public static final Tag ChangeInstanceNumber = new Tag();
	public static final Tag RefactorInstance = new Tag();
	public static final Tag Assembly = new Tag();
	public static final Tag AddInputAssembly = new Tag();
	public static final Tag AddOutputAssembly = new Tag();
	public static final Tag DeleteAssembly = new Tag();
	public static final Tag ModuleTypes = new Tag();
	public static final Tag EnableStatusWord = new Tag();
	public static final Tag TotalByteSize = new Tag();
	public static final Tag CycleTimeCheck = new Tag();
	public static final Tag CycleTime = new Tag();
	public static final Tag Endian = new Tag();
	public static final Tag BigEndian = new Tag();
	public static final Tag LittleEndian = new Tag();
	public static final Tag ModuleInstanceMultiplier = new Tag();
	public static final Tag ModuleArraySizeMultiplier = new Tag();
	public static final Tag AddModule = new Tag();
	public static final Tag DeleteModule = new Tag();
	public static final Tag ConfiguredModules = new Tag();

	// registered after all tags above are initialized
	static
	{
		// Static initializers run in textual order, so a tag field declared below this block would
		// still be null when the container is registered.
		Tag.registerTagContainer(EthipTags.class);
	}
}
