package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * an interface to Compare two {@code IOModule}(s) based on a list of
 * EAttributes.
 */
public interface IModuleCompare<T> {
    /**
     * ENUM that specifies the list of {@code IModuleCompare}
     */
    public enum Compare {
        /**
         * Each constant holds one shared comparer instance. getAllCompareModules returns them in
         * declaration order.
         */
        KEFI(new KEFICompare()), FAU(new FAUModuleCompare()), FCU_FAST_MODE(new FCUModuleFastModeCompare()), FCU_PULSE_STRETCH(new FCUModulePulseStretchingModeCompare()), INPUT(new InputsCompare()), OUTPUT(new OutputsCompare());

        IModuleCompare<IOModule> module;

        Compare(IModuleCompare<IOModule> module) {
            this.module = module;
        }

        /**
         * return a list all possible {@code IModuleCompare}(s).
         */
        public static List<IModuleCompare<IOModule>> getAllCompareModules() {
            // A new list is built on every call, so callers can change it without affecting the
            // enum.
            List<IModuleCompare<IOModule>> allModules = new ArrayList<IModuleCompare<IOModule>>();

            Arrays.stream(Compare.values()).forEach(e -> allModules.add(e.module));
            return allModules;
        }

        public IModuleCompare<IOModule> getModule() {
            return module;
        }
    }

    /**
     * Nested class which wraps EAttribute and its error message.
     */
    public static class EAttributeError {
        private EStructuralFeature feature;
        private String msg;

        public EAttributeError(EStructuralFeature feature, String msg) {
            this.feature = feature;
            this.msg = msg;
        }

        public EStructuralFeature getFeature() {
            return feature;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * checks if the given {@code Module} is of that type. Each
     * {@code IModuleCompare} implementation represents a module type.
     * 
     * @param module
     */
    boolean isOfType(T module);

    /**
     * Compare two {@code IOModule}(s)
     * 
     * @param originalModule
     * @param shadowModule
     */
    CompareResult compare(T originalModule, T shadowModule);

    /**
     * returns a set of all attributes with which it compares.
     */
    Set<EStructuralFeature> getFeatureList();

    /**
     * Compare two EList of IOPoint(input or output)
     * 
     * @param original
     * @param shadow
     * @param list
     */
    default <T1 extends IOPoint> CompareResult compare(EList<T1> original, EList<T1> shadow, List<EAttributeError> list) {
        // Points are paired by index over the original's size. A shorter shadow list throws
        // IndexOutOfBoundsException, and extra shadow points are ignored.
        int originalSize = original.size();

        for (int i = 0; i < originalSize; i++) {
            T1 originalObject = original.get(i);
            T1 shadowObject = shadow.get(i);

            for (EAttributeError e : list) {
                Object originalValue = originalObject.eGet(e.getFeature());
                Object shadowValue = shadowObject.eGet(e.getFeature());
                // Uses equals on the original value, so a null original value throws
                // NullPointerException.
                if (!originalValue.equals(shadowValue)) {
                    return new CompareResult(false, e.getMsg());
                }
            }
        }

        // A null message marks success.
        return new CompareResult(true, null);
    }
}
