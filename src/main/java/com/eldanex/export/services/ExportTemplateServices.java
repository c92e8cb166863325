package com.eldanex.export.services;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.services.BaseServices;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.ExportJob;
import com.eldanex.export.ExportJobData;
import com.eldanex.export.ExportList;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.interfaces.ExportTemplateService;
import com.eldanex.export.interfaces.ExportTemplateServiceLocal;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.export.templates.DeliveryTemplateDescriptor;
import com.eldanex.export.templates.FileHandlingTemplate;
import com.eldanex.export.templates.FileHandlingTemplateDescriptor;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.TransformerInstance;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Description: This class provides services for working with the ExportTemplateService bean
 * </p>
 * 
 */

public class ExportTemplateServices extends BaseServices {

	/**
	 * Client-side facade over the export template bean. Dispatch is by literal method name with
	 * positional arguments, and none of these methods log.
	 */
	private static final Log log = LogFactory.getLog(ExportTemplateServices.class);

	private static final ExportTemplateServices _instance = new ExportTemplateServices();
	
	private ExportTemplateServices(){
		super(ExportTemplateServiceLocal.class, ExportTemplateService.class);
	}

	public final static ExportTemplateServices getInstance(){
		return _instance;
	}
	
	public com.eldanex.export.ExportRequest createExportRequest(ExportJob job, SecuritySession secSession) throws BaseTeamsException{
		Object[] params = new Object[] { job, secSession };
		ExportRequest er = (ExportRequest) super.executeEjbMethod("createExportRequest", params);
		return er;
	}
	
	/**
	 * Create an ExportList from an export job.
	 */
	public com.eldanex.export.ExportList createExportList(ExportJob job, SecuritySession secSession) throws BaseTeamsException{
		Object[] params = new Object[] { job, secSession };
		ExportList el = (ExportList) super.executeEjbMethod("createExportList", params);
		return el;
	}
	
	/**
	 * Apply a file handling template to an ExportJob object
	 * @param fileHandlingTemplateId, id of FileHandlingTemplateDescriptor
	 * @param job, ExportJob object to apply the template to
	 * @return ExportJob, modified object.
	 */
	public ExportJob applyExportJobTemplate(TeamsIdentifier fileHandlingTemplateId, ExportJob job, 
			SecuritySession secSession) throws BaseTeamsException {
		Object[] params = new Object[] { fileHandlingTemplateId, job, secSession };
		// The modified job is returned as a separate object from the bean, so callers should use
		// the return value rather than rely on their job argument being changed.
		ExportJob ej = (ExportJob) super.executeEjbMethod("applyExportJobTemplate", params);
		return ej;
	}
	
	/**
	 * Return File Handling template descriptors suitable for the job.
	 * @param exportJob, job list 
	 * @return List of matching FileHandlingTemplateDescriptors.
	 */
	public List<FileHandlingTemplateDescriptor> retrieveFileHandlingTemplateDescriptors(ExportJob exportJob, 
			SecuritySession secSession) throws BaseTeamsException {
		Object[] params = new Object[] { exportJob, secSession };
		// This is an unchecked cast. A wrong element type fails only when an element is read.
		List<FileHandlingTemplateDescriptor> result = (List<FileHandlingTemplateDescriptor>) 
			super.executeEjbMethod("retrieveFileHandlingTemplateDescriptors", params);
		return result;
	}
	
	/**
	 * Return a FileHandlingTemplate object
	 * @param fileHandlingTemplateDescriptorId Id/name of the FileHandlingTemplateDescriptor
	 * @return FileHandlingTemplate, template found
	 * @throws BaseTeamsException
	 */	
	public FileHandlingTemplate retrieveFileHandlingTemplate(TeamsIdentifier fileHandlingTemplateDescriptorId,
			SecuritySession secSession) throws BaseTeamsException {
		Object[] params = new Object[] { fileHandlingTemplateDescriptorId, secSession };
		FileHandlingTemplate ft = (FileHandlingTemplate) super.executeEjbMethod("retrieveFileHandlingTemplate", params); 
		return ft;
	}
	
	/**
	 * Return Delivery template descriptors suitable for the job.
	 * @param exportJob, job list
	 * @return List of matching DeliveryTemplateDescriptors.
	 */
	public List<DeliveryTemplateDescriptor> retrieveDeliveryTemplateDescriptors(ExportJob exportJob, 
			SecuritySession secSession) throws BaseTeamsException {
		Object[] params = new Object[] { exportJob, secSession };
		List<DeliveryTemplateDescriptor> result = (List<DeliveryTemplateDescriptor>) 
			super.executeEjbMethod("retrieveDeliveryTemplateDescriptors", params);
		return result;
	}
	
	/**
	 * Return a DeliveryTemplate object
	 * @param deliveryTemplateDescriptorId, Id/name of the DeliveryTemplateDescriptor
	 * @return DeliveryTemplate, template found
	 * @throws BaseTeamsException
	 */
	public DeliveryTemplate retrieveDeliveryTemplate(TeamsIdentifier deliveryTemplateDescriptorId,
			SecuritySession secSession) throws BaseTeamsException {
		Object[] params = new Object[] { deliveryTemplateDescriptorId, secSession };
		DeliveryTemplate dt = (DeliveryTemplate) super.executeEjbMethod("retrieveDeliveryTemplate", params); 
		return dt;
	}
	
	/**
	 *	Returns transformerInstance  
	 */
	public TransformerInstance retrieveTransformerInstance(TeamsIdentifier transformerInstanceId, SecuritySession secSession ) throws BaseTeamsException {
		Object[] params = new Object[] { transformerInstanceId, secSession };
		TransformerInstance dt = (TransformerInstance) super.executeEjbMethod("retrieveTransformerInstance", params); 
		return dt;
	}
	
	/**
	 * addDeliveryTemplate 
	 * @param deliveryTemplate
	 * @param secSession
	 * @return
	 * @throws BaseTeamsException
	 */
	public TeamsIdentifier addDeliveryTemplate(DeliveryTemplate deliveryTemplate, SecuritySession secSession) throws BaseTeamsException{
		Object[] params = new Object[] { deliveryTemplate, secSession };
		TeamsIdentifier teamsIdentifier = (TeamsIdentifier) super.executeEjbMethod("addDeliveryTemplate", params);
		return teamsIdentifier;
	}
	
	public void deleteDeliveryTemplate(TeamsIdentifier deliveryDescriptorId, SecuritySession secSession) 
			throws BaseTeamsException{
		Object[] params = new Object[] { deliveryDescriptorId, secSession };
		// The Boolean result is cast and then discarded. The cast still throws if the bean returns
		// a non-Boolean value.
		Boolean teamsIdentifier = (Boolean) super.executeEjbMethod("deleteDeliveryTemplate", params);
	}
	
	/**
	 * Deliver assets to a managed directory using a specified DeliveryTemplate
	 * @param managedDirectoryId - ManagedDirectory where delivery should occur
	 * @param deliveryTemplate - The DeliveryTemplate to use to configure service
	 * @return Returns true if delivery to managed directory passes, otherwise false.
	 * @throws BaseTeamsException
	 */ 
	public Boolean performDelivery(TeamsIdentifier managedDirectoryId, com.eldanex.export.templates.DeliveryTemplate deliveryTemplate, 
			SecuritySession secSession) 
			throws BaseTeamsException {
		Object[] params = new Object[] { managedDirectoryId, deliveryTemplate, secSession };
		// This may be null if the bean returns null, so unboxing it without a check can throw.
		Boolean b = (Boolean) super.executeEjbMethod("performDelivery", params);
		return b;
	}
	
	/**
	 * Deliver assets
	 * @param dt, DeliveryTemplate defining the delivery configuration information
	 * @return Map<String,String> of assets id and their final result url
	 * @throws BaseTeamsException	  
	 */
	public Map<String,String> deliverAssets(TeamsIdentifier managedDirectoryId, DeliveryTemplate dt, 
			SecuritySession secSession) 
			throws BaseTeamsException {
		Object[] params = new Object[] { managedDirectoryId, dt, secSession };
		// The map is keyed by asset id and gives each asset's final URL, per the method's own
		// description.
		Map<String,String> result = (Map<String,String>) super.executeEjbMethod("deliverAssets", params);
		return result;
	}
	
	/**
	 * Runs job level and asset level transformers and deliver assets
	 * @param dt, DeliveryTemplate defining the delivery configuration information
	 * @param performTransforms True - to run transformer instances defined in this template 
	 *        False - do not run transformer instances defined in this template 
	 * @return Map<String,String> of assets id and their final result url
	 * @throws BaseTeamsException	  
	 */
	public  Map<String,String> runJobtransformationsAnddeliverAssets(TeamsIdentifier managedDirectoryId,
			  ExportList exportList,
			  ExportJobData exportJobData,  
			  DeliveryTemplate dt,
			  ExportRequest er,
			  boolean performTransforms,  
			  SecuritySession secSession) 
			 throws BaseTeamsException{
		
		// The flag is boxed explicitly. The seven arguments must stay in this order to match the
		// bean method.
		Object[] params = new Object[] { managedDirectoryId, exportList, exportJobData, dt,
			er, Boolean.valueOf(performTransforms), secSession };	
		Map<String,String> result = (Map<String, String>) super.executeEjbMethod("runJobtransformationsAnddeliverAssets", params);
		return result;
	}
	
}
