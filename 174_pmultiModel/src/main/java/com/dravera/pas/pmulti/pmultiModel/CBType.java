package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * <em>Temporary Compatibility Type</em> which designates
 * and model object as being a Component Block Type
 * </p>
 * 
 * @see ComponentBlockType
 */
public interface CBType extends BlockType {
}
