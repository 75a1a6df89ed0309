/*
 * Static helpers that read information from the HAL syntax trees of the active project. They
 * collect global variable names and types by running a GlobalVariableGetterVisitor over the var
 * section of the project's GlobalVariables child. They read a POU's declared name and kind by
 * applying a PouGetterVisitor to its AST node, resolve type names, and decide whether a type or
 * variable reference counts as safe, unwrapping user-defined types through a UserDefinedResolver.
 * Library membership and certification are checked through the AST controller's library manager,
 * and nearly every method works through the AccessHalUtility singleton and the project manager's
 * active project.
 */
package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.astvisitors.StructSafeGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.GlobalVariableGetterVisitor;
import com.dravera.pas.iec1131.logic.compiler.visitors.TypeNameFromITypeGetter;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides access to information in HAL which are not yet present in Navigation Tree. 
 */
public class HALNavigation {

  /**
   * Fetch the names of all variables of type GlobalVariables.
   * 
   * @return global.variablenames
   */
  static public String[] getGlobalNames() {

    GlobalVariableGetterVisitor vis = new GlobalVariableGetterVisitor();
    AccessHalUtility util = AccessHalUtility.getInstance();
    Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
    POU pou = (POU) p.getChild("GlobalVariables");
    PSection astNode = util.getCorrrectAstSection(pou, EditorSections.VAR_SECTION);

    // When the var section has no AST node, the visitor is never applied, and the names come from
    // a visitor that has seen no node.
    if (astNode!=null) {
      astNode.apply(vis);
    }

    List<String> names = vis.getGlobalVariableNames();
    String[] variablesNames = names.toArray(new String[names.size()]);

    // remove duplicates
    Set set = new HashSet<String>(Arrays.asList(variablesNames));
    String[] varNamesNoDuplicates = (String[]) set.toArray(new String[set.size()]);

    return varNamesNoDuplicates;
  }

  /**
   * @return global.variablenames
   */
  static public Map<String, String> getGlobalNamesAndTypes() {

    GlobalVariableGetterVisitor vis = new GlobalVariableGetterVisitor();
    AccessHalUtility util = AccessHalUtility.getInstance();
    Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
    POU pou = (POU) p.getChild("GlobalVariables");
    PSection astNode = util.getCorrrectAstSection(pou, EditorSections.VAR_SECTION);
    if (astNode!=null) {
      astNode.apply(vis); 
    }

    return vis.getGlobalVariableNamesAndTypesd();
  }

  /**
   * Applies a PouGetterVisitor to the POU's AST node and takes the name from an entry whose id
   * matches the POU's id, ignoring case. A PPou supplies its type name, and a function supplies
   * the name of its AFunctionVarSection. The loop does not stop at a match, so the last matching
   * entry wins, and null means there was no AST node or no match.
   */
  static public String getNameFromHal(POU pou) {
    String pouName = null;
    Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
    AstController controller = AccessHalUtility.getInstance().getASTController(project);
    PouGetterVisitor visitor = new PouGetterVisitor(controller);
    PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
    if (astNode == null) {
      return pouName;
    }
    astNode.apply(visitor);

    for (TextNode pouType : visitor.getPOUs()) {

        
    	// Entries without an id cannot be matched against the POU and are skipped.
    	if (pouType.getId() == null){
            continue;
        }	
	
        if (pouType instanceof PPou) {
        	if(pouType.getId().equalsIgnoreCase(pou.getId())){
	            pouName = ((PPou)pouType).getTypeName();
        	}
        } else if (pouType instanceof AFunctionElem) {
        	if(((AFunctionElem)pouType).getVarSection() instanceof AFunctionVarSection ){
        		if(pouType.getId().equalsIgnoreCase(pou.getId())){
        			AFunctionVarSection varSec = (AFunctionVarSection)((AFunctionElem)pouType).getVarSection();
        	        pouName = varSec.getName().getText();
        		}
              
        	}
        }
   }
   return pouName;

}

  /**
   * Reads the declared name from the POU's own AST node, but keeps the POU's current model name
   * when the latest HAL errors for that node include a name conflict. The result is null when the
   * node or its id is missing, or when a node of another kind carries no such error.
   */
  static public String getNameFromHalForPartName( POU pou){
	  String oldName = pou.getName();
	  String pouName = null;
	  AccessHalUtility hal = AccessHalUtility.getInstance();
	  PElem astNode = hal.getCorrrectAstNode(pou);
	  if (astNode != null && astNode.getId() != null) {
          ArrayList<HalTextErrorGUI> halVariableErrors = hal.getLatestErrors(astNode, pou.getProject());
          if (astNode instanceof APouElem) {
        	  APouElem pouElem = (APouElem)astNode;
        	  PPou ppou = pouElem.getPou();
        	  pouName = ppou.getTypeName();
          }else if (astNode instanceof AFunctionElem){
        	  AFunctionElem fnElem = (AFunctionElem)astNode;
        	  AFunctionVarSection varSection = fnElem.getVarSection() instanceof AFunctionVarSection ? (AFunctionVarSection)fnElem.getVarSection() : null;
        	  if(varSection!=null && varSection.getName() != null){
        		  pouName = varSection.getName().getText();
        	  }
          }
          if(!checkForNameError(halVariableErrors)){
        	  pouName = oldName;
          }
	  }
	  return pouName;
  }
  
  /**
   * Returns false as soon as any error has one of the three declaration-conflict codes, compared
   * by enum name ignoring case; an empty list gives true.
   */
  static public boolean checkForNameError(ArrayList<HalTextErrorGUI> errors){
	  for (HalTextErrorGUI err : errors) {
		  if (err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_DECL_DUPLICATED.name()) ||
			  err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_CONFLICT.name()) ||
			  	  err.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_FUNC_DECL_CONFLICT2.name())) {
		   return false;
		  }
	  }
	  return true;
  }
  
  
  static public boolean isLibraryPOU(String pouName){
	  IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
	  AstController controller = AccessHalUtility.getInstance().getASTController(pManager.getActiveProject());
	  return controller.getLibManager().isPOUInExternalLibraryByName(pouName);
  }
  
  /**
   * Maps the POU's kind to a number: 0 for a program, 1 for a function block, 2 for a function.
   * The first visited entry of one of these kinds decides, and -1 means there is no AST node or no
   * such entry.
   */
  static public int getPouType(POU pou){
	  if(AccessHalUtility.getInstance().getCorrrectAstNode(pou) == null){
		  return -1;
	  }
	  
	  PouGetterVisitor visitor = new PouGetterVisitor(AccessHalUtility.getInstance().getAstControllerForPOU(pou));
	  AccessHalUtility.getInstance().getCorrrectAstNode(pou).apply(visitor);
	  for (TextNode pouType : visitor.getPOUs()) {
		  if (pouType instanceof AProgramPou){
			  return 0;
		  }
		  else if( pouType instanceof AFunctionblockPou){
			  return 1;
		  } else if( pouType instanceof AFunctionElem){
			  return 2;
		  }
	  }
	  return -1;
  }
  
  
  /**
   * Returns the name of the given type; if the type itself has no name, it is taken from the type's node.
   * 
   * @param type
   * @return the type name, an empty string if type is null
   */
  static public String getTypeName(IType type) {

    String typeName = "";
    if (type != null){
          typeName = type.getTypeName();
    }
    
    // A null type leaves typeName as the empty string, so this branch runs only for a non-null
    // type whose own name is null; the name is then derived by a TypeNameFromITypeGetter run over
    // the type's node.
    if (typeName==null){
      Node node = type.getNode();
      TypeNameFromITypeGetter visitor = new TypeNameFromITypeGetter();
      node.apply(visitor);
      typeName =  visitor.getTypeNameFromType();
    }
    return typeName;
  }
  

  /**
   * Delegates to a TypeNameFromITypeGetter applied to the type's node; the map built first is
   * replaced by the visitor's result.
   */
  public static HashMap<String,ArrayList<String>>  getElementaryInfoForArray(IType type){
    
    HashMap<String,ArrayList<String>> elementaryStuff =  new HashMap<String,ArrayList<String>>();   

    Node node = type.getNode();
    TypeNameFromITypeGetter visitor = new TypeNameFromITypeGetter();
    node.apply(visitor);
    elementaryStuff = visitor.getElementaryInfoForArray();
    
    return elementaryStuff;
}

  
  /**
   * Elementary and generic types are judged directly by TypeRoleChecker. Any other type is
   * resolved to its elementary form through a UserDefinedResolver built on the node's AST
   * controller. A structure is safe only if StructSafeGetter finds it so, a function block or
   * program is never safe, and anything else goes back to TypeRoleChecker. An unresolved type
   * gives false.
   */
  public static boolean isTypeSafe(IType type){
    if(Utilities.isElemType(type) || (Utilities.isGenericType(type))){
      return TypeRoleChecker.getInstance().isSafe(type);  
    } else {
      
      AstController astCtrler = (AstController) type.getNode().getAstControllerFor();
      UserDefinedResolver udtr = new UserDefinedResolver(astCtrler);
      type.recogniseType(udtr);
      
      if(udtr.getElementaryIType() != null){
        if (udtr.getElementaryIType() instanceof AStructureType ){
          StructSafeGetter visitor = new StructSafeGetter(astCtrler);
          udtr.getElementaryIType().getNode().apply(visitor);
          
          if(visitor.isSafe()){
            return true;
          }
        } else {
          if ((udtr.getElementaryIType() instanceof AFunctionblockPou)|| (udtr.getElementaryIType() instanceof AProgramPou)){ 
            return false;
          } else {
            return TypeRoleChecker.getInstance().isSafe(udtr.getElementaryIType());
          }
        }
      }
    }
    return false;
  } 
  
  /**
   * A reference with no variable, or whose variable has no type, counts as not safe.
   */
  public static boolean isSafeVariableReference(PVariableReference varRef) {
    if ((varRef.getVariable() != null) && (varRef.getVariable().getType() != null)) {
      return isTypeSafe(varRef.getVariable().getType());
    }
    return false;
  }

  /**
   * Only library POUs can be certified; for those, the answer is the library manager's
   * certification flag for the given name.
   */
  static public boolean isPilzPOUCertified(String name){
    if(!HALNavigation.isLibraryPOU(name))
      return false;
    
    Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
    AstController controller = AccessHalUtility.getInstance().getASTController(project);
    
    if (controller.getLibManager().isPouCertified(name)) {
      return true;
    } else {
      return false;
    }
  }
}
