package com.dravera.ssp.compiler.frontend2.utils;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.Subrange;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

/**
 * This class contains functions for generating the access ID for functions and function blocks.
 *
 */
public class IDBuilder {

    /**
     * Accesstypes for AccessID.
     *
     */
    public enum AccessIDType {
        CODE_ACCESS,
        DATA_ACCESS
    }

    /**
     * Pieces of the access ID strings. Changing any of them changes every generated ID and every
     * MD5 hash built from it.
     */
    private static final String SEPARATOR = ":";
    private static final String SYMBOL_PREFIX = "@";
    private static final String INPUT_TAG ="" + SEPARATOR + "input";
    private static final String IN_OUT_TAG = SEPARATOR + "in_out";
    private static final String OUTPUT_TAG = SEPARATOR + "output";
    private static final String EXTERNAL_TAG = SEPARATOR + "external";
    private static final String TEMPORARY_TAG = SEPARATOR + "temporary";
    private static final String LOCAL_TAG = SEPARATOR + "local";
    private static final String DATE_AND_TIME_NAME = "date_and_time";
    private static final String TIME_OF_DAY_NAME = "time_of_day";
    private static final String SAFE_KEYWORD ="safe";
    private static final String RETURN_VALUE_RAM_TAG = ":return_value:ram";

    // Map for already generated Function Blocks and Functions in data access. Type Name->UID String
    private final TreeMap<String, String> idCache;
    // The current accesstype.
    AccessIDType accessType;


    /**
     * The caller supplies this cache and it is filled here. Keys are lower-case type names. Values
     * are the unhashed data access IDs of POUs and the unhashed lower-case IDs of structs, and
     * both kinds share one key space.
     */
    public IDBuilder(TreeMap<String, String> idCache) {
        this.idCache = idCache;
    }

    /**
     * Generates Uid for Code Access for given Function or Function Block.
     *
     * @param pou
     * @return
     */
    public String generateCodeAccessID(Node pou) {
        // Set accesstype to Code access.
        this.accessType = AccessIDType.CODE_ACCESS;

        List<Symbol> allVariables = new LinkedList<>();
        // A null pou yields an empty ID.
        String accessId = "";
        if (pou != null) {
            // Collect all Input and output Variables.
            collectIoVariables(pou, allVariables);
            // Sort Variables by class.
            if (allVariables.size() > 0) {
                // Collections.sort is stable, so variables of the same class keep their
                // declaration order, and that order still shapes the ID.
                Collections.sort(allVariables, new Symbol.SymbolClassComparator());

            }
            // Build ID.
            accessId = buildPouAccessId("code", pou.getSymbol(0), allVariables);
        }
        return accessId;
    }

    /**
     * Generates Uid for Data Access for given Function or Function Block.
     *
     * @param pou
     * @return
     */
    public String generateDataAccessID(Node pou) {
        // The mode lives in a field because buildPouTypeId re-enters generateCodeAccessID or
        // generateDataAccessID for nested POU types. Each call sets the same mode, so the outer ID
        // stays consistent.
        this.accessType = AccessIDType.DATA_ACCESS;
        List<Symbol> allVariables = new LinkedList<>();
        String accessId = "";
        if (pou != null) {
            // Unlike code access, data access also takes local and function variable declarations.
            collectOtherVariables(pou, allVariables);
            // Sort Variables by class.
            if (allVariables.size() > 0) {
                Collections.sort(allVariables, new Symbol.SymbolClassComparator());
            }
            // build ID.
            accessId = buildPouAccessId("data", pou.getSymbol(0), allVariables);
        }
        return accessId;
    }

    /**
     * Collects all IO Variables of pou in one List.
     *
     * @param pou
     * @param allVariables
     */
    private void collectIoVariables(Node pou, List<Symbol> allVariables) {
        ListIterator<Node> pousNodesIter;
        Node childNode;
        LinkedList<Symbol> ioVariables;

        // iterate over pou nodes to collect IO-Variables.
        pousNodesIter = pou.getNodes().listIterator();
        while (pousNodesIter.hasNext()) {
            childNode = pousNodesIter.next();
            // Add io variables to list.
            if (childNode.getType() == NodeType.IO_VAR_DECLARATIONS) {
                ioVariables = childNode.getSymbolsRecursively();
                if (ioVariables != null && ioVariables.size() > 0) {
                    allVariables.addAll(ioVariables);
                }
            }
        }
    }

    /**
     * Collects all local and global Variables in function and function block in one list.
     *
     * @param pou
     * @param allVariables
     */
    private void collectOtherVariables(Node pou, List<Symbol> allVariables) {
        LinkedList<Symbol> nodeVariables;
        ListIterator<Node> pousNodesIter = pou.getNodes().listIterator();
        Node childNode;

        while (pousNodesIter.hasNext()) {
            childNode = pousNodesIter.next();
            if (childNode.getType() == NodeType.OTHER_VAR_DECLARATIONS || childNode.getType() == NodeType.IO_VAR_DECLARATIONS
                    || childNode.getType() == NodeType.FUNCTION_VAR_DECLS) {
                nodeVariables = childNode.getSymbolsRecursively();
                if (nodeVariables != null && nodeVariables.size() > 0) {
                    allVariables.addAll(nodeVariables);
                }
            }
        }
    }

    /**
     * Builds the Access id depending on access type.
     *
     * @param accessType
     * @param pou
     * @param variables
     * @return
     */
    private String buildPouAccessId(String accessType, Symbol pou, List<Symbol> variables) {
        StringBuffer accessId = new StringBuffer();
        String pouName;

        // Build Access ID String
        pouName = pou.getName();
        // Example for function block MyFb with one BOOL input x in code access:
        // "[#pou-code#myfb@x:bool:input:" followed by the lower-case storage class name and "]".
        accessId.append("[#pou-" + accessType + "#" + pouName.toLowerCase());
        // Function Block has no Return value
        if (pou.getType() instanceof FunctionType && this.accessType == AccessIDType.DATA_ACCESS) {
            // Add Return value for Function Access id.
            accessId.append(buildFunctionReturnId(pou));
        }
        //Build access id for variables of Function or Function block.
        if (variables.size() > 0) {
            for (Symbol variable : variables) {
                // append variable name
                accessId.append(SYMBOL_PREFIX + variable.getName().toLowerCase() + SEPARATOR);
                // append type id
                accessId.append(buildTypeId(variable));
                // append data location
                switch (variable.getSymbolClass()) {
                    // These codes are the ones TokenToEnumExtractor.getSymbolClass maps to INPUT,
                    // IN_OUT, OUTPUT, EXTERNAL and TEMPORARY.
                    case 1169:
                        accessId.append(INPUT_TAG);
                        break;
                    case 1170:
                        accessId.append(IN_OUT_TAG);
                        break;
                    case 1171:
                        accessId.append(OUTPUT_TAG);
                        break;
                    case 1167:
                        accessId.append(EXTERNAL_TAG);
                        break;
                    case 1172:
                        accessId.append(TEMPORARY_TAG);
                        break;
                    // Every other class, including unknown ones, is tagged as local.
                    default:
                        // Local variable in function.
                        accessId.append(LOCAL_TAG);
                        break;
                }


                // append data Storage Class. How is the variable in the memory. Is it retained or persistent.
                StorageClassEnum varStorageClass = TokenToEnumExtractor.getStorageClass(variable);
                // The storage class always comes last in each variable entry.
                accessId.append(SEPARATOR + varStorageClass.getName().toLowerCase());
            }
        }
        accessId.append("]");
        return accessId.toString();
    }

    /**
     * Builds the Type Id of given Symbol.
     *
     * @param ioVariable
     * @return
     */
    private String buildTypeId(Symbol ioVariable) {
        String typeName;
        Type variableType;
        StringBuffer typeId = new StringBuffer();

        // get type of symbol
        variableType = ioVariable.getType();

        // extract basetype if type is of Type Redefined.
        if (variableType.isRedefined()) {
            // Only one level of redefinition is unwrapped here.
            variableType = ((RedefinedType) variableType).getBaseType();
        }

        //Symbol is Primitiv Data type.
        if (variableType.isAnyInt() || variableType.isAnyBit() || variableType.isAnyDate() || variableType.isAnyReal() || variableType.isAccu() || variableType
                .isTime()) {
            // get variable type (bool, uint, real,..):
            typeName = variableType.getSymbol().getName().toLowerCase();

            // Codes 1110 and 1156 get a fixed name instead of the type symbol's name.
            if(variableType.getType() == 1110){
                typeName = DATE_AND_TIME_NAME;
            }else if(variableType.getType() == 1156){
                typeName = TIME_OF_DAY_NAME;
            }
            // remove "safe"
            if (typeName.contains(SAFE_KEYWORD)) {
                // Every occurrence is removed, so "safebool" becomes "bool" and a safe type gets
                // the same ID as its plain counterpart.
                typeName = typeName.replace(SAFE_KEYWORD, "");
            }
            // append Type to id.
            typeId.append(typeName);

        }else if (variableType.isPou()) {
            //Symbol is of type Function / function block.
            typeId.append(buildPouTypeId(ioVariable));

        }else if (variableType.getType() == 1101) {
            // Symbol is an array.
            typeId.append(buildArrayTypeId(ioVariable));

        }
        else if (variableType.getType() == 1151) {
            // Symbol is a struct.
            typeId.append(buildStructTypeId(ioVariable));

        }else if(variableType.getType() == 1005){
            // symbol is an enum.
            typeId.append(buildEnumTypeId(ioVariable));

        }else if(variableType.isString()){
            throw new InternalCompilerException("String types are not supported.");
        }

        // A non-string type that matches no branch adds an empty type ID without error.
        return typeId.toString();
    }

    /**
     * Generate Type id for POU Type.
     *
     * @param ioVariable
     * @return
     */
    private Object buildPouTypeId(Symbol ioVariable) {
        StringBuffer typeID = new StringBuffer();
        Type ioType = ioVariable.getType();

        // extract basetype if type is of Type Redefined.
        if (ioType.isRedefined()) {
            ioType = ((RedefinedType) ioType).getBaseType();
        }

        // The POU type must carry its declaring node, because its ID is built from that node's
        // variables.
        Node ioFunction = ioType.getSymbol().getNode();
        if(ioFunction == null){
            throw new InternalCompilerException("No Node in Symbol found trying to resolve Access ID of PouType.");
        }

        // Generate ID String.
        if(accessType == AccessIDType.CODE_ACCESS){
            // Code access IDs of nested POUs are recomputed on every use, not cached.
            typeID.append(Md5Calculator.calcMD5(generateCodeAccessID(ioFunction)));
        }else{
            // Cached under the lower-case POU name. The cache holds the raw ID, so it is hashed
            // again on every hit.
            if(idCache.containsKey(ioFunction.getSymbol(0).getName().toLowerCase())){
                typeID.append(Md5Calculator.calcMD5(idCache.get(ioFunction.getSymbol(0).getName().toLowerCase())));
            }
            else {
                // Stored unhashed, so later lookups hash the same string.
                String dataAccessId = generateDataAccessID(ioFunction);
                idCache.put(ioFunction.getSymbol(0).getName().toLowerCase(), dataAccessId);
                typeID.append(Md5Calculator.calcMD5(dataAccessId));
            }
        }
        return typeID;
    }

    /**
     * Generates Type id of enum variable.
     *
     * @param ioVariable
     * @return
     */
    private Object buildEnumTypeId(Symbol ioVariable) {
        String enumName = "";
        EnumType enumVariable;
        StringBuffer typeID = new StringBuffer();
        Type ioType = ioVariable.getType();

        // extract basetype if type is of Type Redefined.
        if (ioType.isRedefined()) {
            ioType = ((RedefinedType) ioType).getBaseType();
        }
        enumVariable = (EnumType)ioType;
        // An enum type without a symbol gets an empty name in its ID.
        if(enumVariable.getSymbol() != null) {
            enumName = enumVariable.getSymbol().getName();
        }
        // generate ID string.
        typeID.append("[#enum#" + enumName);
        // Each enumerator adds its name and its own type ID, in namespace order.
        for (Symbol enumValue : enumVariable.getNamespace().getSymbols()) {
            // append enum type
            typeID.append(SYMBOL_PREFIX + enumValue.getName());
            // append enum value
            typeID.append(SEPARATOR + buildTypeId(enumValue));
        }
        typeID.append("]");

        // Lower-casing the whole string makes the hash independent of the case of enum and
        // enumerator names. Enum IDs are not cached.
        return Md5Calculator.calcMD5(typeID.toString().toLowerCase());
    }

    /**
     * Builds the Access id for a struct variable.
     *
     * @param ioVariable
     * @return
     */
    private String buildStructTypeId(Symbol ioVariable) {
        Type ioType;
        StringBuffer typeID;

        ioType = ioVariable.getType();

        // extract basetype if type is of Type Redefined.
        if (ioType.isRedefined()) {
            ioType = ((RedefinedType) ioType).getBaseType();
        }
        // The cache key is the declared type name before unwrapping, so an alias of a struct is
        // cached under its own name.
        typeID = new StringBuffer();

        // Check if struct Type Id is already generated
        if (idCache.containsKey(ioVariable.getType().getSymbol().getName().toLowerCase())) {
            // A cached struct ID is the full unhashed string, and it is hashed on every return.
            typeID.append(idCache.get(ioVariable.getType().getSymbol().getName().toLowerCase()));
        } else {
            // not generated yet. Build Type id for struct.
            typeID.append("[#struct#");
            // Fields are taken in namespace order, so reordering them changes the ID. Example
            // before hashing: "[#struct#@a:int@b:bool]".
            for (Symbol structField : ((StructType) ioType).getNamespace().getSymbols()) {
                // append struct field name
                typeID.append(SYMBOL_PREFIX + structField.getName() + SEPARATOR);
                // append struct field type id
                typeID.append(buildTypeId(structField));
            }
            typeID.append("]");
            // Put new id to cache.
            idCache.put(ioVariable.getType().getSymbol().getName().toLowerCase(), typeID.toString().toLowerCase());
        }

        return Md5Calculator.calcMD5(typeID.toString().toLowerCase());
    }

    /**
     * Generate Type Id for arrays
     *
     * @param ioVariable
     * @return
     */
    private String buildArrayTypeId(Symbol ioVariable) {
        Subrange arrayDim;
        Symbol arrayBaseType;
        Type ioType;
        StringBuffer arrayId;

        ioType = ioVariable.getType();

        // extract basetype if type is of Type Redefined.
        if (ioType.isRedefined()) {
            ioType = ((RedefinedType) ioType).getBaseType();
        }

        ArrayType arrayType = (ArrayType) ioType;
        // Example: ARRAY[0..9] OF INT gives "[#array#@$0,9$int]" before hashing. Each further
        // dimension adds "lower,upper$".
        arrayId = new StringBuffer();
        // Generate id string for array.
        arrayId.append("[#array#@$");
        // append array dimensions.
        int dims = arrayType.getNumDims();
        for (int i = 0; i < dims; i++) {
            arrayDim = arrayType.getDim(i);
            // append dimension lower boundary
            arrayId.append(Long.toString(arrayDim.getLower()));
            // append dimension upper boundary
            arrayId.append("," + Long.toString(arrayDim.getUpper()) + "$");
        }
        // append array base type.
        arrayBaseType = new Symbol(ioVariable.getName());
        // The temporary symbol only carries the element type, because buildTypeId reads the type,
        // not the name.
        arrayBaseType.setType(arrayType.getBase());
        arrayId.append(buildTypeId(arrayBaseType));
        arrayId.append("]");
        return Md5Calculator.calcMD5(arrayId.toString().toLowerCase());
    }

    /**
     * Build Function Return value.
     *
     * @param functionSymbol
     * @return
     */
    private String buildFunctionReturnId(Symbol functionSymbol) {
        StringBuffer returnIdSB;
        String returnID;
        Type functionType;

        functionType = functionSymbol.getType();

        // extract basetype if type is of Type Redefined.
        if (functionType.isRedefined()) {
            functionType = ((RedefinedType) functionType).getBaseType();
        }

        returnIdSB = new StringBuffer();

        returnID = null;
        // Example for function MyFunc: "@myfunc:" followed by the return type ID and
        // ":return_value:ram", all lower-cased.
        returnIdSB.append(SYMBOL_PREFIX + functionSymbol.getName());
        // Build Id Depends on data type.
        if (((FunctionType) functionType).getReturnType() instanceof ArrayType) {
            // Array and struct return types are hashed through their type symbol, the same way as
            // variables of those types.
            returnID = buildArrayTypeId(((FunctionType) functionType).getReturnType().getSymbol());
        } else if (((FunctionType) functionType).getReturnType() instanceof StructType) {
            returnID = buildStructTypeId(((FunctionType) functionType).getReturnType().getSymbol());
        } else {
            // Other return types use the type's string form rather than its symbol name, with
            // "safe" removed.
            returnID = ((FunctionType) functionType).getReturnType().toString().toLowerCase();
            if (returnID.contains(SAFE_KEYWORD)) {
                returnID = returnID.replace(SAFE_KEYWORD, "");
            }

            if(((FunctionType) functionType).getReturnType().getType() == 1110){
                returnID = DATE_AND_TIME_NAME;
            }else if(((FunctionType) functionType).getReturnType().getType() == 1156){
                returnID = TIME_OF_DAY_NAME;
            }
        }
        returnIdSB.append(SEPARATOR + returnID);
        // The return value always gets this fixed data location and storage class.
        returnIdSB.append(RETURN_VALUE_RAM_TAG);
        return returnIdSB.toString().toLowerCase();
    }
}
