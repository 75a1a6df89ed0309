/*
 * Builds InstanceTemplate layouts from a declaration component. The result is one template per
 * POU, plus one template for each struct, array and enum type reached through its symbols, plus
 * consumption and production templates for input- and output-located symbols. convert drives
 * addSymbolObjects, which maps each symbol to an InstanceObject. It then calls addStructTemplate,
 * addArrayTemplate or addEnumTemplate, and the first two fill members through addMemberObjects,
 * which can call back into them for nested types. The template maps are never cleared, so they
 * build up across convert calls, and a type name already present is not built again. Each template
 * under construction pushes a counter that nextImplicitName bumps, and a static factory holds one
 * pair of PIO templates per convert call.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.Subrange;
import com.dravera.ssp.compiler.frontend2.utils.TokenToEnumExtractor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;

/**
 * Converts AST based initialization model to frontend representation
 *
 */
public class ToDataTemplateConverter {

    /**
     * One counter per template under construction. convert and each add*Template push 0 on entry
     * and pop on exit, so nextImplicitName always finds a top entry while symbols or members are
     * processed.
     */
    Stack<Integer> implicitCounters = new Stack<>();
    /**
     * Set by every convert call that has a declaration, and read by addSymbolObjects to choose the
     * implicit type prefix and to decide whether PIO symbols also go into the POU template.
     */
    boolean globalScope = false;

    /**
     * Holds POU, struct, array and enum templates by name. A type template is only added when its
     * name is absent, while a POU template is put unconditionally by convert.
     */
    HashMap<String, InstanceTemplate> templates = new HashMap<>();
    /**
     * Keyed by the POU template name; an entry exists only for POUs with at least one symbol whose
     * location is input.
     */
    HashMap<String, InstanceTemplate> consumptionTemplates = new HashMap<>();
    /**
     * Keyed by the POU template name; an entry exists only for POUs with at least one symbol whose
     * location is output.
     */
    HashMap<String, InstanceTemplate> productionTemplates = new HashMap<>();

    /**
     * Main method of the converter
     */
    public void convert(DeclarationComponent decl) {
        // Reset the factory to get a clean set
        PIOTemplateFactory.reset();

        // POU-level counter, which nextImplicitName needs when anonymous enum or array symbols are
        // named; it is popped at the end even when decl is null.
        implicitCounters.push(0);

        // Retrieve POU name and differentiate between "normal" POU and Configuration
        if (decl != null) {
            String name = decl.getTemplateName();
            globalScope = false;
            // Every configuration except the instance configuration is registered under the
            // GLOBAL_VARIABLES name, so all such configurations share one key in templates.
            if (decl.getTemplateType() == PouTypeEnum.SOFTWARE_CONFIGURATION) {
                // Configurations other than the instance configuration hold global variables
                if (!name.equals(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString())) {
                    globalScope = true;
                    name = PredefinedTemplateNames.GLOBAL_VARIABLES.toString();
                }
            } else {
                globalScope = false;
            }

            // Create the template and set POU flags
            InstanceTemplate tmpl = new InstanceTemplate(name, ETypeData.POU);
            // Non-configuration POUs and the instance configuration get false here, which also
            // makes their PIO symbols appear in both templates.
            tmpl.setGlobal(globalScope);
            tmpl.setPouType(decl.templateType);

            // Add all symbols of this POU
            addSymbolObjects(tmpl, decl.getAstSymbols());

            // The filled POU template is merged into a fresh STRUCT-typed GlobalInstanceTemplate,
            // and that object, not the POU template, is what gets registered.
            if (globalScope) {
                // Merge the global variables structure to a valid struct
                GlobalInstanceTemplate global = new GlobalInstanceTemplate(PredefinedTemplateNames.GLOBAL_VARIABLES.toString(), ETypeData.STRUCT);
                global.merge(tmpl, GlobalInstanceTemplate.OTHERS_FLAG);
                tmpl = global;
            }

            // Register the new template
            templates.put(name, tmpl);
        }

        implicitCounters.pop();
    }

    /**
     * Returns the live field, so callers see templates added by later convert calls.
     */
    public HashMap<String, InstanceTemplate> getTemplates() {
        return templates;
    }

    public HashMap<String, InstanceTemplate> getConsumptionTemplates() {
        return consumptionTemplates;
    }

    public HashMap<String, InstanceTemplate> getProductionTemplates() {
        return productionTemplates;
    }

    /*
    Symbol handling
     */

    private void addSymbolObjects(InstanceTemplate tmpl, LinkedList<DeclarationComponent.InitializedSymbol> symbols) {
        // Symbols are processed in list order, and each produces exactly one InstanceObject that
        // may be added to up to two templates.
        for (DeclarationComponent.InitializedSymbol initSymbol : symbols) {
            boolean pioUtilized = false;
            InstanceTemplate pioTmpl = null;

            String tmplName = tmpl.getName();
            String elementName = initSymbol.symbol.getName();

            InstanceObject object = new InstanceObject();
            object.setElementName(elementName);
            SymbolClassEnum symbolClass = TokenToEnumExtractor.getSymbolClass(initSymbol.symbol);
            object.setSymbolClass(symbolClass);
            object.setEdgeClass(TokenToEnumExtractor.getEdgeClass(initSymbol.symbol));

            // Determine the IO location of the symbol
            LocationTypeEnum ioLocation = LocationTypeEnum.UNSPECIFIED_LOCATION;
            // External symbols record an unspecified IO class on the object, but ioLocation still
            // comes from the symbol, so an external input or output symbol still goes into a PIO
            // template below.
            if (symbolClass == SymbolClassEnum.EXTERNAL) {
                // External symbols keep an unspecified IO location class
                object.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
                ioLocation = TokenToEnumExtractor.getSymbolLocation(initSymbol.symbol);
            } else {
                ioLocation = TokenToEnumExtractor.getSymbolLocation(initSymbol.symbol);
                object.setIOLocationClass(ioLocation);
            }

            // The factory hands out the same consumption template for the whole convert call. If
            // the map already holds one under this POU name from an earlier call, that one is
            // used, so symbols pile up in the existing template.
            if (ioLocation == LocationTypeEnum.INPUT_LOCATION) {
                //consumption template needed for @input symbols
                pioTmpl = PIOTemplateFactory.createConsumptionTemplate(tmplName);
                if (!this.consumptionTemplates.containsKey(tmplName)) {
                    this.consumptionTemplates.put(tmplName, pioTmpl);
                } else {
                    pioTmpl = this.consumptionTemplates.get(tmplName);
                }
                pioUtilized = true;
            } else if (ioLocation == LocationTypeEnum.OUTPUT_LOCATION) {
                //production template needed for @output symbols
                pioTmpl = PIOTemplateFactory.createProductionTemplate(tmplName);
                if (!this.productionTemplates.containsKey(tmplName)) {
                    this.productionTemplates.put(tmplName, pioTmpl);
                } else {
                    pioTmpl = this.productionTemplates.get(tmplName);
                }
                pioUtilized = true;
            }

            object.setStorageClass(TokenToEnumExtractor.getStorageClass(initSymbol.symbol));

            // Read from the declared type before redefined types are resolved. Struct and array
            // objects later clear their own flag but still pass this value on to the template
            // builders.
            boolean isFailsafe = initSymbol.symbol.getType().isFailsafe();
            object.setFailsafe(isFailsafe);

            if (initSymbol.symbol.getChannel() == Symbol.Channel.A) {
                object.setChannelAonly();
            }

            Symbol extendedVariable = initSymbol.symbol.getExtendedVariable();
            // Both extension kinds get a single VALID extension parameter; the extended variable's
            // lowercased name is recorded only when it is present.
            if (initSymbol.symbol.getExtension() == Symbol.Extension.EXTENDED || initSymbol.symbol.getExtension() == Symbol.Extension.EXTENSION) {
                if (extendedVariable != null) {
                    object.setExtensionOf(extendedVariable.getName().toLowerCase());
                }
                LinkedList<ExtensionType> extensionParams = new LinkedList<>();
                extensionParams.add(ExtensionType.VALID);
                object.setExtensionParameters(extensionParams);
            }

            // Handle initializers (Elementary or remaining)
            boolean typeValueObject = false;

            // Resolve redefined types to their base type
            Type type = initSymbol.symbol.getType();
            // The base type of a redefined type drives the branch selection below, while the
            // failsafe flag above still comes from the redefined type.
            if (type.isRedefined()) {
                type = ((RedefinedType) type).getBaseType();
            }

            // Accumulator and elementary symbols are the only leaves here, and their type enum
            // comes from the initializer, not from the symbol's type.
            if (type.isAccu()) {
                typeValueObject = true;
                object.setReferenceName(ETypeData.ACCUMULATOR.getName());
                object.setTypeEnum(initSymbol.initializer.getType());
            } else if (type.isElementary()) {
                typeValueObject = true;
                ETypeData dataType = initSymbol.initializer.getType();
                object.setReferenceName(dataType.getTypeName());
                object.setTypeEnum(dataType);
            } else if (type.getType() == 1005) {
                typeValueObject = false;
                object.setTypeEnum(ETypeData.ENUM);
                String typeBaseName = null;
                boolean implicitlyDeclared = false;

                if (type.getSymbol() != null) {
                    typeBaseName = type.getSymbol().getName();
                }

                String postfix = "";
                // With POU "Main" and element "state" the implicit name is "__Main_impl_state"; in
                // global scope it is "__CFG_GLOB_Type_impl_state".
                if (typeBaseName == null) {
                    String typePrefix = "";
                    if (globalScope) {
                        typePrefix = "CFG_GLOB_Type";
                    } else {
                        typePrefix = tmpl.getName();
                    }

                    typeBaseName = nextImplicitName(typePrefix, elementName);
                    implicitlyDeclared = true;
                }

                object.setReferenceName(typeBaseName);
                addEnumTemplate(typeBaseName, type, implicitlyDeclared);
            } else if (type.getType() == 1151) {
                object.setTypeEnum(initSymbol.initializer.getType());
                String typeName = type.getSymbol().getName();
                object.setReferenceName(typeName);
                object.setFailsafe(false);
                // The symbol's failsafe flag is passed as the third argument.
                addStructTemplate(typeName, initSymbol.initializer, isFailsafe);
            } else if (type.getType() == 1101) {
                boolean implicitlyDeclared = false;
                ETypeData dataType = ETypeData.ARRAY;
                object.setTypeEnum(dataType);

                String typeBaseName = null;

                if (type.getSymbol() != null) {
                    typeBaseName = type.getSymbol().getName();
                }

                String postfix = "";
                if (typeBaseName == null) {
                    String typePrefix = "";
                    if (globalScope) {
                        typePrefix = "CFG_GLOB_Type";
                    } else {
                        typePrefix = tmpl.getName();
                    }

                    typeBaseName = nextImplicitName(typePrefix, elementName);
                    implicitlyDeclared = true;
                }

                object.setReferenceName(typeBaseName);
                object.setFailsafe(false);

                // The last argument is the symbol's failsafe flag, which addArrayTemplate forwards
                // to addMemberObjects for the element member.
                addArrayTemplate(typeBaseName, initSymbol.initializer, implicitlyDeclared, isFailsafe);
            } else if (type.getType() == 1127) {
                // Type code 1127 becomes a function pointer referencing its type symbol; no
                // template is built for it.
                ETypeData dataType = ETypeData.FCT_PTR;
                object.setTypeEnum(dataType);
                object.setReferenceName(type.getSymbol().getName());
            } else if (type.getType() == 1140 || type.getType() == 1128) {
                // Type codes 1140 and 1128 both become FB pointers referencing their type symbol;
                // no template is built for them.
                ETypeData dataType = ETypeData.FB_PTR;
                object.setTypeEnum(dataType);
                object.setReferenceName(type.getSymbol().getName());
            }

            // Only accumulator and elementary objects are leaves; enum, struct, array, pointer and
            // unmatched types are not.
            object.setLeaf(typeValueObject);

            // Add the symbol to the current POU Instance or PIO Template
            if (pioUtilized == true) {
                pioTmpl.add(object, false);
                // Outside the global scope the symbol is also added to the POU template
                if (!this.globalScope) {
                    tmpl.add(object, false);
                }
            } else {
                tmpl.add(object, false);
            }
        }
    }

    /*
    Type handling
     */

    private void addMemberObjects(InstanceTemplate tmpl, LinkedHashMap<String, AInitializer> members, LinkedList<Subrange> dimensions, boolean implicitlyDeclared) {
        // Members are turned into objects in map insertion order. Each object gets neutral symbol,
        // edge, location and storage classes, and takes its type and failsafe flag from the
        // member's initializer.
        for (Map.Entry<String, AInitializer> entry : members.entrySet()) {
            String elementName = entry.getKey();
            String elementType = entry.getValue().getName();

            InstanceObject object = new InstanceObject();
            object.setElementName(elementName);
            ETypeData dataType = entry.getValue().getType();
            object.setTypeEnum(dataType);
            object.setSymbolClass(SymbolClassEnum.UNDEFINED);
            object.setEdgeClass(EdgeClassEnum.NONE);
            object.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
            object.setStorageClass(StorageClassEnum.UNDEFINED);
            object.setFailsafe(entry.getValue().isFailsafe());

            boolean typeValueObject = false;

            // Enum members are leaves; when the initializer carries a name, that name becomes the
            // member's reference name.
            if (dataType == ETypeData.ENUM) {
                typeValueObject = true;
                if (elementType != null && !elementType.isEmpty()) {
                    object.setReferenceName(elementType);
                }
            } else if (dataType == ETypeData.STRUCT) {
                object.setReferenceName(elementType);
                addStructTemplate(elementType, entry.getValue(), implicitlyDeclared);
            } else if (dataType == ETypeData.ARRAY) {
                // An anonymous array member gets an implicit name built from the enclosing
                // template's name, e.g. template "Pt" with member "vals" gives "__Pt_impl_vals".
                boolean arrayImplicitlyDeclared = false;
                if (elementType == null) {
                    elementType = nextImplicitName(tmpl.getName(), elementName);
                    arrayImplicitlyDeclared = true;
                }

                object.setReferenceName(elementType);
                object.setFailsafe(false);
                // The third argument marks whether the array type itself is anonymous, while the
                // caller's flag is passed on as the fourth.
                addArrayTemplate(elementType, entry.getValue(), arrayImplicitlyDeclared, implicitlyDeclared);
            } else if (dataType == ETypeData.REDEFINED) {
                // Redefined and subrange members abort the whole conversion with an internal
                // compiler exception.
                throw new InternalCompilerException("Redefined type not supported");
            } else if (dataType == ETypeData.SUBRANGE) {
                throw new InternalCompilerException("Subrange type not supported");
            } else if (dataType == ETypeData.POU) {
                // Do nothing!
            } else {
                typeValueObject = true;
                object.setReferenceName(dataType.getName());
            }

            // Dimensions are attached only when the owning template is an array, so the single
            // member of an array template carries every dimension of that array.
            if (tmpl.getTypeEnum() == ETypeData.ARRAY) {
                if (dimensions != null) {
                    for (Subrange range : dimensions) {
                        object.addRangeElement(range);
                    }
                }
            }

            object.setLeaf(typeValueObject);
            tmpl.add(object);
        }

    }

    /**
     * The array is registered before its member is added, so a nested reference to the same name
     * finds it and does not recurse again. The layout is taken from the first element's
     * initializer only.
     */
    private void addArrayTemplate(String name, AInitializer initializer, boolean implicitlyDeclared, boolean memberImplicitlyDeclared) {
        if (!templates.containsKey(name) && initializer != null) {
            implicitCounters.push(0);
            InstanceTemplate arrayTmpl = new InstanceTemplate(name, ETypeData.ARRAY);
            arrayTmpl.imlicitlyDeclared(implicitlyDeclared);
            templates.put(name, arrayTmpl);
            ArrayInitializer arrayInit = (ArrayInitializer) initializer;
            LinkedList<ArrayInitializer.InitContainer> initElements = arrayInit.getInitElements();

            // Add single array entry to the template
            LinkedHashMap<String, AInitializer> arrayInitMap = new LinkedHashMap<>();
            // The first element is picked by walking the repeat counts, so it is the data of the
            // first container whose repeat count is at least one.
            AInitializer dataInit = elementAt(0, initElements);
            String elementType = dataInit.getName();
            // With no initializer name the element type's name becomes the member key and
            // reference name, e.g. an element of type INT is stored under INT's type name.
            if (elementType == null) {
                // Use the type name instead
                elementType = dataInit.getType().getTypeName();
            }
            arrayInitMap.put(elementType, dataInit);

            // Array size is handled by dimensions so reuse the array member handler
            addMemberObjects(arrayTmpl, arrayInitMap, arrayInit.getDimensions(), memberImplicitlyDeclared);
            implicitCounters.pop();
        }
    }

    /**
     * Maps a flat index onto repeat containers. With repeats 2 and 3, index 1 falls in the first
     * container (1 < 2) and index 3 in the second (3 < 5). The result is null when the index is
     * past the summed repeats.
     */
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

    /**
     * The template type comes from the initializer, not a fixed STRUCT. It is registered before
     * its members are added so that self-references stop at the containsKey check.
     */
    private void addStructTemplate(String name, AInitializer initializer, boolean implicitlyDeclared) {
        if (!templates.containsKey(name) && initializer != null) {
            implicitCounters.push(0);
            InstanceTemplate structTmpl = new InstanceTemplate(name, initializer.getType());
            templates.put(name, structTmpl);
            addMemberObjects(structTmpl, ((StructInitializer) initializer).getInitElements(), null, implicitlyDeclared);
            implicitCounters.pop();
        }
    }

    /**
     * Adds one leaf member per enumerator symbol, in namespace order. Each member is typed UDINT
     * and inherits the enum type's failsafe flag.
     */
    private void addEnumTemplate(String name, Type type, boolean implicitlyDeclared) {
        if (!templates.containsKey(name) && type != null) {
            implicitCounters.push(0);
            InstanceTemplate enumTemplate = new InstanceTemplate(name, ETypeData.ENUM);
            enumTemplate.imlicitlyDeclared(implicitlyDeclared);
            templates.put(name, enumTemplate);

            EnumType enumType = (EnumType) type;
            for (Symbol symbol : enumType.getNamespace().getSymbols()) {
                InstanceObject object = new InstanceObject();
                object.setElementName(symbol.getName());
                object.setFailsafe(type.isFailsafe());
                object.setSymbolClass(SymbolClassEnum.UNDEFINED);
                object.setStorageClass(StorageClassEnum.UNDEFINED);
                object.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
                object.setLeaf(true);
                object.setTypeEnum(ETypeData.UDINT);
                object.setEdgeClass(EdgeClassEnum.NONE);

                enumTemplate.add(object);
            }

            implicitCounters.pop();
        }
    }

    /**
     * Builds "__<prefix>_impl_<element>" and increments the counter at the top of the stack, which
     * belongs to the template currently being built.
     */
    private String nextImplicitName(String ownerPrefix, String elementName) {
        Integer nextImplId = implicitCounters.pop();
        String name = String.format("__%s_impl_%s", ownerPrefix, elementName);
        implicitCounters.push(nextImplId.intValue() + 1);
        return name;
    }

    /*
    Inner classes
     */

    private static class PIOTemplateFactory {

        /**
         * Static, so one pair of PIO templates is shared by all converter instances until convert
         * calls reset.
         */
        static InstanceTemplate consumptionTemplate = null;
        static InstanceTemplate productionTemplate = null;

        /**
         * The first call fixes the template's name, and later calls return that same object
         * whatever pouName they pass.
         */
        public static InstanceTemplate createConsumptionTemplate(String pouName) {
            if (consumptionTemplate == null) {
                consumptionTemplate = new InstanceTemplate(pouName, ETypeData.UNDEFINED);
            }
            return consumptionTemplate;
        }

        public static InstanceTemplate createProductionTemplate(String pouName) {
            if (productionTemplate == null) {
                productionTemplate = new InstanceTemplate(pouName, ETypeData.UNDEFINED);
            }
            return productionTemplate;
        }

        /**
         * Called at the start of every convert call so the next POU gets fresh consumption and
         * production templates.
         */
        public static void reset() {
            consumptionTemplate = null;
            productionTemplate = null;
        }
    }
}
