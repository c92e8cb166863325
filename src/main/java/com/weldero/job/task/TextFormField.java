/*
 * A form field whose value is a String, with a size and a single- or multi-line text mode.
 */
package com.weldero.job.task;

public class TextFormField extends FormField {

    private static final long serialVersionUID = 1L;

    public enum TextMode {
        SINGLE_LINE,
        MULTI_LINE;
    }

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int size;
    /**
     * No default is given, so it stays null until set.
     */
    private TextMode textMode;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public TextMode getTextMode() {
        return textMode;
    }

    public void setTextMode(TextMode mode) {
        this.textMode = mode;
    }

    @Override
    public String getValue() {
        // Returns null until setValue stores text.
        if (value != null) {
            return (String) value;
        }
        return null;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
