/*
 * A FileInputStream that also records its file name and its byte size at open time, so that
 * duplicate() can reopen the same file.
 */
package evsara.xmlds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class DOMInputStream extends FileInputStream {
  
  private int length_ = 0;
  private String fileName_ = null;

  public DOMInputStream(String fileName) throws FileNotFoundException {
    super(fileName);
    // super() has already opened the file, so it exists here; the long size is narrowed to int.
    length_ = (int) (new File(fileName)).length();
    fileName_ = fileName;
  }

  public int getLength() {
    return length_;
  }
  public String getFileName() {
    return fileName_;
  }

  /**
   * The new stream starts at position zero and does not share the original's read position.
   */
  public DOMInputStream duplicate() throws FileNotFoundException {
    DOMInputStream newStream = new DOMInputStream(getFileName());
    return newStream;
  }

}
