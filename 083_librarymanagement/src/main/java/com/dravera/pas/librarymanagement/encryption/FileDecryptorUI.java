/*
 * Swing viewer that shows a file's decrypted content as text. A file dropped on the text area, or
 * picked with the Load button, goes to loadFile, which displays the result of decrypt and the
 * file's absolute path. decrypt picks the scheme from the file name: names starting with
 * PasLibrary use AESCipherImpl with its own key, names ending in .pou are read as text and
 * decrypted from hex by EncryptionCalculator, and all others use PASAESCipherImpl with the library
 * key, as FileDecryptor does. Each path reads the whole result into one String, and most failures
 * come back as an empty string.
 */
package com.dravera.pas.librarymanagement.encryption;

import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PASAESCipherImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Scanner;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;

public class FileDecryptorUI
{

    /**
     * Parent of the file chooser dialog; assigned once in createAndShowGUI.
     */
    JFrame frame;

    /**
     * Read-only display of the last loaded path; the 60 columns set its preferred width.
     */
    JTextField txtFileName = new JTextField("", 60);

    JTextArea textArea;

    /**
     * Builds the UI on the Swing event thread, where Swing components must be created and used.
     */
    public static void main(String args[])
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                new FileDecryptorUI().createAndShowGUI();
            }
        });
    }

    private void createAndShowGUI()
    {

        frame = new JFrame("Decryptor");

        txtFileName.setEditable(false);

        final JPanel textPanel = new JPanel();
        textPanel.setLayout(new BorderLayout());
        textPanel.add(new JLabel("Decrypted text:"), BorderLayout.NORTH);

        textArea = new JTextArea();

        // Replaces the text area's default drop handling, so a dropped file list is decrypted
        // rather than inserted as text.
        textArea.setDropTarget(new DropTarget()
        {
            public synchronized void dragEnter(DropTargetDragEvent dtde)
            {
                super.dragEnter(dtde);
            }

            public synchronized void dropActionChanged(DropTargetDragEvent dtde)
            {
                super.dropActionChanged(dtde);
            }

            public void drop(DropTargetDropEvent dtde)
            {
                try
                {
                    // The drop has to be accepted before getTransferData can read the file list.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);

                    // javaFileListFlavor yields a List of File. Only the first dropped file is
                    // loaded, and an empty list clears the area.
                    List<File> droppedFiles = (List<File>) dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    if (droppedFiles.size() > 0)
                    {
                        loadFile(droppedFiles.get(0));
                    }
                    else
                    {
                        textArea.setText("");
                    }
                    // Moves the caret to the start so the view shows the top of the new text.
                    textArea.setCaretPosition(0);
                }
                catch (UnsupportedFlavorException e)
                {
                    // Either failure is rethrown unchecked before any text is set, so the area
                    // keeps its old content.
                    throw new RuntimeException(e);
                }
                catch (IOException e)
                {
                    throw new RuntimeException(e);
                }
            }

        });
        // A monospaced font with 4-column tabs keeps the columns of the decrypted text aligned.
        textArea.setFont(new Font("Courier", Font.PLAIN, 12));
        textArea.setText("Drag and drop a file onto me and I will try and decrypt it!");
        textArea.setTabSize(4);
        JScrollPane sp = new JScrollPane(textArea);
        sp.setPreferredSize(new Dimension(800, 600));
        textPanel.add(sp, BorderLayout.CENTER);

        JPanel controlPanel = new JPanel();
        controlPanel.setLayout(new FlowLayout());
        final JCheckBox cbWrapContent = new JCheckBox("Wrap lines");
        cbWrapContent.addChangeListener(new ChangeListener()
        {

            public void stateChanged(ChangeEvent e)
            {
                // Reads isSelected on every change event, so wrapping follows the checkbox at
                // once.
                textArea.setLineWrap(cbWrapContent.isSelected());

            }
        });
        controlPanel.add(cbWrapContent);
        controlPanel.add(new JLabel("Filename:"));
        controlPanel.add(txtFileName);
        JButton loadButton = new JButton("Load");
        loadButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent event)
            {
                JFileChooser fc = new JFileChooser();
                // Only an approved selection is loaded; cancelling leaves the current text as it
                // is.
                if (fc.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
                {
                    loadFile(fc.getSelectedFile());
                }
            }

        });
        controlPanel.add(loadButton);

        frame.getContentPane().add(textPanel, BorderLayout.CENTER);
        frame.getContentPane().add(controlPanel, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    }

    /**
     * The text is set before the filename field, so a RuntimeException from decrypt leaves both
     * showing the previous file.
     */
    private void loadFile(File file)
    {
        textArea.setText(decrypt(file));
        txtFileName.setText(file.getAbsolutePath());
    }

    /**
     * Dispatches on the file name alone, tested in order: a PasLibrary prefix wins even over a
     * .pou suffix, e.g. PasLibraryX.pou goes to decryptR1Library.
     */
    public static String decrypt(File fin)
    {
        if (fin.getName().startsWith("PasLibrary"))
        {
            return decryptR1Library(fin);
        }
        else if (fin.getName().endsWith(".pou"))
        {
            return decryptPOU(fin);
        }
        else
        {
            return decryptLibrary(fin);
        }
    }

    /**
     * Uses the EMF AESCipherImpl with a key of its own, not the class and key of decryptLibrary;
     * any exception is printed and yields an empty string.
     */
    private static String decryptR1Library(File fin)
    {
        try
        {
            AESCipherImpl cipher = new AESCipherImpl("R1_LIBRARY_KEY_PLACEHOLDER");

            // try-with-resources closes the raw file stream, while the decrypting wrapper is
            // closed explicitly once its text has been read.
            try (FileInputStream inFile = new FileInputStream(fin))
            {
                InputStream decryptedInFile = cipher.decrypt(inFile);
                String result = convertStreamToString(decryptedInFile);
                decryptedInFile.close();
                return result;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    // decrypt encrypted library management metadata
    public static String decryptLibrary(File fin)
    {
        try
        {
            // Same cipher class and key as FileDecryptor and FileEncryptor, so files written by
            // FileEncryptor can be read back here.
            PASAESCipherImpl cipher = new PASAESCipherImpl("LIBRARY_KEY_PLACEHOLDER");

            try (FileInputStream inFile = new FileInputStream(fin))
            {
                InputStream decryptedInFile = cipher.decrypt(inFile);
                String result = convertStreamToString(decryptedInFile);
                decryptedInFile.close();
                return result;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String decryptPOU(File fin)
    {
        // The whole .pou file is read as a String and decrypted from hex by EncryptionCalculator,
        // instead of through a wrapping stream; decryptedContents stays empty if that fails.
        String decryptedContents = "";
        try (FileInputStream inFile = new FileInputStream(fin))
        {
            String result = convertStreamToString(inFile);

            EncryptionCalculator calculator = EncryptionCalculator.getInstance();
            decryptedContents = calculator.decryptToStringFromHex(result);

        }
        catch (InvalidKeyException e)
        {
            // Cipher errors are logged and printed and the empty initial value is returned; a
            // missing file is rethrown unchecked, and other I/O errors are only printed.
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        catch (FileNotFoundException e)
        {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return decryptedContents;
    }

    /**
     * The \A delimiter matches only at the start of input, so a single next() returns the whole
     * stream; an empty stream makes hasNext false and gives an empty string.
     */
    static String convertStreamToString(InputStream is)
    {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
