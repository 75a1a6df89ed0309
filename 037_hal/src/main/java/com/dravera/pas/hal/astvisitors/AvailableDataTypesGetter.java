package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Returns all available data types for declaration. Different methods
 * return different sets of data types.
 */
public class AvailableDataTypesGetter
{
  /**
   * Shared by every query method; set once in the constructor and never reassigned.
   */
  private AstController _astCtrler;
  
  ArrayList<String> _allElemTypesAsString;
  
  /**
   * Constructor 
   * 
   * @param anAstCtrler Ast controller
   */
  public AvailableDataTypesGetter(final AstController anAstCtrler)
  {
    _astCtrler = anAstCtrler;
  }
  
  /**
   * Get all library data types and all function blocks
   * @return ArrayList with all available data type names
   */
  public ArrayList<String> getAllAvailableDTs()
  {
    // Library types come first, then FBs. Duplicates are kept, so a name found in both sources
    // appears twice.
    ArrayList<String> allAvailableDTs = new ArrayList<String>();
    
    allAvailableDTs.addAll(getAllLibraryTypes());
    allAvailableDTs.addAll(getAllFBs());
    
    return allAvailableDTs;
  }

  
  /**
   * @return Names of all function blocks from the file and library.
   */
  public Collection<String> getAllFBs()
  {
    // Library FBs first, then user FBs, with no duplicate removal.
    ArrayList<String> allFbs = new ArrayList<String>();
    
    //All fbs from libraries
    allFbs.addAll(_astCtrler.getLibManager().getAllLibFBsForDeclaration());
    
    //All fbs from the current build
    allFbs.addAll(getAllUserFb());
    
    return allFbs;
  }
  
  /**
   * Names of user defined types whose resolved aggregate type is a function block; programs and
   * functions are not included.
   */
  public Collection<String> getAllUserFb(){
    ArrayList<String> allFbs = new ArrayList<String>();
    
    UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);  
     
    for(String key : _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().keySet()) 
    {
      // One resolver serves the whole loop, so it is reset before each type; otherwise a type that
      // resolves to nothing could keep the previous type's aggregate.
      resolver.resetValues();
      
      // Only the first IType stored under each name is examined, so later entries under the same
      // name never affect the result, and an empty list throws IndexOutOfBoundsException.
      IType iTypeToCheck = _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().get(key).get(0);
      
      iTypeToCheck.recogniseType(resolver);
      
      //if the type of the user defined data type is function block
      if(resolver.getAggregateType() instanceof AFunctionblockPou )
       allFbs.add(resolver.getAggregateType().getTypeName());
    }
    
    return allFbs;
  }
  
  /**
   * Get all available pous/DTs from library
   * @return ArrayList with all available pous/DTs
   */
  public ArrayList<String> getAllAvailableLibraryPOUsDTs()
  {
    ArrayList<String> allAvailableDTs = new ArrayList<String>();
    
    allAvailableDTs.addAll(getAllLibraryTypes());
    allAvailableDTs.addAll(_astCtrler.getLibManager().getAllPousFromLib());
    
    
    return allAvailableDTs;
  }
  
  /**
   * Get non POU User types
   * @param allAvailableDTs List the non POU user type names are added to
   * @param toUpperCase If true, names are added in upper case
   */
  public void getNonPOUUserTypes(ArrayList<String> allAvailableDTs, boolean toUpperCase)
  { 
    IType iTypeToCheck;
    UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);    
    
    for(Map.Entry<String, ArrayList<IType>> entry : _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().entrySet()) 
    {
      resolver.resetValues();
      
      //get the itype of the user defined data type
      iTypeToCheck = entry.getValue().get(0);
      // POUs are detected here through the elementary IType, not the aggregate type the other
      // methods test.
      iTypeToCheck.recogniseType(resolver);
      
      //if the type of the user defined data type is pou, skip it..
      if(resolver.getElementaryIType() instanceof PPou)
      {
        continue;
      }
      
      IType iTypeTmp = entry.getValue().get(0);
      // Unnamed types are left out rather than added as null.
      if(iTypeTmp != null && iTypeTmp.getTypeName() != null)
      {
        if(toUpperCase)
        {
          allAvailableDTs.add(iTypeTmp.getTypeName().toUpperCase());
        }
        else
        {
          allAvailableDTs.add(iTypeTmp.getTypeName());
        }
      }
    }
  }
   
  /**
   * Get all available data types except pous from library and non ast pous from the user
   * @param toUpperCase If true, user data types will be returned capslocked
   * @return ArrayList with all available data types except pous
   */
  public ArrayList<String> getAllDTsExceptPOUs(boolean toUpperCase)
  {
    ArrayList<String> allAvailableDTs = new ArrayList<String>();
    
    // User types come first, then library types; toUpperCase changes only the user names.
    getNonPOUUserTypes(allAvailableDTs, toUpperCase);
    //Add library data types
    allAvailableDTs.addAll(_astCtrler.getLibManager().getAllLibraryNonPouDataTypes());
    
    
    return allAvailableDTs;
  }
  
 
  /**
   * Get all library data types
   * @return All library types
   */
  public ArrayList<String> getAllLibraryTypes()
  {
    // A new list is returned, so callers may change it without altering the library manager's
    // collection.
    ArrayList<String> allAvailableLibDTs = new ArrayList<String>();
    allAvailableLibDTs.addAll(_astCtrler.getLibManager().getAllLibraryNonPouDataTypes());
    return allAvailableLibDTs;
  }
  
  /**
   * Get all DTs that are of the type PPou
   * @return ArrayList with all pous
   */
  public ArrayList<String> getAllPOUs()
  {
    ArrayList<String> arrLibPOUs = new ArrayList<String>();
   
    //Add FBs
    arrLibPOUs.addAll(_astCtrler.getLibManager().getAllLibFBsForDeclaration());
    
    // Holds user programs as well as function blocks, since any PPou aggregate is included.
    ArrayList<IType> userDtsArr = getAllUserProgAndFb();
   
    //Add only the ones that have a type name
    for(IType type : userDtsArr)
    {
      if (type.getTypeName() != null) {
      arrLibPOUs.add(type.getTypeName());
    }
    }

    
    return arrLibPOUs;
  }
  
 
  /**
   * Get all DTs that are of the type PPou
   * @return ArrayList with all pous
   */
  public ArrayList<String> getAllPOUUsedInTheAst()
  {
    ArrayList<String> arrUserPOUs = new ArrayList<String>();
    IType iTypeToCheck;
    
    UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
    // This reads getAllUserDefinedTypes, while the other methods here read getUserDefinedTypes.
    for(String key : _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().keySet()) 
    {
      resolver.resetValues();
      
      iTypeToCheck = _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(key).get(0);
      iTypeToCheck.recogniseType(resolver);

      //if the type of the user defined data type is program or function block
      if(resolver.getAggregateType() instanceof PPou ){
       arrUserPOUs.add(resolver.getAggregateType().getTypeName());
    }
    }
    
    return arrUserPOUs;
  }
 
  
  /**
   * @return All user defined functions blocks and programs, returned as IType.
   */
  public ArrayList<IType> getAllUserProgAndFb()
  {
    ArrayList<IType> allLibFbs = new ArrayList<IType>();
    IType iTypeToCheck;
   
    //All fbs from the current build
    UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
    
    for(String key : _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().keySet()){
      //Reset values
      resolver.resetValues();
      
      iTypeToCheck = _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().get(key).get(0);
      
      //Check the role
      iTypeToCheck.recogniseType(resolver);
      
      //If type is a pou add to collection
      if(resolver.getAggregateType() instanceof PPou ){
        allLibFbs.add(resolver.getAggregateType());
    }
    }
    
    return allLibFbs;
  }
  
  /**
   * @return Names of all user defined functions, functions blocks and programs.
   */
  public Collection<String> getAllUserProgAndFbAndFunc()
  {
    return getAllUserProgAndFbAndFunc(false);
  }
  
  /**
   * @param capslock If true, program and function block names will be returned as upper case
   * @return Names of all user defined functions, functions blocks and programs.
   */
  public Collection<String> getAllUserProgAndFbAndFunc(boolean capslock)
  {
    ArrayList<String> allFbs = new ArrayList<String>();
    
    UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);    
    
    for(String key : _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().keySet()) 
    {
      resolver.resetValues();
      
      IType iTypeToCheck = _astCtrler.getUserDefinedTypeCollectorProxy().getUserDefinedTypes().get(key).get(0);
      
      iTypeToCheck.recogniseType(resolver);
      
      //if the type of the user defined data type is program or function block
      if(resolver.getAggregateType() instanceof PPou ){
        String typeName = resolver.getAggregateType().getTypeName();
        // Only program and FB names are upper-cased; names from getAllUserFuncs are appended
        // unchanged.
        if(capslock){
          typeName = typeName.toUpperCase();
        }
        allFbs.add(typeName);
    }
    }
    
    allFbs.addAll(getAllUserFuncs());
    
    return allFbs;
  }
  
  public Collection<String> getAllUserFuncs()
  {
    ArrayList<String> allFuncs = new ArrayList<String>();
    
    //All functions from the current build
    for(String key: _astCtrler.getFuncCollectorProxy().getUserDefinedFunctions().keySet())
    {
      // Function names are the map keys exactly as stored.
      allFuncs.add(key);
    }
    
    return allFuncs;
  }
}
