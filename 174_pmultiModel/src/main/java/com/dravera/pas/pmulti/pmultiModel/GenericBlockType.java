package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * <em>Temporary Compatibility Type</em> which extends {@link LogicBlockType}
 * </p>
 * 
 * @see LogicBlockType
 * @see DynamicBlockType
 */
public interface GenericBlockType extends LogicBlockType {
}
