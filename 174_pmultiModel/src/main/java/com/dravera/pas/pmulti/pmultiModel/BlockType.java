package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.common.util.EMap;

/**
 * <p>
 * Abstract block type that can be either an LogicBlockType or IEC1131BlockType.
 * </p>
 * 
 * @see IEC1131BlockType
 * @see LogicBlockType
 */
public interface BlockType extends MultiType, IBlockParams {
    /**
     * AbstractBlock declares its own typeId and typeCategory accessors next to getType(). When
     * changing either side, keep the block's values and its type's values in step.
     */
    public String getTypeId();

    /**
     * <p>
     * Sets the type id of the block
     * </p>
     * 
     * @param typeId
     */
    public void setTypeId(String typeId);

    public String getTypeCategory();

    /**
     * <p>
     * Sets the type category of the block
     * </p>
     * 
     * @param category
     */
    public void setTypeCategory(String category);

    /**
     * Type-level parameters. Each block instance has its own map in AbstractBlock.getParameters.
     */
    public EMap<String, String> getTypeParameters();

    public String getLargeIcon();

    public void setLargeIcon(String newLargeIcon);

    public String getSmallIcon();

    public void setSmallIcon(String newSmallIcon);

    public String getVersionNumber();

    public void setVersionNumber(String newVersionNumber);

    public boolean isEdited();

    public void setEdited(boolean newfEdited);

    /**
     * Takes the project's name, while getProject answers an IPasProject.
     */
    public void setProject(String projectName);

    public IPasProject getProject();

} // BlockType
