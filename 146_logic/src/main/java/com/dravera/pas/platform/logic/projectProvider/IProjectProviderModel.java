package com.dravera.pas.platform.logic.projectProvider;

/**
 * Project provider ({@link IProjectProvider}) that adds own metadata models have to implement this interface in order to be able to initialise their model.
 *
 *
 */
public interface IProjectProviderModel {

    /**
     * Meta model type that loadProjectProviders checks with canBeParent against the target
     * element's object type before calling initModel.
     */
    public String getTopOfMetaModelType();

    /**
     * Creates and inserts a model below the projectElement.
     *
     * @param projectPasElement
     *            The element the model is inserted in.
     */
    public void initModel(Object projectPasElement);
}
