/*
 * Builds InitializerTemplates that record initial values: one per POU, plus one per struct or
 * array value, keyed by dotted qualified names. convert pushes a name prefix and addSymbolElements
 * turns each symbol into an InitializerObject. Struct and array values are expanded by
 * addStructInit and addArrayInit. Those push their own name, so nested members qualify under it
 * through qualifiedName. Arrays are expanded element by element through addMemberElements, and the
 * template map builds up across convert calls.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;

public class ToInitTemplateConverter {

    /**
     * Set by convert and read by addSymbolElements to drop input and output symbols from the
     * global template.
     */
    boolean globalScope = false;
    HashMap<String, InitializerTemplate> templates = new HashMap<>();
    /**
     * The top entry is the prefix that qualifiedName puts before a name. convert, addStructInit
     * and addArrayInit each push one and pop it when done, so it is never empty while elements are
     * built.
     */
    Stack<String> prefixStack = new Stack<>();

    public void convert(DeclarationComponent decl) {
        if (decl != null) {
            boolean configuration = false;
            String name = decl.getTemplateName();
            // The instance configuration uses an empty prefix, so its struct and array names stay
            // unqualified. Other configurations register under GLOBAL_VARIABLES but qualify their
            // names with CONFIGURATION_VARIABLES.
            if (decl.getTemplateType() == PouTypeEnum.SOFTWARE_CONFIGURATION) {
                if (!name.equals(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString())) {
                    name = PredefinedTemplateNames.GLOBAL_VARIABLES.toString();
                    globalScope = true;
                } else {
                    configuration = true;
                    globalScope = false;
                }
            } else {
                globalScope = false;
            }

            InitializerTemplate tmpl = new InitializerTemplate(name, ETypeData.POU);
            // The template is put before it is filled and replaces any earlier template with the
            // same name.
            this.templates.put(name, tmpl);

            // Add all symbols of this POU except if global and at least input or output
            if (configuration) {
                prefixStack.push("");
            } else {
                if (globalScope) {
                    prefixStack.push(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
                } else {
                    prefixStack.push(name);
                }
            }
            addSymbolElements(tmpl, decl.getAstSymbols());
            prefixStack.pop();
        }
    }

    public HashMap<String, InitializerTemplate> getTemplates() {
        return this.templates;
    }

    /*
    Symbol handling
     */
    private void addSymbolElements(InitializerTemplate tmpl, LinkedList<DeclarationComponent.InitializedSymbol> symbols) {
        // In global scope, input and output symbols are skipped entirely and get no initializer
        // object.
        for (DeclarationComponent.InitializedSymbol initSymbol : symbols) {
            // Skip input and output variables if global scope
            if (globalScope) {
                Symbol.Location location = initSymbol.symbol.getLocation();
                if (location == Symbol.Location.INPUT || location == Symbol.Location.OUTPUT) {
                    continue;
                }
            }

            String elementName = initSymbol.symbol.getName();

            // Create the initializer object for the symbol
            InitializerObject object = new InitializerObject();
            // The object is added to the template first and then filled in, so the template holds
            // the same instance that is filled below.
            tmpl.add(object);

            object.setElementName(elementName);

            boolean leaf = false;

            // Symbol classes 1167 and 1170, and any input or output symbol, become PTR leaves with
            // value 0 whatever their declared type.
            if (initSymbol.symbol.getSymbolClass() == 1167) {
                // Symbols of this class are represented as PTRs with value 0
                object.setTypeEnum(ETypeData.PTR);
                object.setValue(new Integer(0));
                leaf = true;
            } else if (initSymbol.symbol.getLocation() == Symbol.Location.INPUT || initSymbol.symbol.getLocation() == Symbol.Location.OUTPUT) {
                // Input/output symbols are represented as PTRs with value 0
                object.setTypeEnum(ETypeData.PTR);
                object.setValue(new Integer(0));
                leaf = true;
            } else if (initSymbol.symbol.getSymbolClass() == 1170) {
                // Symbols of this class are represented as PTRs with value 0
                object.setTypeEnum(ETypeData.PTR);
                object.setValue(new Integer(0));
                leaf = true;
            } else {
                // Resolve redefined types to their base type
                Type type = initSymbol.symbol.getType();
                if (type.isRedefined()) {
                    type = ((RedefinedType) type).getBaseType();
                }

                // Check for primitive types and handle them
                if (type.isElementary() || type.isAccu()) {
                    leaf = true;

                    object.setTypeEnum(initSymbol.initializer.type);
                    object.setValue(initSymbol.initializer.getValue());
                } else if (type.getType() == 1005) {
                    // Enum values are stored directly as leaf
                    leaf = true;

                    object.setTypeEnum(ETypeData.ENUM);
                    object.setValue(initSymbol.initializer.getValue());
                } else if (type.getType() == 1151) {
                    // For type code 1151 the struct gets a qualified name, e.g. prefix "Main" and
                    // element "cfg" give "Main.cfg". That name is used both as the reference and
                    // as the key of the struct template.
                    object.setTypeEnum(initSymbol.initializer.type);

                    String completeElementName = qualifiedName(elementName);
                    object.setReferenceName(completeElementName);
                    addStructInit(completeElementName, initSymbol.initializer);
                } else if (type.getType() == 1101) {
                    // Type code 1101 arrays are handled like structs: a qualified reference name
                    // plus their own template.
                    object.setTypeEnum(ETypeData.ARRAY);

                    String completeElementName = qualifiedName(elementName);

                    object.setReferenceName(completeElementName);
                    addArrayInit(completeElementName, initSymbol.initializer);

                } else if (type.getType() == 1127) {
                    // Function and FB pointers keep the initializer's value but are not leaves.
                    ETypeData dataType = ETypeData.FCT_PTR;
                    object.setTypeEnum(dataType);
                    object.setValue(initSymbol.initializer.getValue());
                } else if (type.getType() == 1140 || type.getType() == 1128) {
                    ETypeData dataType = ETypeData.FB_PTR;
                    object.setTypeEnum(dataType);
                    object.setValue(initSymbol.initializer.getValue());
                }
            }

            // Leaf stays false for struct, array and pointer symbols and for any type code not
            // matched above.
            object.setLeaf(leaf);
        }
    }

    /*
    Type handling
     */

    private void addMemberElements(InitializerTemplate tmpl, LinkedHashMap<String, AInitializer> members) {
        // Members are emitted in map insertion order, each typed from its initializer.
        for (Map.Entry<String, AInitializer> entry : members.entrySet()) {
            String elementName = entry.getKey();

            InitializerObject object = new InitializerObject();
            tmpl.add(object);
            object.setElementName(elementName);
            ETypeData dataType = entry.getValue().type;
            object.setTypeEnum(dataType);

            boolean leaf = false;

            if (dataType == ETypeData.ENUM) {
                leaf = true;
                object.setValue(entry.getValue().getValue());
            } else if (dataType == ETypeData.STRUCT) {
                String completeElementName = qualifiedName(elementName);
                object.setReferenceName(completeElementName);
                // Struct and array members hold value 0 plus a reference to their own template,
                // which is built under the qualified name.
                object.setValue(new Integer(0));

                addStructInit(completeElementName, entry.getValue());
            } else if (dataType == ETypeData.ARRAY) {
                String completeElementName = qualifiedName(elementName);
                object.setReferenceName(completeElementName);
                object.setValue(new Integer(0));

                addArrayInit(completeElementName, entry.getValue());
            } else if (dataType == ETypeData.REDEFINED) {
                // Redefined and subrange members abort the whole conversion.
                throw new InternalCompilerException("Redefined type not supported");
            } else if (dataType == ETypeData.SUBRANGE) {
                throw new InternalCompilerException("Subrange type not supported");
            } else if (dataType == ETypeData.POU) {
                // POU members keep their initializer value but are not leaves.
                object.setValue(entry.getValue().getValue());
            } else {
                leaf = true;
                object.setValue(entry.getValue().getValue());
            }

            object.setLeaf(leaf);
        }

    }

    /**
     * Each array gets one member per element, named "array." plus the index string. Nested struct
     * or array elements are therefore qualified as "<arrayName>.array.<index>".
     */
    private void addArrayInit(String name, AInitializer initializer) {
        if (!templates.containsKey(name) && initializer != null) {
            InitializerTemplate arrayTmpl = new InitializerTemplate(name, ETypeData.ARRAY);
            templates.put(name, arrayTmpl);
            ArrayInitializer arrayInit = (ArrayInitializer) initializer;

            prefixStack.push(name);

            LinkedList<ArrayInitializer.InitContainer> initElements = arrayInit.getInitElements();
            // The total element count over all dimensions drives the loop, and each flat index is
            // turned into an index string by ArrayIndexHandler.
            long elements = ArrayIndexHandler.getElements(arrayInit.dimensions);

            // Multiplex all array entries to the template
            LinkedHashMap<String, AInitializer> arrayInitMap = new LinkedHashMap<>();
            for (int i = 0; i < elements; i++) {
                String idxString = ArrayIndexHandler.getDimStringFromIndex(arrayInit.dimensions.toArray(new IRange[0]), i, false);
                // The flat index picks its repeat container. With repeats 2 and 3, indices 0 to 1
                // take the first container's data and 2 to 4 take the second's.
                AInitializer dataInit = elementAt(i, initElements);
                arrayInitMap.put("array." + idxString, dataInit);

                // Add each array entry through the member handler
                addMemberElements(arrayTmpl, arrayInitMap);
                arrayInitMap.clear();
            }

            prefixStack.pop();
        }
    }

    private AInitializer elementAt(int index, LinkedList<ArrayInitializer.InitContainer> initElements) {
        int nextIndexBorder = 0;
        AInitializer element = null;
        for (ArrayInitializer.InitContainer container : initElements) {
            nextIndexBorder += container.getRepeat();
            if (index < nextIndexBorder) {
                element = container.getData();
                break;
            }
        }
        return element;
    }

    private void addStructInit(String name, AInitializer initializer) {

        // Registered before its members are added, so a repeated name is built once; the first
        // registration wins.
        if (!templates.containsKey(name) && initializer != null) {
            InitializerTemplate structTmpl = new InitializerTemplate(name, ETypeData.STRUCT);
            templates.put(name, structTmpl);
            prefixStack.push(name);
            addMemberElements(structTmpl, ((StructInitializer) initializer).initElements);
            prefixStack.pop();
        }
    }

    /**
     * Joins the current prefix and the suffix with a dot. For example, "Main" and "x" give
     * "Main.x", while an empty prefix gives just "x".
     */
    private String qualifiedName(String suffix) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(prefixStack.peek());
        if (buffer.length() > 0) {
            buffer.append(".");
        }
        if (suffix != null && suffix.length() > 0) {
            buffer.append(suffix);
        }
        return buffer.toString();
    }

}
