/*
 * Carries a metadata file path and whether to view the result after import, both fixed at
 * construction with no setters.
 */
package evsara.imprt.data;

public class LoadMetadataRequest {

	private boolean viewAfterImport;
	private String metadataFile;

	public LoadMetadataRequest(boolean view_after_import, String metadata_file) {
		viewAfterImport = view_after_import;
		metadataFile = metadata_file;
	}

	public String getMetadataFile() { return metadataFile; }
	public boolean isViewAfterImport() { return viewAfterImport; }
}
