package com.eldanex.creativereview;

/**
 * A file to be proofed, located by a path-file name in a data store.
 */
public class ProofFile {
	/**
	 * Wrapper types let every field stay null, meaning "not given"; callers that unbox them must
	 * check for null first.
	 */
	private Boolean 	copyReferenceMarks;
	private String 	dataStoreName;
	private String    description;
	private String 	documentTitle;
	private Integer 	documentType;
	private Integer 	documentType2;
	/**
	 * Per the setter comment, the external id should be unique across all proof files; nothing
	 * here enforces that.
	 */
	private String 	externalId;
	/**
	 * Per the accessor comments, this index picks the leftmost file shown when viewing.
	 */
	private Integer 	initialFileIndex;
	private String 	pathFilename;
	private Integer 	revision;

	/**
	 * gets if reference marks are to be copied
	 * @return copyReferenceMarks flag
    */
	public Boolean getCopyReferenceMarks() {
		return copyReferenceMarks;
	}
	
	/**
	 * sets if reference marks are to be copied
	 * @param copyReferenceMarks true if reference marks are to be copied
	 */
	public void setCopyReferenceMarks(Boolean copyReferenceMarks) {
		// The Boolean may be null as well as true or false, so readers must not unbox it without a
		// null check.
		this.copyReferenceMarks = copyReferenceMarks;
	}

	/**
	 * gets data store name for the {@link #pathFilename}
	 * @return data store name
	 */
	public String getDataStoreName() {
		return dataStoreName;
	}

	/**
	 * sets data store name for the {@link #pathFilename}
	 * @param dataStoreName
	 */
	public void setDataStoreName(String dataStoreName) {
		this.dataStoreName = dataStoreName;
	}

	/**
	 * Gets document type for the {@link #documentTitle}
	 * @return document type id
	 */
	public Integer getDocumentType() {
		return documentType;
	}

	/**
	 * Sets document type for the {@link #documentTitle}
	 * @param documentTypeId  The id of the document type 
	 */
	public void setDocumentType(Integer documentTypeId) {
		// Stored as a raw id with no check against any known document type.
		this.documentType = documentTypeId;
	}
	
	/**
	 * Gets file name of the proof file
	 * @return the file name
	 */
	public String getDocumentTitle() {
		return documentTitle;
	}

	/**
	 * Sets file name of the proof file
	 * @param fileName
	 */
	public void setDocumentTitle(String fileName) {
		// The parameter is named fileName, but it is stored as the document title that
		// getDocumentTitle returns.
		this.documentTitle = fileName;
	}

	/**
	 * Gets description for the proof file. 
	 * @return the proof file description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Sets description for the proof file.
	 * @param description the proof file description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets document type 2
	 * @return document type id
	 */
	public Integer getDocumentType2() {
		return documentType2;
	}

	/**
	 * Sets document type id 2  
	 * @param documentType2Id
	 */
	public void setDocumentType2(Integer documentType2Id) {
		this.documentType2 = documentType2Id;
	}

	/**
	 * Gets external id to distinguish each proof file in a session
	 * @return external id
	 */
	public String getExternalId() {
		return externalId;
	}

	/**
	 * Sets external id to distinguish each proof file. This should be unique across all proof files.
	 * @param externalId
	 */
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/**
	 * Gets initial file index. The initial file index will be the left most file being viewed.
	 * @return the initial file index
	 */
	public Integer getInitialFileIndex() {
		return initialFileIndex;
	}

	/**
	 * Sets initial file index. The initial file index will be the left most file being viewed.
	 * @param initialFileIndex
	 */
	public void setInitialFileIndex(Integer initialFileIndex) {
		this.initialFileIndex = initialFileIndex;
	}

	/**
	 * Gets revision for the {@link #pathFilename}
	 * @return the proof file version
	 */
	public Integer getRevision() {
		return revision;
	}

	/**
	 * Sets revision for the {@link #pathFilename}
	 * @param revision
	 */
	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	/**
	 * Gets path-file name in the data store
	 * @return  path-file name in the data store
	 */
	public String getPathFilename() {
		return pathFilename;
	}
	
	/**
	 * Sets path-file name in the data store
	 * @param pathFilename  path-file name in the data store
	 */
	public void setPathFilename(String pathFilename) {
		this.pathFilename = pathFilename;
	}

}
