package com.dravera.pas.iec1131.gui.jumptopou;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.Program;

/**
 * <p>Klasse, die zu einer über einen Hyperlink gefundenen POU navigiert,
 * indem sie deren Editor öffnet.</p>
 */
public class JumpToPouManager {

    private static JumpToPouManager _instance;

    private JumpToPouManager() {
        // nothing to do
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static JumpToPouManager getInstance() {
        if (_instance == null) {
            _instance = new JumpToPouManager();
        }
        return _instance;
    }

    /**
     * Öffnet den Editor der übergebenen POU.
     * @param programPOU – die zu öffnende POU
     */
    public void performCrossReference(Program programPOU) {
        // A null POU is ignored and no editor is opened.
        if (programPOU != null) {
            EditorHelper.openEditor(programPOU);
        }
    }
}
