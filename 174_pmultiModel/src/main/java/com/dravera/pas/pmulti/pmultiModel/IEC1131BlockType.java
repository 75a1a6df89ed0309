package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

/**
 * <p>
 * Models an IEC1131 BlockType.
 * </p>
 * 
 * @see FunctionType
 * @see FunctionBlockType
 */
public interface IEC1131BlockType extends BlockType {

    /**
     * Named getSafetyType here, while AbstractBlock uses getSafety and setSafety for the same
     * Safetytype. These are distinct accessors.
     */
    public Safetytype getSafetyType();

    public void setSafetyType(Safetytype safetyType);

    /**
     * @return the language
     */
    public String getLanguage();

    /**
     * @param newLanguage
     *            to set
     */
    public void setLanguage(String newLanguage);

    /**
     * @return the powerflowable
     */
    public boolean isPowerflowable();

}
