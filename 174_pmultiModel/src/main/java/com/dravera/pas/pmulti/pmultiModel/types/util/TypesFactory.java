/*
 * Fronts four block-type factories, one per TypeCategory, all created once in the constructor for
 * the same project and kept for the lifetime of this object. Lookups by category string compare
 * against the TypeCategory literals and hand the name to the matching factory. Safety lookup
 * instead tests the block's type object against EMF classifiers from PmultiPackage. Most other
 * public methods forward directly to one factory, and unrecognised categories or types give null
 * rather than an exception.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/** Type management: delegates to the factories of the
 * different block type categories.
 * 
 * Create a type based on a name to perform type comparison.
 * 
 *
 */
public class TypesFactory
  {

    /**
     * Kept only to pass to the sub-factories; each receives the same project.
     */
    private IProject _project;

    /**
     * Factory used for Function blocks
     */
    private FunctionBlockFactory _functionBlockFactory;
    
    /**
     * Factory used for Sensor blocks
     */
    private SensorBlockFactory _sensorBlockFactory;

    /**
     * Factory used for CBTs
     */
    private ComponentBlockTypeFactory _componentBlockTypeFactory;

    /**
     * Factory used for IEC1131 Library Fbs
     */
    private IEC1131BlockFactory _iec1131BlockFactory;

    /**
     * All four factories are built eagerly here, so their construction runs once per TypesFactory.
     */
    public TypesFactory(IProject project)
      {
        _project = project;
        _functionBlockFactory = new FunctionBlockFactory(_project);
        _sensorBlockFactory = new SensorBlockFactory(_project);
        _componentBlockTypeFactory = new ComponentBlockTypeFactory(_project);
        _iec1131BlockFactory = new IEC1131BlockFactory(_project);
      }
  
    /**
     * The category must equal a TypeCategory literal exactly, e.g. "SensorBlock" sends the name to
     * the sensor factory. Each branch calls the factory's getTypeFromId, so this resolves the same
     * way as getTypeFromId below, and a null or unrecognised category returns null.
     */
    public BlockType getTypeFromName(String category, String name)
      {
        BlockType blockType = null;
        if (TypeCategory.FUNCTION_BLOCK.getLiteral().equals(category))
          {
            blockType = getFunctionBlockFactory().getTypeFromId(name);
          }
        else if (TypeCategory.SENSOR_BLOCK.getLiteral().equals(category))
          {
            blockType = getSensorBlockFactory().getTypeFromId(name);
          }
        else if(TypeCategory.COMPOUND_BLOCK.getLiteral().equals(category))
          {
            blockType = getComponentBlockTypeFactory().getTypeFromId(name);
          }
        else if(TypeCategory.ASPECT_BLOCK.getLiteral().equals(category))
          {
            blockType = getIEC1131BlockFactory().getTypeFromId(name);
          }
        return blockType;
      }

    
    /**
     * Factory method to retrieve the safety of the type of the block
     * 
     * @param block The AbstractBlock object
     * @return the safety - either Safetytype.SAFE or Safetytype.STANDARD
     */
    protected Safetytype getSafetyFromType(AbstractBlock block)
      {
        Safetytype blockType = null;
        PmultiPackage typeCategories = PmultiPackage.eINSTANCE;
        // Classification uses the runtime type of block.getType() in a fixed order: the first
        // classifier the type is an instance of decides, and a type matching none leaves the
        // result null.
        if (typeCategories.getLogicBlockType().isInstance(block.getType()))
          {
            blockType = getFunctionBlockFactory().getSafetyFromType(block);
          }
        else if (typeCategories.getPilzBlockType().isInstance(block.getType()))
          {
            blockType = getSensorBlockFactory().getSafetyFromType(block);
          }
        else if (typeCategories.getCBType().isInstance(block.getType()))
          {
            // Compound block types are always STANDARD without consulting their factory.
            blockType = Safetytype.STANDARD;
          }
        else if (typeCategories.getIEC1131BlockType().isInstance(block.getType()))
          {
            blockType = getIEC1131BlockFactory().getSafetyFromType(block);
          }
        return blockType;
      }

  
    private FunctionBlockFactory getFunctionBlockFactory()
      {
        return _functionBlockFactory;
      }
  
    private SensorBlockFactory getSensorBlockFactory()
    {
        return _sensorBlockFactory;
    }

    private ComponentBlockTypeFactory getComponentBlockTypeFactory()
      {
        return _componentBlockTypeFactory;
      }

    private IEC1131BlockFactory getIEC1131BlockFactory()
      {
        return _iec1131BlockFactory;
      }
 
    /**
     * Dispatches on the same category literals as getTypeFromName; a null category matches no
     * branch because the literal is the receiver of equals.
     */
    public BlockType getTypeFromId(String category, String name)
      {
        BlockType blockType = null;
        if (TypeCategory.FUNCTION_BLOCK.getLiteral().equals(category))
          {
            blockType = getFunctionBlockFactory().getTypeFromId(name);
          }
        else if (TypeCategory.SENSOR_BLOCK.getLiteral().equals(category))
          {
            blockType = getSensorBlockFactory().getTypeFromId(name);
          }
        else if (TypeCategory.COMPOUND_BLOCK.getLiteral().equals(category))
          {
            blockType = getComponentBlockTypeFactory().getTypeFromId(name);
          }
        else if (TypeCategory.ASPECT_BLOCK.getLiteral().equals(category))
          {
            blockType = getIEC1131BlockFactory().getTypeFromId(name);
          }
        return blockType;
      }


    /**
     * Updates the Types Map with the given type
     * 
     * @param typeName
     * @param type
     */
    public void updateMap(String typeName, IEC1131BlockType type)
      {
        Map<String, IEC1131BlockType> typesMap = getIEC1131BlockFactory().getTypesMap();
        // Existing entries win: an update for a name already present is ignored, so the first
        // registered type stays.
        if (!typesMap.containsKey(typeName))
          {
            typesMap.put(typeName, type);
          }
      }
    
    /**
     * @return the iec1131Types
     */
    public Map<String, IEC1131BlockType> getIEC1131TypesMap()
      {
        return getIEC1131BlockFactory().getTypesMap();
      }

    /**
     * 
     * @return the cbTypesMap 
     */
    public Map<String, CBType> getCBTypesMap()
      {
        return getComponentBlockTypeFactory().getTypesMap();
      }

    
    /**
     *  Type map representing the Pilz FB Block Library.
     *  
     * @return the pilzLibraryTypes 
     */
    public Map<String, PilzBlockType> getPilzLibraryTypesMap()
    {
      getFunctionBlockFactory().getGenericLibraryBlockTypes();
      return getSensorBlockFactory().getTypesMap();
    }
    
    /**
    *  Type map representing the generic block library.
    *  
    * @return the genericLibraryTypes 
    */
    public Map<String, GenericBlockType> getGenericLibraryTypesMap()
      {
        return getFunctionBlockFactory().getGenericLibraryBlockTypes();
      }

    /**
     *
     * @param blockType 
     */
    public void refreshCbtInterfaces(CBType blockType)
      {
        getComponentBlockTypeFactory().refreshCbtInterfaces(blockType);
      }

    
    /**
     * @param type
     * @return whether the type has errors
     */
    public boolean isTypeinError(IEC1131BlockType type)
      {
        // Error state is held by the IEC 1131 factory; these three methods query it per type and
        // by error code, or clear it there.
        return getIEC1131BlockFactory().hasTypeErrors(type);
      }
    
    public boolean typeHasErrorState(IEC1131BlockType type, MultTransferObject.iec1131MultiErrorCode errorCode)
      {
        return getIEC1131BlockFactory().typeHasErrorState(type, errorCode);
      }

    public void clearTypeErrors()
      {
        getIEC1131BlockFactory().clearTypeErrors();
      }

    
    /**
     * @param cbType
     * @return the block type with the name of the given component block type
     */
    public BlockType getBlockType(ComponentBlockType cbType)
      {
        // Only the component block type's name is used; the compound factory resolves it as an id.
        return getComponentBlockTypeFactory().getTypeFromId(cbType.getName());
      }

    
    /**
     * @param name
     * @return the nested POUs of the given name
     */
    public List<String> getNestedPous(String name)
      {
        return getIEC1131BlockFactory().getNestedPousList(name);
      }

    
    public Set<String> getGenericLibraryBlocks()
      {
        return getFunctionBlockFactory().getGenericLibraryBlocks();
      }
    
    public Set<String> getPilzLibraryBlocks()
      {
        return getSensorBlockFactory().getPilzLibraryBlocks();
      }
    
    public AbstractTypeFactory getTypeFactory(AbstractBlock block)
      {
        AbstractTypeFactory factory = null;
        // Chooses by the block's category string, unlike getSafetyFromType, which inspects the
        // type object. The four literals select the function block, sensor, compound and IEC 1131
        // factories in that order, and an unrecognised category returns null.
        if (TypeCategory.FUNCTION_BLOCK.getLiteral().equals(block.getTypeCategory()))
          {
            factory = getFunctionBlockFactory();
          }
        else if (TypeCategory.SENSOR_BLOCK.getLiteral().equals(block.getTypeCategory()))
          {
            factory = getSensorBlockFactory();
          }
        else if (TypeCategory.COMPOUND_BLOCK.getLiteral().equals(block.getTypeCategory()))
          {
            factory = getComponentBlockTypeFactory();
          }
        else if (TypeCategory.ASPECT_BLOCK.getLiteral().equals(block.getTypeCategory()))
          {
            factory = getIEC1131BlockFactory();
          }
        return factory;
      }
   
  }
