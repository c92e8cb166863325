/*
 * Holds the file lists and locations for one delivery job. Input and destination paths are
 * gathered one at a time through the add methods and handed out as fresh arrays. A separate path
 * array, an export job directory and a diva destination are stored and returned as given.
 */
package com.eldanex.common.video;

import java.util.ArrayList;

public class DeliveryInfoBean {
    private ArrayList<String> inputFilesList = new ArrayList<String>();
    private ArrayList<String> destFilesList = new ArrayList<String>();
    private String[] filePaths;
    private String exportJobDirectory;
    private String divaDestination;


    public void addInputFilepath(String filepath) {
        inputFilesList.add(filepath);
    }

    /**
     * Copies the list into a new array sized to its current count, so adding paths later does not
     * change an array already returned; an empty list yields a zero-length array.
     */
    public String[] getInputFilepaths() {
        String[] inputFilepaths = new String[inputFilesList.size()];
        inputFilepaths = (String[])inputFilesList.toArray(inputFilepaths);
        return inputFilepaths;
    }

    public String[] getDestFilepaths() {
        String[] destFilepaths = new String[destFilesList.size()];
        destFilepaths = (String[])destFilesList.toArray(destFilepaths);
        return destFilepaths;
    }

    public void addDestFilepath(String filepath) {
        destFilesList.add(filepath);
    }

    public String[] getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(String[] filePaths) {
        this.filePaths = filePaths;
    }

    public String getExportJobDirectory() {
        return exportJobDirectory;
    }

    public void setExportJobDirectory(String exportJobDirectory) {
        this.exportJobDirectory = exportJobDirectory;
    }

    public String getDivaDestination() {
        return divaDestination;
    }

    public void setDivaDestination(String divaDestination) {
        this.divaDestination = divaDestination;
    }
}
