/*
 * Describes one import run. Its input is either an import XML file path or a list of ImportAsset
 * entries, plus job-wide settings such as the content root directory or named area, the job ID, a
 * cleanup flag, a default content data request, container IDs, a default AssetTemplate, link and
 * template-merge switches, and review job and task IDs. Each constructor fills in one of these
 * inputs, and the rest are set through setters. The asset list is created lazily by
 * addImportAsset. clone gives a shallow copy that shares the list and other objects with the
 * original.
 */
package com.eldanex.asset.imprt;

import com.eldanex.asset.AssetIdentifier;
import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.content.ContentDataRequest;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.entity.TeamsNumberIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlRootElement(name="ImportJob")
public class ImportJob implements Serializable, Cloneable
{
	private String _importXmlFilePath;
	private List<ImportAsset> _importAssetList;
	private String _rootContentDirectory;
	private String _rootContentNamedArea;
	private TeamsNumberIdentifier _importJobId;	
	/**
	 * Declared as Boolean rather than boolean, so it stays null until set; a caller that unboxes
	 * the getter's value gets a NullPointerException in that case.
	 */
	private Boolean _cleanupImportWorkingArea;
	private ContentDataRequest _defaultContentDataRequest;
	private boolean _stripXmlProcessingInstructions = false;
	
	private List<AssetIdentifier> _containerIds;
	private AssetTemplate _defaultAssetTemplate;	
	/**
	 * Link creation and template-data merging are on unless turned off; the review IDs below stay
	 * null unless set.
	 */
	private boolean _allowLinkCreation = true;
	private boolean _mergeImportTemplateData = true;
	
	private TeamsIdentifier _reviewJobId = null;
	private TeamsIdentifier _reviewTaskId = null;

	public ImportJob()
	{
		// empty constructor
	}
	
	public ImportJob(String xmlFilePath)
	{
		setImportXmlFilePath(xmlFilePath);
	}
	
	/**
	 * Keeps the given list itself, so later addImportAsset calls append to the caller's list and
	 * throw if that list cannot be modified.
	 */
	public ImportJob(List<ImportAsset> importAssetList)
	{
		setImportAssetList(importAssetList);
	}

	public ImportJob(ImportAsset importAsset)
	{
		addImportAsset(importAsset);
	}

	public List<ImportAsset> getImportAssetList()
    {
		return _importAssetList;
	}

	public void setImportAssetList(List<ImportAsset> importAssetList)
	{
		this._importAssetList = importAssetList;
	}

	public String getImportXmlFilePath() {
		return _importXmlFilePath;
	}

	public void setImportXmlFilePath(String importXmlFilePath) {
		this._importXmlFilePath = importXmlFilePath;
	}

	public String getRootContentDirectory() {
		return _rootContentDirectory;
	}

	public void setRootContentDirectory(String serverContentDirectory) {
		this._rootContentDirectory = serverContentDirectory;
	}
	
	public String getRootContentNamedArea() {
		return _rootContentNamedArea;
	}

	public void setRootContentNamedArea(String rootContentNamedArea) {
		this._rootContentNamedArea = rootContentNamedArea;
	}
	
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
    }

	public TeamsNumberIdentifier getImportJobId() {
		return _importJobId;
	}

	public void setImportJobId(TeamsNumberIdentifier importJobId) {
		this._importJobId = importJobId;
	}

	public Boolean isCleanupImportWorkingArea() {
		return _cleanupImportWorkingArea;
	}

	public void setCleanupImportWorkingArea(Boolean cleanupImportWorkingArea) {
		this._cleanupImportWorkingArea = cleanupImportWorkingArea;
	}
	
	public ContentDataRequest getDefaultContentDataRequest() {
		return _defaultContentDataRequest;
	}

	public void setDefaultContentDataRequest(
			ContentDataRequest defaultContentDataRequest) {
		this._defaultContentDataRequest = defaultContentDataRequest;
	}

	public boolean isStripXmlProcessingInstructions() {
		return _stripXmlProcessingInstructions;
	}

	public void setStripXmlProcessingInstructions(
			boolean stripXmlProcessingInstructions) {
		this._stripXmlProcessingInstructions = stripXmlProcessingInstructions;
	}

	/**
	 * Creates an ArrayList on first use, so a job built without a list, or after
	 * setImportAssetList(null), starts a fresh one; a null entry is added like any other.
	 */
	public void addImportAsset(ImportAsset importAsset) {
		if (_importAssetList == null)
		{
			_importAssetList = new ArrayList<ImportAsset>();
		}
		_importAssetList.add(importAsset);
	}
	
	/**
	 * Object.clone copies field values only, so the copy shares the asset list, template, IDs and
	 * request objects with the original. Once the list exists, an asset added through one job
	 * shows up in the other.
	 */
	@Override
	protected Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Because the class implements Cloneable, super.clone does not throw here; the catch
			// only turns the checked exception into an unchecked one so clone needs no throws
			// clause.
			throw new UnsupportedOperationException("Clone failed: " + e, e);
		}
	}

	public List<AssetIdentifier> getContainerIds() {
		return _containerIds;
	}

	public void setContainerIds(List<AssetIdentifier> containerIds) {
		this._containerIds = containerIds;
	}

	public AssetTemplate getDefaultAssetTemplate() {
		return _defaultAssetTemplate;
	}

	public void setDefaultAssetTemplate(AssetTemplate defaultAssetTemplate) {
		this._defaultAssetTemplate = defaultAssetTemplate;
	}

	public boolean getAllowLinkCreation() {
		return _allowLinkCreation;
	}

	/**
	 * The parameter has the field's name, so this. is needed; without it the assignment would
	 * change only the parameter.
	 */
	public void setAllowLinkCreation(boolean _allowLinkCreation) {
		this._allowLinkCreation = _allowLinkCreation;
	}

	public boolean getMergeImportTemplateData() {
		return _mergeImportTemplateData;
	}

	public void setMergeImportTemplateData(boolean mergeImportTemplateData) {
		this._mergeImportTemplateData = mergeImportTemplateData;
	}

	public void setReviewJobId(TeamsIdentifier rvJobId) {
		_reviewJobId = rvJobId;
	}

	public TeamsIdentifier getReviewJobId() {
		return _reviewJobId;
	}

	public void setReviewTaskId(TeamsIdentifier rvTaskId) {
		_reviewTaskId = rvTaskId;
	}

	public TeamsIdentifier getReviewTaskId() {
		return _reviewTaskId;
	}
}
