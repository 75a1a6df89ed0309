/*
 * Ties the quality-of-data valid-bit model to project lifecycle events. Activating, loading and
 * opening a project clear the model, and creating a new project builds one for it. Close,
 * deactivate, post-activate and pre-delete do nothing.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.platform.logic.projectNotifier.ProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class HALProjectNotifier extends ProjectNotifier {

    @Override
    public void activateProjectInitialisation(IPasProject pasProject) {
        QualityOfDataModelController.clearValidBitModel();
    }

    @Override
    public void closeProjectFinalisation(IPasProject pasProject) {
    }

    @Override
    public void inactiveProjectFinalisation(IPasProject pasProject) {

    }

    @Override
    public void postPasProjectActivate(IPasProject pasProject) {

    }

    @Override
    public void prePasProjectDelete(IPasProject pasProject) {

    }

    @Override
    public void loadPasProjectInitialisation(IPasProject pasProject) {
        QualityOfDataModelController.clearValidBitModel();
    }

    @Override
    public void newProjectInitialisation(IPasProject pasProject) {
        // A new project gets a model built from that project instead of a cleared one.
        QualityOfDataModelController.createValidBitModel(pasProject);
    }

    @Override
    public void openProjectInitialisation(IPasProject pasProject) {
        // Opening calls the clear overload that takes the project, unlike load and activation.
        QualityOfDataModelController.clearValidBitModel(pasProject);
    }
}
