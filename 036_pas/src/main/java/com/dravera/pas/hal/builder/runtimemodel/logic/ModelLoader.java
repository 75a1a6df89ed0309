/*
 * Loads and saves the ladder-diagram EMF resource for one file inside a transactional editing
 * domain's resource set. loadModel creates or reuses the resource for the file's platform URI,
 * loads it, and saves it back if ladder IDs were updated. save, getModel, isResourceEmpty and
 * createInitialModelAndSaveToResource all work on the resource held in _resource, so loadModel or
 * save has to run first. dispose and removeResource take the resource out of the shared set, and
 * writeEncryptionToXMIFile re-saves a POU's ladder file with an encryption option.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.LDXMIFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.PlatformUI;

public class ModelLoader
{
  /**
   * The resource set of this domain is shared; resources are looked up in it and added to it by
   * URI.
   */
  private final TransactionalEditingDomain _editingDomain;
  private Resource _resource;
  private IFile _file;
  /**
   * Passed as the pouSection option on every load and on the default save.
   */
  private String _pouSection;
  private String _id;

  public ModelLoader(TransactionalEditingDomain editingDomain, IFile file, String pouSection, String id)
  {
    this._editingDomain = editingDomain;
    this._pouSection = pouSection;
    this._id = id;
    setFile(file);
  }

  public void save() throws IOException
  {
    // Makes sure _resource exists and is loaded before saving.
    loadModel();
    this._resource.save(getLoadSaveOptions());
  }

  /**
   * The same options map is used for loading and for the save without arguments.
   */
  private Map<Object, Object> getLoadSaveOptions() throws IOException
  {
    Map<Object, Object> options = new HashMap();
    options.put("ENCODING", "UTF-8");

    options.put("pouSection", this._pouSection);

    return options;
  }

  /**
   * Only the supplied options are used; ENCODING and pouSection are not added.
   */
  public void save(Map<Object, Object> options) throws IOException
  {
    loadModel();
    this._resource.save(options);
  }

  public void dispose()
  {
    // Handles a null _resource or one no longer in the set by looking up, without loading, the
    // resource currently registered for the file's URI.
    if (!this._editingDomain.getResourceSet().getResources().contains(this._resource))
    {

      this._resource = this._editingDomain.getResourceSet().getResource(getURI(this._file), false);
    }

    this._editingDomain.getResourceSet().getResources().remove(this._resource);

    // Cleared so that the next loadModel creates or fetches the resource again.
    this._resource = null;
  }

  public void loadModel()
  {
    if (this._resource == null)
    {
      this._resource = createResourceFromFileInput(this._file);

      // When no workbench is running, the resource is unloaded, so the load below always rereads
      // the file even if the set held a loaded copy.
      if (!PlatformUI.isWorkbenchRunning())
      {
        this._resource.unload();
      }
    }
    if (!this._resource.isLoaded())
    {

      loadResource(this._resource);

      // If ladder IDs were changed, the file is saved at once; an IOException is rethrown
      // unchecked.
      if (LadderModelUtil.checkUpdateLadderIds(getModel(), this._editingDomain))
      {
        try
        {
          this._resource.save(getLoadSaveOptions());
        }
        catch (IOException e)
        {
          ExceptionLogger.logException(e);
          throw new RuntimeException(e);
        }
      }
    }
  }

  /**
   * Returns the first LadderDiagram among the root contents, or null if there is none. loadModel
   * must run first, because _resource is null until then.
   */
  public LadderDiagram getModel()
  {
    if (!this._resource.getContents().isEmpty())
    {
      for (EObject value : this._resource.getContents())
      {
        if (value instanceof LadderDiagram)
        {
          return (LadderDiagram) value;
        }
      }
    }
    return null;
  }

  private void loadResource(Resource res)
  {
    if (!loadResourceFromFile(res))
    {
      DeleteCommand deleteCommand = new DeleteCommand(this._editingDomain, res.getContents());
      this._editingDomain.getCommandStack().execute(deleteCommand);
    }
  }

  /**
   * Needs _resource already set by loadModel. Builds one rung, adds the diagram through the
   * command stack, then saves.
   */
  public void createInitialModelAndSaveToResource() throws IOException
  {
    LadderDiagram initialRung = createInitialRung();
    AddCommand addCommand = new AddCommand(this._editingDomain, this._resource.getContents(), initialRung);
    this._editingDomain.getCommandStack().execute(addCommand);

    save();
  }

  private LadderDiagram createInitialRung()
  {
    LadderDiagram rungComposite = LadderCreationFactory.createLadderDiagram();
    Rung rung = LadderCreationFactory.createRung();
    rungComposite.getRungs().add(rung);

    populateInitialRung(this._resource, this._editingDomain, rung);

    return rungComposite;
  }

  private boolean loadResourceFromFile(Resource res)
  {
    try
    {
      res.load(getLoadSaveOptions());
    }
    catch (Exception e)
    {
      // Any load failure becomes an unchecked exception that names the resource URI.
      throw new RuntimeException("Unable to load XMI file for resource may be empty or could not decrypt it " + res.getURI(), e);
    }
    return true;
  }

  public void setFile(IFile file)
  {
    this._file = file;
  }

  public IFile getFile()
  {
    return this._file;
  }

  private Resource createResourceFromFileInput(IFile fileInput)
  {
    Resource resource = null;
    if (fileInput == null)
    {
      throw new IllegalArgumentException("File can not be null.");
    }
    URI newURI = getURI(fileInput);
    resource = this._editingDomain.getResourceSet().getResource(newURI, false);

    if (resource == null)
    {
      // The ladder XMI factory is registered for the pou extension before the resource is created,
      // so the new resource uses it; a TreeMap serves as its intrinsic ID map.
      this._editingDomain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("pou", new LDXMIFactoryImpl());

      resource = this._editingDomain.getResourceSet().createResource(newURI);

      ((ResourceImpl) resource).setIntrinsicIDToEObjectMap(new TreeMap());
    }

    return resource;
  }

  private URI getURI(IFile fileInput)
  {
    URI newURI = URI.createPlatformResourceURI(fileInput.getFullPath().toString(), true);

    return newURI;
  }

  public TransactionalEditingDomain getEditingDomain()
  {
    return this._editingDomain;
  }

  private void populateInitialRung(Resource newResource, TransactionalEditingDomain editingDomain, Rung rung)
  {
    PowerRail powerRail = LadderCreationFactory.createPowerRail();
    NormalContact normalContact = LadderCreationFactory.createNormalContact();
    NormalCoil normalCoil = LadderCreationFactory.createNormalCoil();
    GroundRail groundRail = LadderCreationFactory.createGroundRail();

    rung.setPowerRail(powerRail);

    // Wires the power rail to the contact, the contact to the coil and the coil to the ground rail
    // in series, always between port 0 on each side, giving the default rung.
    LadderModelUtil.connectOut(powerRail, 0, normalContact, 0);
    LadderModelUtil.connectOut(normalContact, 0, normalCoil, 0);
    LadderModelUtil.connectOut(normalCoil, 0, groundRail, 0);

    // The power rail is reachable through the rung; the other three parts are also added as root
    // contents of the resource.
    addEObjectToResource(newResource, editingDomain, normalContact);
    addEObjectToResource(newResource, editingDomain, normalCoil);
    addEObjectToResource(newResource, editingDomain, groundRail);
  }

  private void addEObjectToResource(final Resource newResource, TransactionalEditingDomain editingDomain, final EObject eObject)
  {
    IUndoableOperation operation = new PASAbstractEMFOperation(editingDomain, "add eobject to resource")
    {
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
        newResource.getContents().add(eObject);
        return Status.OK_STATUS;
      }
    };
    try
    {
      // Runs directly with no monitor or info; a failure is only logged, and the element is then
      // not added to the resource.
      operation.execute(null, null);
    }
    catch (ExecutionException e)
    {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * Drops the file's resource from the set by URI but leaves _resource unchanged.
   */
  public void removeResource()
  {
    URI newURI = getURI(this._file);
    Resource resource = this._editingDomain.getResourceSet().getResource(newURI, false);
    this._editingDomain.getResourceSet().getResources().remove(resource);
  }

  /**
   * loadModel must run first, because _resource is null until then.
   */
  public boolean isResourceEmpty()
  {
    return this._resource.getContents().isEmpty();
  }

  public static void writeEncryptionToXMIFile(PObject ladParent, IFile iFile)
  {
    TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager().getPasProject(ladParent).getTransactionalEditingDomain();
    // Saves the model for the code section, with the encryption flag as the only save option; an
    // IOException is rethrown unchecked.
    ModelLoader modelLoader = new ModelLoader(editingDomain, iFile, HalPouSourceUtils.PouSection.CODE_SECTION.name(), ladParent.getId());
    try
    {
      Map<Object, Object> options = new HashMap();
      options.put("PAS_OPTION_ENCRYPTION", Boolean.valueOf(true));

      modelLoader.save(options);
    }
    catch (IOException e)
    {
      ExceptionLogger.logException(e);
      throw new RuntimeException(e);
    }
  }
}
