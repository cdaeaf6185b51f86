// Stand-in for the Kongzue DialogV3 library: settings of an InputDialog's field.
package com.kongzue.dialog.util;

public class InputInfo {
    private int maxLength = -1;
    private int inputType;
    private boolean multipleLines;
    private TextInfo textInfo;

    public InputInfo setMAX_LENGTH(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public int getMAX_LENGTH() {
        return maxLength;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public InputInfo setMultipleLines(boolean multipleLines) {
        this.multipleLines = multipleLines;
        return this;
    }

    public boolean isMultipleLines() {
        return multipleLines;
    }

    public InputInfo setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
        return this;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }
}
