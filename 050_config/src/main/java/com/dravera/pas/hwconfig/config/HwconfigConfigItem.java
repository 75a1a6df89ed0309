package com.dravera.pas.hwconfig.config;

/**
 * One module product the hardware configuration offers: its name, the file of its module
 * description, its module type name and where the palette shows it.
 */
public class HwconfigConfigItem {
	private final String name;
	private final String fileName;
	private final String type;
	private final String drawer;
	private final String stackName;
	private final int paletteIndex;
	private final int identifier;
	private final VariantType variant;

	public HwconfigConfigItem(String name, String fileName, String type, String drawer, String stackName, int paletteIndex) {
		this(name, fileName, type, drawer, stackName, 0, VariantType.DEFAULT_VARIANT, paletteIndex);
	}

	/**
	 * @param identifier
	 *            the product's number among the products of its file
	 * @param variant
	 *            the hardware variant the product is built for
	 */
	public HwconfigConfigItem(String name, String fileName, String type, String drawer, String stackName, int identifier,
			VariantType variant, int paletteIndex) {
		this.name = name;
		this.fileName = fileName;
		this.type = type;
		this.drawer = drawer;
		this.stackName = stackName;
		this.paletteIndex = paletteIndex;
		this.identifier = identifier;
		this.variant = variant;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return fileName;
	}

	public String getType() {
		return type;
	}

	public String getDrawer() {
		return drawer;
	}

	public String getStackName() {
		return stackName;
	}

	public int getPaletteIndex() {
		return paletteIndex;
	}

	public int getIdentifier() {
		return identifier;
	}

	public VariantType getVariant() {
		return variant;
	}
}
