package com.dravera.pas.platform.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>IO Map Definition</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.IOMapDefinition#getId <em>Id</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.IOMapDefinition#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.IOMapDefinition#getCreationDate <em>Creation Date</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.IOMapDefinition#getLastModificationDate <em>Last Modification Date</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.platform.model.FrameworkPackage#getIOMapDefinition()
 * @generated
 */
public interface IOMapDefinition extends PObject
{
}
