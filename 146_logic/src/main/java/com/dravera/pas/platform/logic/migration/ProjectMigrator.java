/*
 * Upgrades a project on disk to the latest model version, and supplies the EMF helpers that
 * migration steps use to load documents of older model versions. migrateProject checks both paths,
 * reads the project's version and copies the non-model files. It then moves one version step at a
 * time: the single registered domain migrator rewrites the target copy, and each file it reports
 * as modified gets the next version string and a fresh CRC before the loop advances.
 * createResourceSetForVersion builds a resource set whose package registry holds a given version's
 * bundled .ecore packages on top of a filtered copy of the global registry, and can patch those
 * packages. MigrationProxyHandler logs unresolved cross-document references met while copying, and
 * rejects them unless a preference says to ignore them.
 */
package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.migration.xmi.MigrationXMIFactoryImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Bundle;

/**
 * This class is the entry point for migrating old Projects to the current
 * model version. This class takes as input a path to the working directory of
 * an old PILZ Project, an output path to place a migrated project and a
 * reference to an IProgressMonitor. The Migrator will attempt to detect the
 * version of the PILZ Project and perform the appropriate migration actions on
 * the Project.
 */
public class ProjectMigrator
{
    /**
     * Bundle folder with one subfolder per model version, named after the version value;
     * getEcoreURIsForVersion appends the version to this path and searches that subfolder for
     * .ecore files.
     */
    private static final String ECORES_DIR = "/ecores/"; //$NON-NLS-1$
    // Debug log for broken links path
    public static final String MIGRATION_LOG_PATH = "\\src\\NonCRC\\migrationlog.txt"; //$NON-NLS-1$
    /**
     * Extension point id that getDomainMigrators reads; migrateProject requires exactly one
     * contribution to it.
     */
    public static final String MIGRATOR_EXT_PT = "com.dravera.pas.platform.logic.projectMigrator"; //$NON-NLS-1$

    /**
     * Returns the version the project had before migration, not the new one. Migrated output is
     * written under pathTo; pathFrom is read for version detection and file copying, and is passed
     * to the build synchronisation update at the end. A MigrationException is logged and rethrown
     * as is, and any other exception is wrapped in a MigrationException with an empty message
     * before it is logged and thrown.
     */
    public static ModelVersion migrateProject(String pathFrom, String pathTo, ModelVersion destinationVersion, IProgressMonitor monitor) throws MigrationException
    {
        try {
            // check the destination
            MigrationFileUtils.ensureFilesOkForMigration(pathFrom, pathTo);

            // The check runs before any work is reported or any file is copied, so an unrecognised
            // source fails before the target is filled.
            ModelVersion oldModelVersion = MigrationFileUtils.getModelVersionFromProject(pathFrom);
            if (oldModelVersion == null) {
                throw new MigrationException("Version of old project not Detected", false); //$NON-NLS-1$
            }
            
            // recalculate the iterationWork to include migration to the latest Model Version
            int iterationWork = (ModelVersion.getLatestVersion().ordinal() - oldModelVersion.ordinal()) * 4;
            
            // Total work is four units per version step plus two fixed units; for example, a
            // project two ordinals behind the latest gives 2 * 4 + 2 = 10. The two fixed units are
            // reported after the file copy and after the final marker and sync stage.
            int staticWork = 2;
            monitor.beginTask(PASMessages.ProjectMigrate_MigratingProject,iterationWork + staticWork);
            
            List<IProjectMigrator> migrators = getDomainMigrators();
            // Assert throws if no migrator or more than one migrator is contributed, so the first
            // element below is the only one.
            Assert.isTrue(migrators.size() == 1); // make sure we have the
                                                  // relevant migrator
            IProjectMigrator platformMigrator = migrators.get(0);
            
            // copy non IEC files to destination first
            MigrationFileUtils.copyNonProjectFiles(new HashMap<>(), pathFrom, pathTo,monitor);
            monitor.worked(1);
            
            ModelVersion currentVersion = oldModelVersion;
            // Steps through next() until the latest version is reached, and skips the loop
            // entirely when the project is already at the latest version. Each pass migrates the
            // target copy in place, so each step works on the output of the step before it.
            while (currentVersion != ModelVersion.getLatestVersion())
            {
                String progressMessage = PASMessages.ProjectMigrate_MigratingProgress;
                // Shows the version being migrated from and the final version this run migrates
                // to.
                monitor.subTask(NLS.bind(progressMessage, new String[]
                                                  { currentVersion.getModelVersionDisplayString(),
                                                      ModelVersion.getLatestVersion().getModelVersionDisplayString() }));

                // A fresh context for each step carries the target path, the version being
                // migrated from and the monitor; it collects the names of the files the migrator
                // changed, and it is disposed at the end of the pass.
                MigrationContext context = new MigrationContext(pathTo, currentVersion, monitor);
                platformMigrator.migrate(context);
                monitor.worked(1);

                // The set removes duplicate names before both updates below use the same file
                // list.
                Set<String> modifiedFileNames = new HashSet<String>();
                modifiedFileNames.addAll(context.getModifiedFileNames());

                // we will now add the latest model version string to the
                // properties.
                MigrationFileUtils.addLatestVersionsToPropertiesFiles(new File(pathTo), currentVersion.next(), modifiedFileNames);
                // Runs after the version strings are written, for the same files, and stamps them
                // with the version this step migrated to.
                MigrationFileUtils.updateCRCsForModifiedFiles(new File(pathTo), modifiedFileNames, currentVersion.next());
                currentVersion = currentVersion.next();
                context.dispose();
            }
            // These steps run only when every step has succeeded; an exception inside the loop
            // leaves pathTo partly migrated and without the marker file.
            MigrationFileUtils.createMigrationMarkerFile(pathTo);
            BuildSynchronisationUtil.updateSyncProperty(pathFrom, pathTo, ModelVersion.getLatestVersion());
            monitor.worked(1);
            return oldModelVersion;
        }
        catch (MigrationException e) {
            ExceptionLogger.logException(e);
            throw e;
        }
        catch (Exception e) {
            // Wraps unexpected exceptions so callers only ever see MigrationException.
            MigrationException migException = new MigrationException( "", e, false); //$NON-NLS-1$
            ExceptionLogger.logException(migException);
            throw migException;
        }
    }

    /**
     * Builds a separate resource set for reading documents of one model version: every file
     * extension maps to a version-aware XMI factory, and the package registry is built from a
     * filtered copy of the global registry. When packages is non-null, every package and
     * subpackage from that version's .ecore files is added to it, and patchForMigration then edits
     * those same package objects.
     */
    public static ResourceSet createResourceSetForVersion(ModelVersion modelVersion, Collection<EPackage> packages, boolean patchForMigration)
    {
        ResourceSet resourceSet = new ResourceSetImpl();
        MigrationXMIFactoryImpl xmiFactory = new MigrationXMIFactoryImpl(modelVersion);
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", xmiFactory); //$NON-NLS-1$
        Map<Object, Object> loadOptions = resourceSet.getLoadOptions();
        resourceSet.setPackageRegistry(new EPackageRegistryImpl(getBasicRegistry()));

        // The first pass loads every .ecore file and resolves all its proxies, so that references
        // between the files are settled before any package is collected or registered. The second
        // pass gets back the resources that are already loaded in the set.
        for (URI uri : getEcoreURIsForVersion(modelVersion))
        {
            Resource resource = resourceSet.getResource(uri, true);
            EcoreUtil.resolveAll(resource);
        }

        for (URI uri : getEcoreURIsForVersion(modelVersion))
        {
            Resource resource = resourceSet.getResource(uri, true);

            if (packages != null)
            {
                packages.addAll(collectPackages(resource));
            }

            registerPackages(resource, resourceSet.getPackageRegistry());
        }

        if (patchForMigration)
        {
            removeInstanceTypeNames(packages);
            convertDefaultEnumNamesToLiterals(packages);
        }

        // The option is put after setup and so applies to documents loaded later through this set.
        loadOptions.put(XMLResource.OPTION_URI_HANDLER, null);
        return resourceSet;
    }

    /**
     * Searches the plug-in's bundle recursively below the version folder and turns each entry into
     * a platform plug-in URI; the order is whatever the bundle's enumeration returns.
     */
    public static List<URI> getEcoreURIsForVersion(ModelVersion modelVersion)
    {
        Bundle bundle = PlatformLogicPlugin.getDefault().getBundle();
        Enumeration<URL> e = bundle.findEntries(ECORES_DIR + modelVersion, "*.ecore", true); //$NON-NLS-1$
        List<URI> ecoreURIs = new ArrayList<URI>();

        while (e.hasMoreElements())
        {
            URL url = e.nextElement();
            // The URI is the symbolic name followed by the entry path, for example the entry
            // /ecores/V/a.ecore becomes platform:/plugin/<symbolic name>/ecores/V/a.ecore.
            URI uri = org.eclipse.emf.common.util.URI.createPlatformPluginURI(bundle.getSymbolicName() + url.getPath(), true);
            ecoreURIs.add(uri);
        }
        return ecoreURIs;
    }

    public static List<IProjectMigrator> getDomainMigrators()
    {
        return new ExtensionHelper(MIGRATOR_EXT_PT).getList();
    }

    /**
     * Copies every entry of the global package registry into a registry from createGlobalRegistry,
     * except namespaces that contain the project's own marker string, so the version-specific
     * packages registered later take their place.
     */
    public static EPackage.Registry getBasicRegistry()
    {
        EPackage.Registry basicRegistry = EPackageRegistryImpl.createGlobalRegistry();
        Assert.isNotNull(basicRegistry);
        EPackage.Registry completeRegistry = EPackage.Registry.INSTANCE;
        Set<String> keySet = completeRegistry.keySet();

        for (String namespace : keySet)
        {
            // The namespace is lowercased before the check, so the match ignores case.
            if (!namespace.toLowerCase().contains("pilz")) { //$NON-NLS-1$
                basicRegistry.put(namespace, completeRegistry.get(namespace));
            }
        }
        return basicRegistry;
    }

    /**
     * Keys each package by its namespace URI, so a package whose URI is already in the registry
     * replaces the earlier entry.
     */
    public static void registerPackages(Resource res, EPackage.Registry registry)
    {
        Set<EPackage> ePackages = collectPackages(res);

        for (EPackage ePackage : ePackages)
        {
            registry.put(ePackage.getNsURI(), ePackage);
        }
    }

    /**
     * Walks only EPackage roots of the resource and ignores other root objects; the result is a
     * set, so a package reached twice is kept once.
     */
    public static Set<EPackage> collectPackages(Resource resource)
    {
        Set<EPackage> ePackages = new HashSet<EPackage>();

        for (EObject object : resource.getContents())
        {
            if (object instanceof EPackage)
            {
                collectPackages((EPackage)object, ePackages);
            }
        }
        return ePackages;
    }

    /**
     * Adds the package first, then walks its subpackages depth-first.
     */
    private static void collectPackages(EPackage ePackage, Set<EPackage> ePackages)
    {
        ePackages.add(ePackage);

        EList<EPackage> subPackages = ePackage.getESubpackages();

        for (EPackage subPackage : subPackages)
        {
            collectPackages(subPackage, ePackages);
        }
    }

    /**
     * Clears the instance class name of each EClass directly contained in the given packages.
     */
    public static void removeInstanceTypeNames(Collection<EPackage> ePackages)
    {
        for (EPackage ePackage : ePackages)
        {
            List<EObject> contents = ePackage.eContents();

            for (EObject eObject : contents)
            {
                if (eObject instanceof EClass)
                {
                    EClass eClass = (EClass)eObject;
                    eClass.setInstanceClassName(null);
                }

                if (eObject instanceof EDataType)
                {
                    EDataType dataType = (EDataType)eObject;
                    dataType.getInstanceClass();
                }
            }
        }
    }

    /**
     * This method converts the value stored for a default value of all the
     * attributes of entype EEnum. We are doing this specially for default value
     * because while loading the packages using the tree iterators we are not
     * able to access the value in most cases. Setting the default value has to
     * be done with a valid literal value. So first check if it is a valid
     * literal if not a valid Ename that can be resolved to a literal is picked
     * up. Donot bother looking at the value if it is the default value was null.
     * 
     * @param ePackages
     */
    public static void convertDefaultEnumNamesToLiterals(Collection<EPackage> ePackages)
    {
        // For each enum-typed feature with a non-empty default: a default that matches a literal
        // string is kept, one that matches a literal name is changed to that literal's string, and
        // any other value falls back to the enum's own default. For example, a default equal to
        // the name of a literal whose literal string differs is replaced by that literal string.
        for (EPackage ePackage : ePackages)
        {
            List<EClassifier> eClassifiers = ePackage.getEClassifiers();

            for (EClassifier eClassifier : eClassifiers)
            {
                if (eClassifier instanceof EClass)
                {
                    List<EStructuralFeature> eStructuralFeatures = ((EClass)eClassifier).getEStructuralFeatures();

                    for (EStructuralFeature eStructuralFeature : eStructuralFeatures)
                    {
                        if (eStructuralFeature.getEType() instanceof EEnum)
                        {
                            EEnum eEnum = (EEnum)eStructuralFeature.getEType();
                            String defaultLit = eStructuralFeature.getDefaultValueLiteral();

                            // Both null and the empty string go to the else branch.
                            if (defaultLit != null && defaultLit.isEmpty() == false)
                            {
                                EEnumLiteral literal = eEnum.getEEnumLiteralByLiteral(defaultLit);

                                if (literal != null)
                                {
                                    eStructuralFeature.setDefaultValueLiteral(literal.getLiteral());
                                }
                                else
                                {
                                    literal = eEnum.getEEnumLiteral(defaultLit);

                                    if (literal != null)
                                    {
                                        eStructuralFeature.setDefaultValueLiteral(literal.getLiteral());
                                    }
                                    else
                                    {
                                        // default value or literal is not
                                        // available so set to first literal in
                                        // EENum.
                                        String defaultOfEnum = ((EEnumLiteral)eEnum.getDefaultValue()).getLiteral();
                                        eStructuralFeature.setDefaultValueLiteral(defaultOfEnum);
                                    }
                                }
                            }
                            else
                            {
                                // An empty default is turned into null, which means the feature
                                // has no default.
                                eStructuralFeature.setDefaultValueLiteral(null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This class is a proxy handler used during migration. If a proxy object
     * doesn't get resolved, the corresponding link is replaced by a dummy
     * link and the broken reference is written to the migration log.
     */
    public static class MigrationProxyHandler implements MigrationCopier.IProxyHandler
    {
        /**
         * Used both as the URI given to an unresolved target proxy and as the marker that
         * identifies a reference already replaced in this way.
         */
        public static final String BROKEN_HFEF_STRING = "PILZ_BROKENREF"; //$NON-NLS-1$
        /**
         * Remains null when no project root is given, and then no log is written.
         */
        private File _loggingFile;

        public MigrationProxyHandler(File projectRootDir)
        {
            if (projectRootDir != null)
            {
                // Adds the backslash-separated log path to the root path.
                _loggingFile = new File(projectRootDir.getPath()+ MIGRATION_LOG_PATH);
            }
        }

        /**
         * Does nothing unless the source object is a proxy. The target proxy is pointed at the
         * marker URI whenever the source proxy URI has segments, whether or not the reference is
         * rejected later.
         */
        @Override
        public void handleProxy(EObject sourceProxy, EObject targetProxy) throws MigrationException
        {
            if (sourceProxy.eIsProxy())
            {
                boolean brokenUAIReference = false;
                boolean brokenHref = false;
                URI proxyURI = ((InternalEObject)sourceProxy).eProxyURI();

                if ((proxyURI != null) && (proxyURI.segments() != null))
                {
                    // Two cases are accepted without error: a last segment ending in .uai, and a
                    // reference that already carries the marker.
                    brokenUAIReference = proxyURI.lastSegment().endsWith(".uai"); //$NON-NLS-1$
                    brokenHref = proxyURI.lastSegment().contains(BROKEN_HFEF_STRING);
                    ((InternalEObject)targetProxy).eSetProxyURI(org.eclipse.emf.common.util.URI.createURI(BROKEN_HFEF_STRING));
                }
                
                IPreferencesService service = Platform.getPreferencesService();

                boolean referenceOK = brokenUAIReference || brokenHref;

                String errorDescription = "The proxy object:" + sourceProxy + " could not be resolved. " //$NON-NLS-1$ //$NON-NLS-2$
                        + "This means there is a broken cross document reference in the project"; //$NON-NLS-1$
                // References that already carry the marker are not logged again; .uai references
                // are logged even though they are accepted.
                if(brokenHref == false && _loggingFile != null)
                {

                    // Open the file for writing, append to existing ones
                    try {
                        // Opens in append mode, so entries from earlier calls and runs remain; the
                        // file is opened and closed again on each call.
                        FileWriter fstream = new FileWriter(_loggingFile,true);
                        BufferedWriter out = new BufferedWriter(fstream);
                        out.write(errorDescription + "\n");   //$NON-NLS-1$
                        out.close();
                    }
                        catch (IOException e) {
                            // Write a non fatal exception
                            ExceptionLogger.handledException("Failure to write broken links to project in migration, no biggie", e); //$NON-NLS-1$
                        }

                    }


                // Reads the ignoreBrokenLinks key in the preference node named after
                // MigrationCopier's package, with the default "false"; only the exact string
                // "true" turns ignoring on.
                String pref = service.getString(MigrationCopier.class.getPackage().getName(), "ignoreBrokenLinks", "false",null); //$NON-NLS-1$ //$NON-NLS-2$

                boolean ignoreBrokenLinks = "true".equals(pref); //$NON-NLS-1$

                // Only a broken reference that is neither accepted nor ignored stops the copy, and
                // by then it has already been logged.
                if (!referenceOK && !ignoreBrokenLinks)
                {
                    throw new MigrationException(errorDescription, false);
                }
            }
        }
    }

}
