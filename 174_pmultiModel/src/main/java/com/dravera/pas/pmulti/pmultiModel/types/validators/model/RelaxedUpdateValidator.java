/*
 * Accept-all block update validator: each of its validation methods ignores its arguments and
 * returns Status.OK_STATUS, so any attribute, safety, interface, parameter point or block type
 * change passes. A single shared instance is created at class load and handed out by getInstance.
 * No state is read or written, so calls need no particular order.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This validator always allows any updates without performing any checks.
 *
 */
public class RelaxedUpdateValidator implements IBlockUpdateValidator {

    /**
     * Created eagerly, so getInstance never returns null and always returns this same object.
     */
    private static RelaxedUpdateValidator INSTANCE = new RelaxedUpdateValidator();

    public static RelaxedUpdateValidator getInstance() {
        return INSTANCE;
    }

    /**
     * Protected rather than private, so subclasses can be created and can override chosen methods
     * while the rest still return OK.
     */
    protected RelaxedUpdateValidator() {
        // silent
    }

    @Override
    public IStatus validateUpdateAttribute(AbstractBlock block, String key, String value) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateBlockSafety(AbstractBlock block, Safetytype safetyType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safetyType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateInputInterfaceName(AbstractBlock block, String oldName, String newName) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateInputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateOutputInterfaceName(AbstractBlock block, String oldName, String newName) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateParameterPointDataType(AbstractBlock block, String name, String dataType) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateParameterPointName(AbstractBlock block, String newName, String oldName) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value) {
        return Status.OK_STATUS;
    }

    @Override
    public IStatus validateUpdateBlockType(AbstractBlock block, BlockType type) {
        return Status.OK_STATUS;
    }

}
