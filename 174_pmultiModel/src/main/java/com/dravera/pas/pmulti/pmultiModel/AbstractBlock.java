package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Block model shared by AbstractLadderBlock, AspectBlock, FunctionBlock and CompoundBlock. It
 * joins the version and execution base (IMBlock) with the parameter descriptor lists
 * (IBlockParams).
 */
public interface AbstractBlock extends IMBlock, IBlockParams {
    /**
     * <p>
     * Answers <code>true</code> if <em>this</em> is a library link to <em>another</em>
     * block in the model tree, and <code>false</code> otherwise.
     * </p>
     * 
     * @return <code>boolean</code>
     */
    public boolean isLibraryLink();

    /**
     * <p>
     * returns a reference to the parent page of the block
     * </p>
     * 
     * @return <code>Page</code>
     */
    public Page getPage();

    /**
     * <p>
     * Returns a reference to the specified image attribute. This is used to display textual representation within the
     * graphical pMulti tree.
     * </p>
     * 
     * @return <code>String</code>
     */
    public String getImage();

    /**
     * <p>
     * Sets the textual representation of the graphics of the block
     * </p>
     * 
     * @param newImage
     */
    public void setImage(String newImage);

    /**
     * <p>
     * Returns a reference to the specified implementation attribute
     * </p>
     * 
     * @return <code>String</code>
     */
    public String getImplementation();

    /**
     * <p>
     * Sets the textual representation of the implementation of the block
     * </p>
     * 
     * @param newImplementation
     */
    public void setImplementation(String newImplementation);

    /**
     * This is the full list. getVisibleInputInterfaces answers the subset that is shown, so
     * iterate this one when every interface matters.
     */
    public EList<InputInterface> getInputInterfaces();

    /**
     * This is the full list. getVisibleOutputInterfaces answers the subset that is shown.
     */
    public EList<OutputInterface> getOutputInterfaces();

    /**
     * <p>
     * Returns a reference to the specified equipId attribute. This is used by <b>fsPLC</b> to identify the IO
     * </p>
     * 
     * @return <code>String</code>
     */
    public String getEquipId();

    /**
     * 
     * @param equipId
     *            - the new EquipId
     */
    public void setEquipId(String equipId);

    /**
     * <p>
     * Returns a reference to the specified locationDescription attribute. Informational only.
     * </p>
     */
    public String getLocationDescription();

    /**
     * Sets the value for <b>locationDescription</b>
     * 
     * @param locationDescription
     */
    public void setLocationDescription(String locationDescription);

    /**
     * <p>
     * Returns a reference to the specified require containers value
     * </p>
     */
    public int getRequiredContainers();

    /**
     * <p>
     * Sets the required containers value
     * </p>
     * 
     * @param newRequiredContainers
     */
    public void setRequiredContainers(int newRequiredContainers);

    /**
     * <p>
     * Gets the type of block
     * </p>
     * 
     * @return <code>int</code>
     */
    public int getBlockType();

    /**
     * <p>
     * sets the type of the block
     * </p>
     * 
     * @param newBlockType
     */
    public void setBlockType(int newBlockType);

    /**
     * Instance parameters as a String-to-String EMap. Putting a key that is already present
     * replaces its value. The type-level counterpart is BlockType.getTypeParameters.
     */
    public EMap<String, String> getParameters();

    /**
     * <p>
     * Gets the type of block
     * </p>
     * 
     * @return <code>BlockType</code>
     */
    public BlockType getType();

    /**
     * <p>
     * sets the type of the block
     * </p>
     * 
     * @param newBlockType
     */
    public void setType(BlockType newBlockType);

    /**
     * @return the typeId
     */
    public String getTypeId();

    /**
     * @param newTypeId
     *            - the typeId to set
     */
    public void setTypeId(String newTypeId);

    /**
     * @return the typeCategory
     */
    public String getTypeCategory();

    /**
     * @param newTypeCategory
     *            - the typeCategory to set
     */
    public void setTypeCategory(String newTypeCategory);

    /**
     * @return the safety
     */
    public Safetytype getSafety();

    /**
     * @param newSafety
     *            - the safety to set
     */
    public void setSafety(Safetytype newSafety);

    /**
     * Edit state is held in three separate flags: this one, outputs-edited and inputs-edited.
     * Clearing one flag leaves the other two as they are.
     */
    public boolean isEdited();

    public void setEdited(boolean isEdited);

    public boolean isOutputsedited();

    public void setOutputsedited(boolean outputsedited);

    public boolean isInputsedited();

    public void setInputsedited(boolean inputsedited);

    public boolean isHidden();

    public void setHidden(boolean hidden);

    /**
     * Answers a plain java.util.List, unlike the EList accessors around it.
     * GridPosition.setPostion takes an attached-to block's position in string form.
     */
    public List<AbstractBlock> getAttachedToList();

    public EList<InputInterface> getVisibleInputInterfaces();

    public EList<OutputInterface> getVisibleOutputInterfaces();

    /**
     * Use this to update the properties for this block/page.
     */
    public void updatePropertiesMap(Map<String, String> properties);

    /**
     * Child instances as AST nodes. Compare getBlockInstances, which is documented to answer every
     * element of the page regardless of block type.
     */
    public List<TBlockInstance> getAllChildInstances();

    public boolean isDiagnosticAssociated();

    public String getParameterPointValue(String paramPoint);

    public String getAttributeValue(String attribute);

    /**
     * Parameter points as a String-to-String map. Use getParameterPointValue for a single lookup
     * by point name.
     */
    public Map<String, String> getParameterPoints();

    /**
     * Used by the content menus to display a simple text description of the block type.
     * Overriding classes may properly format the type name.
     * 
     * @return
     */
    public String getTypeName();

    /**
     * <p>
     * This is used to convert an instance tree node to the DOM element associated. The DOM element has all of the IMTree
     * attributes initialised.
     * The returned <code>IPlatformInstanceTreeNode</code> <b>does not</b> have any child elements associated with it.
     * </p>
     * 
     * @return
     */
    public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren();

    /***
     * A utility function which displays the content of the block. To be used when debugging.
     */
    public void debugBlock();

    /**
     * Looks up a descriptor by name in the IBlockParams lists. This interface does not fix the
     * result for an unknown name.
     */
    public InterfaceDescription getInterfaceDescriptor(String name);

    public void resetInterfaces();

    /**
     * @return the inputsMissing
     */
    public boolean isInputMissing();

    /**
     * @param inputMissing
     *            - the inputsMissing to set
     */
    public void setInputMissing(boolean inputMissing);

    /**
     * @return the outputsMissing
     */
    public boolean isOutputMissing();

    /**
     * @param outputsMissing
     *            - the outputsMissing to set
     */
    public void setOutputMissing(boolean outputsMissing);

    /**
     * Takes no argument and covers all the edit flags at once. Use setEdited, setInputsedited and
     * setOutputsedited to set one flag.
     */
    public void setDirtyFlags();

    /**
     * <p>
     * Returns a list of all the blocks defined within the page - ALL the elements regardless of the types of blocks
     * </p>
     * 
     * @return List<TBlockInstance>
     */
    public List<TBlockInstance> getBlockInstances();

    public boolean hasPapError();

    /**
     * Distinct from getTypeName, which is documented for the content menus and may be reformatted
     * by overriding classes.
     */
    public String getBlockTypeName();

    /**
     * A Link to the block itself, like BlockInterface.getLink, which is usable in the logical
     * address lookup.
     */
    public Link getBlockLink();

    /**
     * Builds a ParameterPoint from a sub-interface name and a type name. The result is also listed
     * by IBlockParams.getInputParameterPoints.
     */
    public ParameterPoint createParamPointForSubInterface(String name, String type);

    public boolean hasComment();

} // AbstractBlock
