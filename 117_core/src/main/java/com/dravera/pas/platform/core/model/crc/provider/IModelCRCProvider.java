package com.dravera.pas.platform.core.model.crc.provider;

/**
 * Interface to share CRC functionality between models.
 */
public interface IModelCRCProvider {
	/**
	 * Verify the CRC value for a model file
	 * 
	 * @param modelName
	 * @param parentName
	 * @param crcValue
	 */
	public abstract void verifyCRC(String modelName, String parentName, String crcValue);

	/**
	 * Save the CRC value for a model file
	 * 
	 * @param modelName
	 * @param modelToShow
	 * @param crcValue
	 */
	public abstract void saveCRC(String modelName, String modelToShow, String crcValue);

	/**
	 * Marks a particular project as being 'corrupt' (mismatches in model CRC
	 * values).
	 * 
	 * @param projectName
	 */
	public abstract void setPasProjectCorrupt(String projectName);
}
