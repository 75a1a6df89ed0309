/*
 * Lets the user pick a firmware zip, extracts it into the firmware temporary directory and opens
 * the change-log PDF that matches the application language. run() does the extraction. It then
 * keeps only the top-level PDF names in the temporary directory that were extracted this time,
 * picks one through findPdfWithMarker and opens it with the desktop, falling back to SWT
 * Program.launch. When no such PDF exists, or the workbench is not running, an error dialog names
 * the zip instead. Extraction failures show an error dialog and are rethrown as RuntimeException.
 * selectionChanged enables the action only for a device that allows communication and has a
 * non-zero order number.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.LanguageSwitchHelper;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * Holds no state between runs except the device from the latest selection.
 */
public class FirmwareViewChangeLogAction implements IActionDelegate {

    /** The current device. */
    private NetworkOnlineDeviceEntry _currDevice;

    @Override
    public void run(IAction action) {
        // Open a File Dialog to choose flash file.
        FileDialog fileChooser = new FileDialog(PlatformUI.getWorkbench()
                .getDisplay().getActiveShell());
        fileChooser.setText(PluginTexts.FirmwareUpdateManager_View_Dialog_TITLE);
        String[] filterExtensions = { "*.zip" };
        fileChooser.setFilterExtensions(filterExtensions);
        // A null return means the user cancelled, and the check below then does nothing.
        String zipLocation = fileChooser.open();
        Activator.getDefault().getLogger()
                .info("Firmware zip file - " + zipLocation);

        // Unzip all entries of the zip file into the temporary directory.
        if (zipLocation != null && !zipLocation.isEmpty()) {

            ZipInputStream zipInputStream = null;
            try {
                // A shared 1024-byte buffer, reused to copy the data of every entry.
                byte[] buf = new byte[1024];
                // Names of the entries actually written in this run, used later to exclude PDFs
                // left over from earlier runs.
                List<String> extractedNames = new ArrayList<String>();
                zipInputStream = new ZipInputStream(new FileInputStream(
                        zipLocation));
                // The trailing separator makes the prefix check below require a path inside the
                // directory, so a sibling such as "fwtemp2" does not match "fwtemp/".
                String tempDirPath = new File(FirmwareFileUtils.FIRMWARE_TEMP_DIR)
                        .getCanonicalPath() + File.separator;
                ZipEntry zipEntry = zipInputStream.getNextEntry();

                while (zipEntry != null) {

                    String zipEntryName = zipEntry.getName();
                    // Entry names are joined to the temporary directory as they stand, so names
                    // with subfolders create nested paths.
                    String filePath = FirmwareFileUtils.FIRMWARE_TEMP_DIR
                            + File.separator + zipEntryName;
                    // Skip entries that would be written outside the temporary directory
                    if (!new File(filePath).getCanonicalPath().startsWith(tempDirPath)) {
                        // For example an entry "../x.pdf" resolves to the parent of the temporary
                        // directory and is skipped without being written or recorded.
                        zipEntry = zipInputStream.getNextEntry();
                        continue;
                    }
                    // Directory entries only create folders; they are not added to extractedNames.
                    if (zipEntry.isDirectory()) {
                        new File(filePath).mkdirs();
                        zipEntry = zipInputStream.getNextEntry();
                        continue;
                    }
                    // Parents are created here because a zip may list a file without a separate
                    // entry for its folder.
                    new File(filePath).getParentFile().mkdirs();
                    FileOutputStream fileOutputStream = new FileOutputStream(
                            filePath);
                    try {
                        int n;
                        // When ZipInputStream.read() returns -1, it means
                        // that
                        // end
                        // of file is reached and no more bytes to read.
                        while ((n = zipInputStream.read(buf, 0, 1024)) > -1) {
                            // Copies only the n bytes read, so a short final read does not write
                            // stale buffer data.
                            fileOutputStream.write(buf, 0, n);
                        }
                    } finally {
                        // Close the output stream.
                        fileOutputStream.close();
                    }
                    // Only fully written files are recorded; skipped and directory entries never
                    // appear in the list.
                    extractedNames.add(zipEntryName);
                    zipEntry = zipInputStream.getNextEntry();
                }

                // Get the .pdf files to a list
                List<String> pdfs = getPDFNamesFromTempDir();
                // Example: the temporary directory holds old.pdf and A-EN-1.pdf, and this zip
                // extracted A-EN-1.pdf, so the list becomes [A-EN-1.pdf]. A PDF inside a subfolder
                // is extracted as "sub/name.pdf" and never matches the bare file names listed.
                pdfs.retainAll(extractedNames);

                // Otherwise report that the zip file contains no change log.
                if (!pdfs.isEmpty() && PlatformUI.isWorkbenchRunning()) {
                    // Get the active locale of the application
                    // and get the language text of the EN/DE document
                    boolean isEnglish = false;
                    boolean isGerman = false;
                    // Both checks run, so both flags could be true; English is then tested first
                    // below.
                    try {
                        isEnglish = LanguageSwitchHelper
                                .isCurrentLocaleSame("en");
                        isGerman = LanguageSwitchHelper
                                .isCurrentLocaleSame("de");
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                        Activator.getDefault()
                                .getLogger()
                                .error("Could not determine locale - "
                                        + e.getMessage(), e);
                        // This RuntimeException is caught by the outer catch, which shows the zip
                        // extraction error and rethrows it wrapped again.
                        throw new RuntimeException(e.getMessage(), e);

                    }
                    // If neither English nor German, default to English.
                    if (!isEnglish && !isGerman) {
                        // Any locale other than "en" or "de" opens the English change log.
                        isEnglish = true;
                    }

                    // pdf paths i.e, the filenames of Changelog document en/de
                    String filePath = null;
                    // pdf path which matches the Application Language
                    if (isEnglish) {
                        // The first PDF with the language marker is taken; if none has it, the
                        // first PDF is used. Example:
                        // [X-DE-1.pdf, X-EN-1.pdf] with English picks index 1.
                        filePath = findPdfWithMarker(pdfs, "-EN-");
                    } else {
                        // Always holds here, because isEnglish is false only when the locale check
                        // returned German.
                        Assert.isTrue(isGerman);
                        filePath = findPdfWithMarker(pdfs, "-DE-");
                    }
                    // findPdfWithMarker never returns null for a non-empty list, so this check
                    // always passes here.
                    if (filePath != null) {
                        filePath = FirmwareFileUtils.FIRMWARE_TEMP_DIR
                                + File.separator + filePath;

                        try {
                            // Desktop.open hands the file to the system's default viewer.
                            Desktop.getDesktop().open(new File(filePath));
                        } catch (IOException ioException) {
                            // Only an IOException from Desktop.open leads to the Program.launch
                            // fallback; other exceptions go to the outer catch.
                            ExceptionLogger.logException(ioException);
                            try {
                                // fallback
                                Program.launch(filePath);
                            } catch (Exception exception) {
                                ExceptionLogger.logException(exception);
                            }
                        }
                    }

                } else {
                    // NLS.bind fills the zip path into the message template.
                    String error = NLS
                            .bind(PluginTexts.FirmwareViewChangeLogAction_ERROR_NoChangeLogPresent,
                                    zipLocation);
                    displaySWTMessage(new FirmwareMessage(
                            FirmwareMessage.State.ERROR, error));
                }
            } catch (Exception ex) {
                // Every failure during extraction or selection shows the same extraction error
                // dialog, is logged, and is rethrown to the action caller.
                ExceptionLogger.logException(ex);
                displaySWTMessage(new FirmwareMessage(
                        FirmwareMessage.State.ERROR,
                        PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError));
                Activator.getDefault().getLogger()
                        .error(ex.getMessage(), ex);
                throw new RuntimeException(ex);
            } finally {
                // The stream is null only when opening the zip failed, so there is nothing to
                // close.
                if (zipInputStream != null) {

                    try {
                        zipInputStream.close();
                    } catch (IOException e) {
                        ExceptionLogger.logException(e);
                        displaySWTMessage(new FirmwareMessage(
                                FirmwareMessage.State.ERROR,
                                PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError));
                    }
                }
            }
        }

    }

    /**
     * Requires a non-empty list; the marker is matched anywhere in the name, and list order
     * decides between several matching names.
     */
    private String findPdfWithMarker(List<String> pdfs, String marker) {
        for (String pdf : pdfs) {
            if (pdf.contains(marker)) {
                return pdf;
            }
        }
        return pdfs.get(0);
    }

    /**
     * Same state-to-title mapping as in the load action, but exceptions from showing the box are
     * not caught here.
     */
    private void displaySWTMessage(FirmwareMessage firmwareMessage) {

        FirmwareMessage.State state = firmwareMessage.getState();
        switch (state) {
        case INFO:
            MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench()
                    .getDisplay().getActiveShell());
            messageBox
                    .setText(PluginTexts.FirmwareUpdateManager_Info_Dialog_TITLE);
            messageBox.setMessage(firmwareMessage.getMessage());
            messageBox.open();
            break;
        case WARN:
            messageBox = new MessageBox(PlatformUI.getWorkbench().getDisplay()
                    .getActiveShell());
            messageBox
                    .setText(PluginTexts.FirmwareUpdateManager_Warning_Dialog_TITLE);
            messageBox.setMessage(firmwareMessage.getMessage());
            messageBox.open();
            break;
        case ERROR:
            messageBox = new MessageBox(PlatformUI.getWorkbench().getDisplay()
                    .getActiveShell());
            messageBox
                    .setText(PluginTexts.FirmwareUpdateManager_Error_Dialog_TITLE);
            messageBox.setMessage(firmwareMessage.getMessage());
            messageBox.open();
            break;
        default:
            // Not implemented for ALL
            break;
        }
    }

    /**
     * Returns the names, not paths, of top-level files in the temporary directory whose names end
     * in "pdf"; an absent or empty directory gives an empty list.
     */
    private List<String> getPDFNamesFromTempDir() {
        List<String> paths = new ArrayList<String>();
        String fileName = null;
        File dir = new File(FirmwareFileUtils.FIRMWARE_TEMP_DIR);
        if (!dir.isDirectory() || dir.listFiles().length == 0) {
            return paths;
        }
        // Iterate files from end to beginning
        for (int i = dir.listFiles().length - 1; i >= 0; --i) {
            // listFiles() is called again on each pass, and the result follows the reverse of the
            // order it returns, which decides which matching PDF findPdfWithMarker picks.
            fileName = dir.listFiles()[i].getName();

            // The check is case-sensitive and has no dot, so "x.PDF" is left out while a name such
            // as "notpdf" is included.
            if (fileName.endsWith("pdf")) {
                paths.add(fileName);
            }
        }
        return paths;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
     * .IAction, org.eclipse.jface.viewers.ISelection)
     */
    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // The selection is assumed to be a StructuredSelection whose first element is a device
        // entry.
        StructuredSelection structuredSel = (StructuredSelection) (Object) selection;
        _currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
        // An empty selection leaves the action's enabled state unchanged.
        if (_currDevice == null) {
            return;
        }
        // The action is enabled only when communication is allowed and the order number is
        // non-empty and parses as a decimal int other than 0.
        if (_currDevice.isCommunicationAllowed()
                && !_currDevice.getDeviceOrderNumber().isEmpty()
                && Integer.parseInt(_currDevice.getDeviceOrderNumber()) != 0) {
            action.setEnabled(true);
        } else {
            action.setEnabled(false);
        }

    }

}
