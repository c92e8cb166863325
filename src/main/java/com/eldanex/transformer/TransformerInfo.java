package com.eldanex.transformer;

import com.eldanex.common.util.CommonToStringStyle;
import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Details about a transformer.
 *
 */
@XmlRootElement(name = "TransformerInfo")
public class TransformerInfo implements Serializable {
	/**
	 * transformer id
	 */
	private TeamsIdentifier _id;

	/**
	 * transformer name
	 */
	private String _name;

	/** description of transformer */
	private String _description;

	/**
	 * full path name of executable used by transformer
	 */
	private String _executable;

	/**
	 * indicates transformer is public
	 */
	private boolean _public;

	/**
	 * indicates transformer can be used for an import transformer.
	 */
	private boolean _importTransformer;

	/**
	 * indicates transformer can be used for an export transformer.
	 */
	private boolean _exportTransformer;

	/**
	 * indicates transformer can be used for an export job transformer.
	 */
	private boolean _exportJobTransformer;

	/**
	 * indicates transformer can be used for an named location transformer.
	 */
	private boolean _namedLocationTransformer;

	/**
	 * set of content types supported for an export transformer
	 */
	private Collection<String> _exportContentTypes;

	/**
	 * @deprecated
	 */
	@Deprecated
	private int _legacyId;

	/**
	 * list of arguments used by transformer
	 */
	private List<TransformerArgument> _arguments;

	/** identifies type of transformer */
	private String _transformerType;

	/** filter used by import export transformers */
	private Integer _filterMask;

	/**
	 * unique identifier of transformer wrapper.
	 * 
	 * @deprecated
	 */
	@Deprecated
	private Integer _wrapperId;

	/** String field to save userId */
	private String userId;

	/** String field to save updateId */
	private String updateId;

	/** Date field to save the update date */
	private Date updateDate;

	/** String field to save the working directory */
	private String workingDir;

	/** boolean field to indicate whether a transformer could be changed */
	private boolean locked;

	/** String field to save implementation class */
	private String implementationClass;
	
	/** flag set for system transformers */
	private boolean systemTransformer;

	/**
	 * Get the transformer type.
	 * 
	 * @return the transformer type
	 */
	public String getTransformerType() {
		return _transformerType;
	}

	/**
	 * Set the transformer type .
	 * 
	 * @param transformerType
	 *            the transformer type
	 */
	public void setTransformerType(String transformerType) {
		this._transformerType = transformerType;
	}

	/**
	 * Create a basic TransformerInfo with no details. Use the various setter methods to fill in the details.
	 */
	public TransformerInfo() {
	}

	/**
	 * Get description of transformer.
	 *
	 * @return description
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * Set the description of transformer.
	 *
	 * @param description
	 *            description
	 */
	public void setDescription(String description) {
		_description = description;
	}

	/**
	 * Get the set of content types supported by an export transformer.
	 *
	 * @return set of content types
	 */
	public Collection<String> getExportContentTypes() {
		// The live collection is returned, so changes made by the caller alter this object.
		return _exportContentTypes;
	}

	/**
	 * Sets the set of content types supported by an export transformer.
	 *
	 * @param exportContentTypes
	 *            set of content types
	 */
	public void setExportContentTypes(Collection<String> exportContentTypes) {
		_exportContentTypes = exportContentTypes;
	}

	/**
	 * Indicates transformer can be used for an export job transformer.
	 *
	 * @return true if transformer is an export job transformer.
	 */
	public boolean isExportJobTransformer() {
		return _exportJobTransformer;
	}

	/**
	 * Set transformer usage to an export job transformer.
	 *
	 * @param exportJobTransformer
	 *            true if transformer can be used for an export job transformer.
	 */
	public void setExportJobTransformer(boolean exportJobTransformer) {
		_exportJobTransformer = exportJobTransformer;
	}

	/**
	 * Indicates transformer can be used for an export transformer.
	 *
	 * @return true if transformer is an export transformer.
	 */
	public boolean isExportTransformer() {
		return _exportTransformer;
	}

	/**
	 * Set transformer usage to an export transformer.
	 *
	 * @param exportTransformer
	 *            true if transformer can be used for an export transformer.
	 */
	public void setExportTransformer(boolean exportTransformer) {
		_exportTransformer = exportTransformer;
	}

	/**
	 * Indicates transformer can be used for a named location transformer.
	 *
	 * @return true if transformer is a named location transformer.
	 */
	public boolean isNamedLocationTransformer() {
		return _namedLocationTransformer;
	}

	/**
	 * Set transformer usage to a named location transformer.
	 *
	 * @param namedLocationTransformer
	 *            true if transformer can be used for a named location transformer.
	 */
	public void setNamedLocationTransformer(boolean namedLocationTransformer) {
		_namedLocationTransformer = namedLocationTransformer;
	}

	/**
	 * Get the transformer identifier.
	 *
	 * @return identifier
	 */
	public TeamsIdentifier getId() {
		return _id;
	}

	/**
	 * Sets the transformer identifier.
	 *
	 * @param id
	 *            transformer identifier
	 */
	public void setId(TeamsIdentifier id) {
		_id = id;
	}

	/**
	 * Indicates transformer can be used for an import transformer.
	 *
	 * @return true if transformer is an import transformer.
	 */
	public boolean isImportTransformer() {
		return _importTransformer;
	}

	/**
	 * Sets transformer usage to an import transformer.
	 *
	 * @param imposrtTransformer
	 *            true if transformer can be used for an import transformer.
	 */
	public void setImportTransformer(boolean imposrtTransformer) {
		_importTransformer = imposrtTransformer;
	}

	/**
	 * Get transformer's name.
	 *
	 * @return name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Sets transformer's name.
	 *
	 * @param name
	 *            transformer's name.
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Indicates whether this transformer is marked as public.
	 *
	 * @return true if transformer is marked as public.
	 */
	public boolean isPublic() {
		return _public;
	}

	/**
	 * Set the transformer as public or not.
	 *
	 * @param publicFlag
	 *            true if transformer is public.
	 */
	public void setPublic(boolean publicFlag) {
		_public = publicFlag;
	}

	/**
	 * Get full path name of the executable program which performs this trasnformer's function.
	 *
	 * @return full path name
	 */
	public String getExecutable() {
		return _executable;
	}

	/**
	 * Set full path name of the executable program which performs this trasnformer's function.
	 *
	 * @param executable
	 *            - full path name of executable.
	 */
	public void setExecutable(String executable) {
		_executable = executable;
	}

	/**
	 * Get legacy ID.
	 *
	 * @return legacy ID
	 * @deprecated
	 */
	@Deprecated
	public int getLegacyId() {
		return _legacyId;
	}

	/**
	 * Set legacy ID.
	 *
	 * @param legacyId
	 *            legacy ID
	 * @deprecated
	 */
	@Deprecated
	public void setLegacyId(int legacyId) {
		_legacyId = legacyId;
	}

	/**
	 * Gets list of arguments examined by this transformer.
	 *
	 * @return list of arguments
	 */
	public List<TransformerArgument> getArguments() {
		// The live list is returned and may be null when no arguments were set.
		return _arguments;
	}

	/**
	 * Sets list of arguments examined by this transformer.
	 * <p>
	 *
	 * @param attributes
	 *            list of arguments
	 */
	public void setArguments(List<TransformerArgument> attributes) {
		_arguments = attributes;
	}

	/**
	 * Get import/export filter used by this transformer.
	 *
	 * @return filter mask
	 */
	public Integer getFilterMask() {
		// May be null. Unboxing without a check throws NullPointerException.
		return _filterMask;
	}

	/**
	 * Sets import/export filter used by this transformer.
	 *
	 * @param filterMask
	 *            filter mask
	 */
	public void setFilterMask(Integer filterMask) {
		_filterMask = filterMask;
	}

	/**
	 * Reflection-based output that includes every field, deprecated ones among them.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, CommonToStringStyle.getStyle());
	}

	/**
	 * Get the wrapper identifier.
	 *
	 * @return transformer wrapper identifier
	 * @deprecated
	 */
	@Deprecated
	public Integer getWrapperId() {
		return _wrapperId;
	}

	/**
	 * Set the wrapper identifier..
	 * 
	 * @deprecated
	 */
	@Deprecated
	public void setWrapperId(Integer wrapperId) {
		this._wrapperId = wrapperId;
	}

	/**
	 * Returns the implementation Class.
	 * 
	 * @return implementationClass.
	 */
	public String getImplementationClass() {
		return implementationClass;
	}

	/**
	 * Sets the implementation class
	 * 
	 * @param implementationClass
	 */
	public void setImplementationClass(String implementationClass) {
		this.implementationClass = implementationClass;
	}

	/**
	 * Returns the userId
	 * 
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Set the userId
	 * 
	 * @param userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Return the updateId
	 * 
	 * @return updateId
	 */
	public String getUpdateId() {
		return updateId;
	}

	/**
	 * Set the updateId
	 * 
	 * @param updateId
	 */
	public void setUpdateId(String updateId) {
		this.updateId = updateId;
	}

	/**
	 * Return the update Date
	 * 
	 * @return updateDate
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Set the updateDate
	 * 
	 * @param updateDate
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * Get the working directory
	 * 
	 * @return workingDir
	 */
	public String getWorkingDir() {
		return workingDir;
	}

	/**
	 * Set the working directory
	 * 
	 * @param workingDir
	 */
	public void setWorkingDir(String workingDir) {
		this.workingDir = workingDir;
	}

	/**
	 * Returns whether the transformer locked or not
	 * 
	 * @return locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Sets whether the transformer locked or not
	 * 
	 * @param locked
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Returns whether the transformer is system transformer or not
	 * 
	 * @return systemTransformer
	 */
	public boolean isSystemTransformer() {
		return systemTransformer;
	}

	/**
	 * Sets whether the transformer is system transformer or not
	 * 
	 * @param systemTransformer
	 */
	public void setSystemTransformer(boolean systemTransformer) {
		this.systemTransformer = systemTransformer;
	}

	
}
