package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * <em>Temporary Compatibility Type</em> which extends {@link IEC1131BlockType}
 * </p>
 * 
 * @see IEC1131BlockType
 */
public interface FunctionBlockType extends IEC1131BlockType {
}
