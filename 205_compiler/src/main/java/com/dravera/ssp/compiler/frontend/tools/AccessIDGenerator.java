/*
 * Builds lower-cased text keys that describe a POU's interface: a code key from its parameters and
 * a data key from its variables. The POU is looked up by name in the type table given through
 * setTypeTable. Without a table, or when the name is unknown, the key is empty. Each variable
 * becomes its name, type, symbol class and storage class joined by colons, and a complex type is
 * replaced by the MD5 of its own description. Descriptions of referenced POUs and structs are kept
 * in the map given to the constructor, which is shared with the nested generators created for
 * referenced POUs.
 */
package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IComplexTypeElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Generate string, which describes the interface of a pou.
 * Complex element types are represented by MD5 keys.
 */
public class AccessIDGenerator
{
    /**
     * Log4j - Logger for error output.
     */
    private static final Logger logger = Logger.getLogger(AccessIDGenerator.class);

    // Names and constants for special symbols
    private static final String accessSeparator 	= "@";
    /**
     * Joins the four parts of one element description: name, type text, symbol class and storage
     * class.
     */
    private static final String elementSeparator 	= ":";
    /**
     * These markers sort local variables by their lower-cased name. A __accu prefix, a __m or __q
     * prefix, or an __instance__ suffix moves the local into its own group, checked in that order.
     */
    private static final String accuPrefix          = "__accu";
    private static final String mPrefix             = "__m";
    private static final String qPrefix             = "__q";
    private static final String instanceSuffix 		= "__instance__";

    /**
     * Stays null until setTypeTable is called, and until then both public getters return an empty
     * string.
     */
    private TypeTable typeTable = null;

    /**
     * Maps a type name to the text its MD5 is taken from: the data access ID for a POU, or the
     * lower-cased interface string for a struct.
     */
    private final TreeMap<String, String> accessIdCache;

    /**
     * The map is stored, not copied, so entries added here are visible to the caller and to every
     * generator given the same map.
     */
    public AccessIDGenerator(TreeMap<String, String> accessIdCache)
    {
        this.accessIdCache = accessIdCache;
    }

    public void setTypeTable(TypeTable typeTable)
    {
        this.typeTable = typeTable;
    }

    /**
     * Key built from inputs, outputs and in-outs only. For example, POU Foo with input a and
     * output b gives "[#pou-code#foo@a:...@b:...]".
     */
    public String getCodeAccessID(String pouName)
    {
        return buildCodeAccessId(pouName);
    }

    /**
     * Key built from every variable group. This is the text cached for, and hashed into, any POU
     * that holds an instance of this one.
     */
    public String getDataAccessID(String pouName)
    {
        return buildDataAccessId(pouName);
    }

    private String buildDataAccessId(String pouName)
    {
        StringBuilder md5StringName = new StringBuilder();
        if (typeTable != null)
        {
            // Only the first entry for the name is used, and it must be a PouType or the cast
            // fails.
            List<IType> typeList = typeTable.lookup(pouName);
            if (typeList != null && typeList.size() > 0)
            {
                PouType pouType = (PouType)typeList.get(0);

                md5StringName.append("[#POU-Data#");
                md5StringName.append(pouName);
                md5StringName.append(buildSymbolSignature(pouType));
                md5StringName.append("]");
            }
        }
        // Names and type strings are lower-cased along with the rest, so names that differ only in
        // letter case give the same key.
        return md5StringName.toString().toLowerCase();
    }

    private String buildCodeAccessId(String pouName)
    {
        StringBuilder md5StringName = new StringBuilder();
        if (typeTable != null)
        {
            List<IType> typeList = typeTable.lookup(pouName);
            if (typeList != null && typeList.size() > 0)
            {
                PouType pouType = (PouType)typeList.get(0);

                md5StringName.append("[#POU-Code#");
                md5StringName.append(pouName);
                md5StringName.append(buildParameterSignature(pouType));
                md5StringName.append("]");
            }
        }
        return md5StringName.toString().toLowerCase();
    }

    private String buildParameterSignature(final PouType pouType)
    {
        StringBuilder inputString       = new StringBuilder();
        StringBuilder outputString      = new StringBuilder();
        StringBuilder inoutString       = new StringBuilder();

        // Elements keep their declaration order inside each group, but inputs always come before
        // outputs and outputs before in-outs. Elements of any other symbol class are left out.
        for (PouElement pouElement: pouType.getElementList())
        {
            if (pouElement.getSymbolClass() == SymbolClassEnum.INPUT)
                inputString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.OUTPUT)
                outputString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.IN_OUT)
                inoutString.append(accessSeparator + buildElementInterfaceString(pouElement));
        }
        return inputString.append(outputString).append(inoutString).toString();
    }

    private String buildSymbolSignature(final PouType pouType)
    {
        StringBuilder inputString       = new StringBuilder();
        StringBuilder inoutString       = new StringBuilder();
        StringBuilder outputString      = new StringBuilder();
        StringBuilder tempString        = new StringBuilder();
        StringBuilder localString       = new StringBuilder();
        StringBuilder externalString    = new StringBuilder();
        StringBuilder returnString      = new StringBuilder();

        StringBuilder instanceString    = new StringBuilder();
        StringBuilder mInOutputString   = new StringBuilder();
        StringBuilder accuString        = new StringBuilder();


        // Each element carries its own @ prefix. Symbol classes not tested below add nothing to
        // the key.
        for (PouElement pouElement: pouType.getElementList())
        {
            if (pouElement.getSymbolClass() == SymbolClassEnum.LOCAL)
            {
                // The tests run on the lower-cased name in this order, so a name like
                // __accuX__instance__ goes to the accu group, not the instance group.
                if (pouElement.getName().toLowerCase().startsWith(accuPrefix))
                {
                    accuString.append(accessSeparator + buildElementInterfaceString(pouElement));
                }
                else if (pouElement.getName().toLowerCase().startsWith(mPrefix) ||
                         pouElement.getName().toLowerCase().startsWith(qPrefix))
                {
                    mInOutputString.append(accessSeparator + buildElementInterfaceString(pouElement));
                }
                else if (pouElement.getName().toLowerCase().endsWith(instanceSuffix))
                {
                    instanceString.append(accessSeparator + buildElementInterfaceString(pouElement));
                }
                else
                {
                    localString.append(accessSeparator + buildElementInterfaceString(pouElement));
                }
            }
            else if (pouElement.getSymbolClass() == SymbolClassEnum.INPUT)
                inputString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.OUTPUT)
                outputString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.TEMPORARY)
                tempString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.IN_OUT)
                inoutString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.EXTERNAL)
                externalString.append(accessSeparator + buildElementInterfaceString(pouElement));
            else if (pouElement.getSymbolClass() == SymbolClassEnum.RETURN_VALUE)
                returnString.append(accessSeparator + buildElementInterfaceString(pouElement));
        }

        // The fixed order is return value, externals, inputs, outputs, in-outs, temporaries, plain
        // locals, __m and __q locals, instance locals, then accu locals, whatever the declaration
        // order.
        return returnString.append(externalString).append(inputString).append(outputString).append(inoutString).append(tempString).append(localString).append(mInOutputString).append(instanceString).append(accuString).toString();
    }

    private String buildElementInterfaceString(IComplexTypeElement element)
    {
        StringBuilder elementInterfaceString = new StringBuilder();
        TypeReference typeReference = element.getTypeReference();
        try
        {
            String referenceName = typeReference.getName();
            // Unlike its callers, this method uses typeTable without a null check. It is reached
            // only through the two build methods, which have already checked it.
            List<IType> typeList = typeTable.lookup(referenceName);
            if (typeList != null && typeList.size() > 0)
            {
                IType referencedType = typeList.get(0);
                // Only one level of redefinition is unwrapped, and the kind of the underlying type
                // decides the branch below.
                if (referencedType instanceof RedefinedType)
                    referencedType = ((RedefinedType)referencedType).getUnderlyingType();

                String typeInterfaceString = null;
                // A complex type contributes the rendered MD5 of its description, not the
                // description itself.
                if (referencedType.isComplex() == true)
                {
                    byte[] typeAccessID = null;

                    if (referencedType instanceof PouType)
                    {
                        // A cached POU entry is reused. Otherwise a new generator that shares this
                        // cache and table computes the referenced POU's data access ID, which is
                        // stored before hashing so later references skip that work.
                        if (accessIdCache.containsKey(referencedType.getTypeName()))
                        {
                            typeAccessID = Md5Calculator.calcMD5(accessIdCache.get(referencedType.getTypeName()));
                        }
                        else
                        {
                            // Compute and cache the data access ID of the referenced POU.
                            AccessIDGenerator generator = new AccessIDGenerator(accessIdCache);
                            generator.setTypeTable(typeTable);
                            String accessId = generator.getDataAccessID(referencedType.getTypeName());
                            accessIdCache.put(referencedType.getTypeName(), accessId);
                            typeAccessID = Md5Calculator.calcMD5(accessId);
                        }
                    }
                    else if (referencedType instanceof StructType)
                    {
                        // Structs cache their lower-cased interface string, not the hash, so the
                        // MD5 is computed again from it on each use.
                        if (accessIdCache.containsKey(referencedType.getTypeName()))
                        {
                            typeAccessID = Md5Calculator.calcMD5(accessIdCache.get(referencedType.getTypeName()));
                        }
                        else
                        {
                            String interfaceString = referencedType.getInterfaceString().toLowerCase();
                            accessIdCache.put(referencedType.getTypeName(), interfaceString);
                            typeAccessID = Md5Calculator.calcMD5(interfaceString);
                        }
                    }
                    else
                    {
                        // Other complex types are hashed on every use and never cached.
                        typeAccessID = Md5Calculator.calcMD5(referencedType.getInterfaceString().toLowerCase());
                    }
                    
                    typeInterfaceString = Md5Calculator.toString(typeAccessID);
                }
                else
                {
                    // Simple types contribute their interface string unchanged. Lower-casing
                    // happens once, on the finished key.
                    typeInterfaceString = referencedType.getInterfaceString();
                }
                elementInterfaceString.append(element.getName() + elementSeparator +
                                              typeInterfaceString + elementSeparator +
                                              element.getSymbolClass() + elementSeparator +
                                              element.getStorageClass() );
            }
            else
            {
                // When the type name is not in the table, the type part is taken from the type
                // data of the type that the reference itself resolves to.
                elementInterfaceString.append(element.getName() + elementSeparator +
                        element.getTypeReference().getReferencedType().getTypeQualifier().getTypeData().toString() + elementSeparator +
                        element.getSymbolClass() + elementSeparator +
                        element.getStorageClass() );
            }
        }
        catch (InternalCompilerException e)
        {
            // On failure the error is logged and the element text stays empty, because the single
            // append is the last step. The caller still adds its @ separator.
            logger.error("generateSymbolInterfaceString(IComplexTypeElement)", e);
        }

        return elementInterfaceString.toString();
    }
}
