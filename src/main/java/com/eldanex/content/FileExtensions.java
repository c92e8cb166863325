package com.eldanex.content;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;

/**
 * <p>
 * Former holder of an array of {@link FileExtension} objects. All operations are now no-ops.
 * </p>
 * 
 * @deprecated Support of FileExtension was removed.
 * 
 */
@Deprecated
public class FileExtensions implements Serializable {
    /**
     * Default constructor.
     */
    public FileExtensions() {
        super();
        return;
    }

    /**
     * Constructor with parameters; the argument is ignored.
     * 
     * @param fileExtensions
     *            the array of file extensions
     */
    public FileExtensions(FileExtension[] fileExtensions) {
        return;
    }

    /**
     * Returns an array of file extensions.
     * 
     * @return always null
     */
    public FileExtension[] getFileExtensions() {
        return null;
    }

    /**
     * Does nothing; the argument is ignored.
     * 
     * @param fileExtensions
     *            the array of file extensions
     */
    public void setFileExtensions(FileExtension[] fileExtensions) {
        return;
    }

    /**
     * Returns the file extension object for the given extension.
     * 
     * @param extension
     *            the extension
     * @return always null
     */
    public FileExtension getFileExtensionByExtension(String extension) {
        return null;
    }

    /**
     * MIME タイプ ID に対応する FileExtension を返します。
     * 
     * @param mimeTypeId
     *            MIME タイプ ID
     * @return 常に null
     */
    public FileExtension[] getFileExtensionsByMimeTypeIds(TeamsIdentifier mimeTypeId) {
        return null;
    }

    /**
     * 何もしません。
     */
    private void generateMimeTypeIdMap() {
    }
}
