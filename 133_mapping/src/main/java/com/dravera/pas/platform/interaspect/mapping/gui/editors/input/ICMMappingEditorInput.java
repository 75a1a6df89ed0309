/*
 * Serves as the editor input for a project's mapping editor and also saves the editor's state to
 * an XML file of its own. Two inputs are equal when they share the unique id formed from the
 * project id followed by the fixed editor id, so one editor matches each project. saveState and
 * loadState write and read a file named after the project id in the workbench data location. When
 * no such file exists, loadState first writes one holding an empty root element, so the parse that
 * follows has a file to read.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors.input;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchPlugin;

public class ICMMappingEditorInput implements IEditorInput, IPersistableElement {
   private String _editorId;

   /**
    * The project id joined directly to the editor id with no separator, so project id "p1" gives
    * "p1com.dravera.pas.platform.interaspect.mapping.gui"; equals and hashCode rely only on this
    * value.
    */
   private String _editorIdUnique;

   /**
    * Root element type of the state file; saveState writes only mementos of this type, compared
    * case-insensitively, and createDefaultStateFile uses it for a new file.
    */
   private static final String TAG_MAPPINGEDITORSROOT = "mapping-editors-root";

   private Project _project;

   /**
    * The input of the mapping editor of a PAS project.
    */
   public ICMMappingEditorInput(IPasProject pasProject) {
      this(pasProject.getModel());
   }

   public ICMMappingEditorInput(Project project) {
      this._project = project;
      _editorId = "com.dravera.pas.platform.interaspect.mapping.gui";
      _editorIdUnique = project.getId() + _editorId;
   }

   public String getEditorIdUnique() {
      return _editorIdUnique;
   }

   public boolean exists() {
      return false;
   }

   public ImageDescriptor getImageDescriptor() {
      return null;
   }

   public String getName() {
      return PluginTexts.ICMMultiEditor_Title;
   }

   /**
    * Returning itself makes this input its own persistable element, served by saveState and
    * getFactoryId below.
    */
   public IPersistableElement getPersistable() {
      return this;
   }

   public String getToolTipText() {
      return "";
   }

   @SuppressWarnings("unchecked")
   public Object getAdapter(Class adapter) {
      return null;
   }

   public String getEditorId() {
      return _editorId;
   }

   public boolean equals(Object obj) {
      boolean ret = false;
      if (obj instanceof ICMMappingEditorInput) {
         ICMMappingEditorInput input = (ICMMappingEditorInput) obj;
         String editorId = input.getEditorIdUnique();
         if (getEditorIdUnique().equals(editorId)) {
            ret = true;
         }
      }
      return ret;
   }

   public int hashCode() {
      // Hashing the unique editor id keeps hashCode consistent with equals.
      return _editorIdUnique.hashCode();
   }

   /**
    * The workbench looks up the element factory by this id, which is the same fixed editor id for
    * every project.
    */
   public String getFactoryId() {
      return getEditorId();
   }

   public void saveState(IMemento memento) {
      // save local state...
      File stateFile = getStateFile();
      // Nothing is written when there is no data location or the memento is not a mapping-editors
      // root; past this point the memento is cast to XMLMemento.
      if ((stateFile == null) || !memento.getType().equalsIgnoreCase(TAG_MAPPINGEDITORSROOT)) {
         return;
      }

      try {
         OutputStream outputStream = new FileOutputStream(stateFile);
         try {
            Writer writer = new OutputStreamWriter(outputStream, "utf-8");
            ((XMLMemento) memento).save(writer);
            // Closing the writer first flushes its encoded buffer into the stream, while the
            // finally block still closes the stream if the save throws.
            writer.close();
         } finally {
            outputStream.close();
         }
      } catch (IOException e) {
         ExceptionLogger.logException(e);
         // File cannot be written: delete it and show the error message.
         boolean result = stateFile.delete();
         if (Activator.getLogger().isTraceEnabled()) {
            Activator.getLogger().trace(stateFile.getAbsolutePath().toString() + ", has been deleted? -" + result);
         }
         MessageDialog.openError(null, WorkbenchMessages.SavingProblem, PluginTexts.ProblemSavingState);
      }
   }

   /**
    * Returns the parsed root memento, or null when there is no data location or when reading or
    * parsing fails, since those errors are logged and not rethrown.
    */
   public IMemento loadState() {
      XMLMemento memento = null;
      try {
         File file = getStateFile();
         if (file == null) {
            return null;
         }
         if (!file.exists()) {
            // If creating the default file fails, opening it below throws and the method returns
            // null.
            createDefaultStateFile(file);
         }

         FileInputStream inputStream = new FileInputStream(file);
         Reader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
         try {
            memento = XMLMemento.createReadRoot(reader);
         } finally {
            reader.close();
         }
      } catch (IOException ioex) {
         ExceptionLogger.logException(ioex);
         ioex.printStackTrace();
      } catch (WorkbenchException wbex) {
         ExceptionLogger.logException(wbex);
         wbex.printStackTrace();
      }
      return memento;
   }

   private void createDefaultStateFile(File file) {

      try {
         // An empty root carrying the expected tag, so the new file parses as a mapping-editors
         // root.
         XMLMemento mementoDef = XMLMemento.createWriteRoot(TAG_MAPPINGEDITORSROOT);
         FileOutputStream fos = new FileOutputStream(file);
         try {
            Writer outWriter = new OutputStreamWriter(fos, "utf-8");

            mementoDef.save(outWriter);

            outWriter.close();
         } finally {
            fos.close();
         }
      } catch (FileNotFoundException e) {
         ExceptionLogger.logException(e);
         e.printStackTrace();
      } catch (UnsupportedEncodingException e) {
         ExceptionLogger.logException(e);
         e.printStackTrace();
      } catch (IOException e) {
         ExceptionLogger.logException(e);
         e.printStackTrace();
      }
   }

   private File getStateFile() {
      IPath path = WorkbenchPlugin.getDefault().getDataLocation();

      if (path == null) {
         return null;
      }
      // For project id "p1" the file is "p1-icmmap.xml" under the workbench data location.
      path = path.append(_project.getId() + "-icmmap.xml");
      return path.toFile();
   }

   /**
    * @return the project
    */
   public Project getProject() {
      return _project;
   }
}
