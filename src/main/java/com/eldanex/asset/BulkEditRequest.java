/*
 * Carries the inputs of a bulk edit as one serializable bean that JAXB can bind: a selection
 * context, metadata values grouped by section and then by field id, a security policy section, and
 * a job name and type. Access is by field, so JAXB reads and writes the private fields directly
 * rather than through the accessors, and the getters and setters hold no logic.
 */
package com.eldanex.asset;

import com.eldanex.asset.selection.SelectionContext;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.metadata.MetadataValue;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "BulkEditRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class BulkEditRequest implements Serializable {

	private SelectionContext context;
	/**
	 * JAXB has no direct XML form for this nested map. MapAdapter turns it into a list of section
	 * entries, each holding field-id/value-list entries, when the request is written or read.
	 */
	@XmlJavaTypeAdapter(MapAdapter.class)
	private Map<BulkEditDataSet.METADATA_SECTION_ID, Map<TeamsIdentifier, List<MetadataValue>>> metadataValues;	
	private EditDataSet.SecurityPolicySection securityPolicies;	
	private String jobName;
	private String jobType;

	public BulkEditRequest() {
	}
	
   	public SelectionContext getContext() {
		return context;
	}

	public void setContext(SelectionContext context) {
		this.context = context;
	}

	public Map<BulkEditDataSet.METADATA_SECTION_ID, Map<TeamsIdentifier, List<MetadataValue>>> getMetadataValues() {
		return metadataValues;
	}

	public void setMetadataValues(Map<BulkEditDataSet.METADATA_SECTION_ID, Map<TeamsIdentifier, List<MetadataValue>>> metadataValues) {
		this.metadataValues = metadataValues;
	}

	public EditDataSet.SecurityPolicySection getSecurityPolicies() {
		return securityPolicies;
	}

	public void setSecurityPolicies(EditDataSet.SecurityPolicySection securityPolicies) {
		this.securityPolicies = securityPolicies;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}


	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
}
