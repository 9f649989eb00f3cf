/*
 * Holds one catalogue entry: the title that is shown and searched, an icon resource id, a colour
 * string and the PDF file name used to build a download URL.
 */
package com.syvarix.electronicsproject_part2;

public class DataModel {
    public String text, color, pdfFile;
    public int drawable;

    public DataModel(String text, int drawable, String color, String pdfFile) {
        this.text = text;
        this.drawable = drawable;
        this.color = color;
        this.pdfFile = pdfFile;
    }

    public String getText() {
        return text;
    }

    public String getPdfFile() {
        return pdfFile;
    }
}
