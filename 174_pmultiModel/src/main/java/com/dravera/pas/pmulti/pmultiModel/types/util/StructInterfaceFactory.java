/*
 * Builds the child interfaces of a block interface whose type is a struct. The struct's element
 * names and instance-tree nodes are fetched from the library once per type name and cached. Each
 * element then becomes a new input or output interface matching the parent's direction. For each
 * element an ITNodeTypeGetter visitor runs over the element's AST node to get its type.
 * convertIType turns that type into an interface data type: a detailed array type, or a type that
 * getDatatypeForString picks from the upper-cased type name.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Holds per-instance state only, the struct element cache and the controller reference, so
 * separate instances do not share cached lookups.
 */
public final class StructInterfaceFactory
  {
    
  /// Cache of the struct elements per struct type name,
  /// so that the sub-interfaces of a struct type
  /// are looked up only once within this factory
  Map<String, Map<String, IITNode>> structToSubInterfaceMap = new LinkedHashMap<String, Map<String, IITNode>>(); 
  
  
  /// pointers to outer classes
  private TypesController _controller = null;
  
  
  /**
   * Constructor 
   * @param controller
   */
  public StructInterfaceFactory(TypesController controller)
    {
      // The controller is only checked for null in addSubInterfaces; a null controller makes that
      // method do nothing.
      _controller = controller;
    }

  /**
   *  Its a 1to n relations between interface and sub-interfaces.
   *  Its possible that more than one sub-interface for the same interface exists.
   *  But never may be a sub-interface for more than one super-interface. 
   * @param parentInterface
   * @param typeName
   */
  public void addSubInterfaces(BlockInterface parentInterface, String typeName) 
    {
      // Returns before touching the parent when no controller was given, so the parent's existing
      // sub-lists stay as they were.
      if(_controller == null)
        {
          return;
        }
      // Rejecting non-struct names here means the parent's lists are cleared only for struct
      // types; for a scalar type the old sub-interfaces remain.
      if(parentInterface == null || typeName == null || !StructUtils.isStruct(typeName))
        {
          // nothing to do here ...
          return;
        }
      // clear old entries 
      parentInterface.getSubVariables().clear();
      // Both lists are emptied before refilling, so a repeated call for the same parent replaces
      // its children instead of duplicating them.
      parentInterface.getSubInterfaces().clear();
    
      // look up cached struct elements
      Map<String, IITNode> subElements = structToSubInterfaceMap.get(typeName); 
      // On a cache miss the library is queried; later requests for the same type name, even for
      // other parents, reuse the stored map, and nothing in this class removes entries.
      if(subElements == null)
        {       
          //create lookup  
          AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
          subElements = libAccess.getStructElemNameType(typeName, false);
          
          // store lookup
          structToSubInterfaceMap.put(typeName, subElements);
        }
      // add new sub interfaces to parent interface
      Set<Entry<String, IITNode>> set = subElements.entrySet();
      Iterator<Entry<String, IITNode>> iterator = set.iterator();
      // Children are created in the iteration order of the element map, which therefore fixes
      // their order in the parent's lists.
      while (iterator.hasNext())
        {
          Entry<String, IITNode> subElement = iterator.next();
          String myName = subElement.getKey();
          IITNode dataType = subElement.getValue();
          
          
          // The visitor needs the AST controller that owns the element's node, and it is applied
          // to that node before its IType and elementary IType are read below.
          IAstController astController = dataType.getASTNode().getAstControllerFor();
          ITNodeTypeGetter itTypeGetter = new ITNodeTypeGetter((AstController)astController);
          dataType.getASTNode().apply(itTypeGetter);
          
          BlockInterface subInterface = null;
          // A child takes the parent's direction: an input parent yields input children, and any
          // other parent yields output children.
          if (parentInterface instanceof InputInterface)
            {
              subInterface = PmultiFactory.eINSTANCE.createInputInterface();
            }
          else
            {
              subInterface = PmultiFactory.eINSTANCE.createOutputInterface();
            }
          // Aspect id, category and, further down, the block are copied from the parent so the
          // child belongs to the same aspect and block.
          subInterface.setAspectID(parentInterface.getAspectID());
          subInterface.setCategory(parentInterface.getCategory());
          
          AIfaceDataType aIfaceDataType = convertIType(astController, itTypeGetter.getIType());
          subInterface.setDatatype(aIfaceDataType);
          
          // The type string is derived from the converted data type, so the child's type and
          // datatype agree.
          String type = StructUtils.getTypeString(aIfaceDataType);
          subInterface.setType(type );
              
          subInterface.setName(myName);
          
          // set actual variable type 
          if(Utilities.isTypeSafe(itTypeGetter.getElementaryIType()))
            {
              // Safety is decided from the elementary type the visitor found, not from the element
              // name; any type not judged safe becomes STANDARD.
              subInterface.setSafetytype(Safetytype.SAFE);
            }
          else
            {
              subInterface.setSafetytype(Safetytype.STANDARD);
            }
          
          // Interface name, display name and link address are all the bare element name, with no
          // parent prefix.
          subInterface.setInterfaceName(myName);
          subInterface.setDisplayName(myName);
          subInterface.setLinkAddress(myName);
          subInterface.setBlock(parentInterface.getBlock());
          
          // add sub interface
          parentInterface.getSubVariables().add(subInterface);
          // Each child goes into both the sub-variable and the sub-interface list, so the two
          // lists hold the same objects in the same order.
          parentInterface.getSubInterfaces().add(subInterface);
          
        }// while parent's
      
    }//addSubInterfaces()

  /**
   * Create the AIfaceDataType for the given type,
   * either as a detailed array data type or from the type name.
   * 
   * @param astController
   * @param iType
   * @return
   */
  private AIfaceDataType convertIType(IAstController astController, IType iType)
    {
      AIfaceDataType type = null;
      // Array types get a detailed array data type built from the IType itself; every other type
      // is resolved by its name alone.
      if(iType instanceof AArrayType)
        {
          type = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(iType);
        }
      else
        {
          type = getDatatypeForString(iType.getTypeName());
        }
      return type;
    }//convertIType()
  
  /**
   * @param typeName
   * @return
   */
  private AIfaceDataType getDatatypeForString(String typeName) 
    {
      AIfaceDataType datatype = null;
      DatatypesFactory factory = DatatypesFactory.eINSTANCE;
      // Upper-casing first makes the checks case-insensitive and also means a fallback
      // user-defined name is stored upper-cased, e.g. "myStruct" becomes a user-defined type named
      // "MYSTRUCT".
      typeName = typeName.toUpperCase();
      
      // Each elementary name and its SAFE-prefixed form map to the same data type; e.g. "safeint"
      // becomes "SAFEINT", matches this INT branch and yields an Int type. REAL, LREAL and the ANY
      // generic names are matched only as written.
      if      (typeName.equalsIgnoreCase          ("BOOL") || typeName.equalsIgnoreCase ("SAFEBOOL"))
        { datatype = factory.createIfaceDataTypeBool();         }
      else if (typeName.equalsIgnoreCase          ("INT") || typeName.equalsIgnoreCase  ("SAFEINT"))
        { datatype = factory.createIfaceDataTypeInt();          }
      else if (typeName.equalsIgnoreCase          ("SINT") || typeName.equalsIgnoreCase  ("SAFESINT"))
        { datatype = factory.createIfaceDataTypeSInt();         }
      else if (typeName.equalsIgnoreCase          ("DINT") || typeName.equalsIgnoreCase  ("SAFEDINT"))
        { datatype = factory.createIfaceDataTypeDInt();         }
      else if (typeName.equalsIgnoreCase          ("USINT") || typeName.equalsIgnoreCase ("SAFEUSINT"))
        { datatype = factory.createIfaceDataTypeUSInt();        }
      else if (typeName.equalsIgnoreCase          ("UINT") || typeName.equalsIgnoreCase  ("SAFEUINT"))
        { datatype = factory.createIfaceDataTypeUInt();         }
      else if (typeName.equalsIgnoreCase          ("UDINT") ||  typeName.equalsIgnoreCase("SAFEUDINT"))
        { datatype = factory.createIfaceDataTypeUDInt();        }
      else if (typeName.equalsIgnoreCase          ("WORD") || typeName.equalsIgnoreCase  ("SAFEWORD"))
        { datatype = factory.createIfaceDataTypeWord();         }
      else if (typeName.equalsIgnoreCase          ("BYTE") || typeName.equalsIgnoreCase  ("SAFEBYTE"))
        { datatype = factory.createIfaceDataTypeByte();         }
      else if (typeName.equalsIgnoreCase          ("DWORD") || typeName.equalsIgnoreCase ("SAFEDWORD"))
        { datatype = factory.createIfaceDataTypeDWord();        }
      else if (typeName.equalsIgnoreCase          ("REAL"))
        { datatype = factory.createIfaceDataTypeReal();         }
      else if (typeName.equalsIgnoreCase          ("TIME") || typeName.equalsIgnoreCase  ("SAFETIME"))
        { datatype = factory.createIfaceDataTypeTime();         }
      else if (typeName.equalsIgnoreCase          ("DATE") ||typeName.equalsIgnoreCase   ("SAFEDATE"))
        { datatype = factory.createIfaceDataTypeDate();         }      
      else if (     typeName.equalsIgnoreCase     ("DT") 
                ||  typeName.equalsIgnoreCase     ("SAFEDATE_AND_TIME") 
                ||  typeName.equalsIgnoreCase     ("DATE_AND_TIME"))
        { datatype = factory.createIfaceDataTypeDateAndTime();  }
      else if (     typeName.equalsIgnoreCase     ("TOD")
                ||  typeName.equalsIgnoreCase     ("SAFETIME_OF_DAY")
                ||  typeName.equalsIgnoreCase     ("TIME_OF_DAY"))
        { datatype = factory.createIfaceDataTypeTimeOfDay();    }
      else if (typeName.equalsIgnoreCase          ("LWORD") || typeName.equalsIgnoreCase("SAFELWORD"))
        { datatype = factory.createIfaceDataTypeLWord();        }
      else if (typeName.equalsIgnoreCase          ("LINT") || typeName.equalsIgnoreCase("SAFELINT"))
        { datatype = factory.createIfaceDataTypeLInt();         }
      else if (typeName.equalsIgnoreCase          ("ULINT") || typeName.equalsIgnoreCase("SAFEULINT"))
        { datatype = factory.createIfaceDataTypeULInt();        }
      else if (typeName.equalsIgnoreCase          ("LREAL"))
        { datatype = factory.createIfaceDataTypeLReal();        }
      
      else if (typeName.equalsIgnoreCase          ("ANY"))
        { datatype = factory.createIfaceDataTypeAny();        }
      else if (typeName.equalsIgnoreCase          ("ANY_INT"))
        { datatype = factory.createIfaceDataTypeAnyInt();        }
      else if (typeName.equalsIgnoreCase          ("ANY_ELEMENTARY"))
        { datatype = factory.createIfaceDataTypeAnyElementary();        }
      else if (typeName.equalsIgnoreCase          ("ANY_BIT"))
        { datatype = factory.createIfaceDataTypeAnyBit();        }
      else if (typeName.equalsIgnoreCase          ("ANY_REAL"))
        { datatype = factory.createIfaceDataTypeAnyReal();        }
      else if (typeName.equalsIgnoreCase          ("ANY_NUM"))
        { datatype = factory.createIfaceDataTypeAnyNum();        }
      else if (typeName.equalsIgnoreCase          ("ANY_MAGNITUDE"))
        { datatype = factory.createIfaceDataTypeAnyMagnitude();        }
      else if (typeName.equalsIgnoreCase          ("ANY_DATE"))
        { datatype = factory.createIfaceDataTypeAnyDate();        }
      else if (typeName.equalsIgnoreCase          ("ANY_DERIVED"))
        { datatype = factory.createIfaceDataTypeAnyDerived();     }
      else
        {
          // Any name not listed above becomes a user-defined type carrying the upper-cased name.
          IfaceDataTypeUserDefined userDefType = factory.createIfaceDataTypeUserDefined();
          userDefType.setName(typeName);
          datatype = userDefType;
        }
            
      // The safe flag follows the name prefix regardless of which branch matched, so a
      // user-defined name starting with the SAFE literal is marked safe as well.
      if(typeName.startsWith(Safetytype.SAFE.getLiteral()))
        {
          datatype.setSafe(true);
        }
      return datatype;
    }//getDatatypeForString()

  
  }//class StructInterfaceFactory
