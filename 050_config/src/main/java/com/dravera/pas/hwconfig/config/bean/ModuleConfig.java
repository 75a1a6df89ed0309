/*
 * Bean holding one module product's static data for one variant, built by
 * StaticHardwareConfigProvider. The provider calls each one-argument setter whose property name
 * (the setter name without "set", first letter lowered) is a key of the product's properties file,
 * converting the value by parameter type: int, double, String[] split at commas, otherwise the
 * trimmed String. Fields without a key keep their defaults (null, 0, 0.0), and a product without
 * data gets a bean with only defaults. The namespace codex is filled separately, from keys
 * starting with "namespaceCodex.".
 */
package com.dravera.pas.hwconfig.config.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The static data of one module product in one variant: names, image, device id, sizes and the
 * current figures the hardware configuration checks against.
 */
public class ModuleConfig {
	private String name;
	private String type;
	private String image;
	/**
	 * An int, so the value must be a decimal integer; otherwise the NumberFormatException surfaces
	 * as IllegalStateException from the provider.
	 */
	private int deviceId;
	private String descriptionKey;
	private int slotWeight;
	private int maxPeripheryLoadCurrentConsumption;
	private int defaultPeripheryLoadCurrentConsumption;
	private double realHeight;
	private double realWidth;
	/**
	 * Unlike the int partNumber of BaseModuleConfig, this one is a String, so the trimmed value is
	 * kept as text and not parsed.
	 */
	private String partNumber;
	private int currentConsumption;
	private int currentProduction;
	private int peripheryCurrentProduction;
	private int peripheryModuleCurrentConsumption;
	private double peripherySupplyConsumptionModule;
	private double moduleSupplyConsumptionModule;
	private String supplyType;
	private String operatingMode;
	/**
	 * Filled from a comma-separated value with spaces around commas removed, so "A, B" gives {"A",
	 * "B"}; it stays null when the key is absent.
	 */
	private String[] recommendedBaseModules;
	private String[] notRecommendedBaseModules;
	/**
	 * Final and without a setter, so the provider's setter loop passes it by; a key
	 * namespaceCodex.input_generalnamespace=TEXT puts input_generalnamespace → TEXT here.
	 */
	private final Map<String, String> namespaceCodex = new HashMap<String, String>();

	/**
	 * Each setter's name is its properties key, so renaming a setter makes the provider read a
	 * different key and the field keeps its default.
	 */
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public int getDeviceId() { return deviceId; }
	public void setDeviceId(int deviceId) { this.deviceId = deviceId; }
	public String getDescriptionKey() { return descriptionKey; }
	public void setDescriptionKey(String descriptionKey) { this.descriptionKey = descriptionKey; }
	public int getSlotWeight() { return slotWeight; }
	public void setSlotWeight(int slotWeight) { this.slotWeight = slotWeight; }
	public int getMaxPeripheryLoadCurrentConsumption() { return maxPeripheryLoadCurrentConsumption; }
	public void setMaxPeripheryLoadCurrentConsumption(int value) { this.maxPeripheryLoadCurrentConsumption = value; }
	public int getDefaultPeripheryLoadCurrentConsumption() { return defaultPeripheryLoadCurrentConsumption; }
	public void setDefaultPeripheryLoadCurrentConsumption(int value) { this.defaultPeripheryLoadCurrentConsumption = value; }
	public double getRealHeight() { return realHeight; }
	public void setRealHeight(double realHeight) { this.realHeight = realHeight; }
	public double getRealWidth() { return realWidth; }
	public void setRealWidth(double realWidth) { this.realWidth = realWidth; }
	public String getPartNumber() { return partNumber; }
	public void setPartNumber(String partNumber) { this.partNumber = partNumber; }
	public int getCurrentConsumption() { return currentConsumption; }
	public void setCurrentConsumption(int value) { this.currentConsumption = value; }
	public int getCurrentProduction() { return currentProduction; }
	public void setCurrentProduction(int value) { this.currentProduction = value; }
	public int getPeripheryCurrentProduction() { return peripheryCurrentProduction; }
	public void setPeripheryCurrentProduction(int value) { this.peripheryCurrentProduction = value; }
	public int getPeripheryModuleCurrentConsumption() { return peripheryModuleCurrentConsumption; }
	public void setPeripheryModuleCurrentConsumption(int value) { this.peripheryModuleCurrentConsumption = value; }
	public double getPeripherySupplyConsumptionModule() { return peripherySupplyConsumptionModule; }
	public void setPeripherySupplyConsumptionModule(double value) { this.peripherySupplyConsumptionModule = value; }
	public double getModuleSupplyConsumptionModule() { return moduleSupplyConsumptionModule; }
	public void setModuleSupplyConsumptionModule(double value) { this.moduleSupplyConsumptionModule = value; }
	public String getSupplyType() { return supplyType; }
	public void setSupplyType(String supplyType) { this.supplyType = supplyType; }
	public String getOperatingMode() { return operatingMode; }
	public void setOperatingMode(String operatingMode) { this.operatingMode = operatingMode; }
	public String[] getRecommendedBaseModules() { return recommendedBaseModules; }
	public void setRecommendedBaseModules(String[] products) { this.recommendedBaseModules = products; }
	public String[] getNotRecommendedBaseModules() { return notRecommendedBaseModules; }
	public void setNotRecommendedBaseModules(String[] products) { this.notRecommendedBaseModules = products; }
	/** The general namespace texts of the module, by key (e.g. input_generalnamespace). */
	public Map<String, String> getNamespaceCodex() { return namespaceCodex; }
}
