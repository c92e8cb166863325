/*
 * Session-bean contract for building an export from an ExportJob and for looking up and managing
 * the templates and transformer instances it uses. applyExportJobTemplate takes a template id and
 * an ExportJob and returns an ExportJob, which can then be passed to createExportRequest and
 * createExportList to get the request and list an export works from. Template and transformer
 * lookups take a TeamsIdentifier, while the two descriptor listings take a whole ExportJob. Every
 * method takes a SecuritySession as its last argument and declares BaseTeamsException.
 */
package com.eldanex.export.interfaces;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.interfaces.TeamsSessionBean;
import com.eldanex.entity.TeamsIdentifier;
import com.eldanex.export.ExportJob;
import com.eldanex.export.ExportList;
import com.eldanex.export.ExportRequest;
import com.eldanex.export.templates.DeliveryTemplate;
import com.eldanex.export.templates.FileHandlingTemplate;
import com.eldanex.security.SecuritySession;
import com.eldanex.transformer.TransformerInstance;

import java.util.List;
import java.util.Map;

public interface ExportTemplateService extends TeamsSessionBean {
    /**
     * Creates an ExportRequest from an ExportJob
     *
     * @param expTemplate []
     * @param mSession    []
     * @return ExportRequest
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public ExportRequest createExportRequest(ExportJob expTemplate, SecuritySession mSession)
            throws BaseTeamsException;

    /**
     * Creates an Export List from an Export Job irrespective of whether it is a
     * one off or template based
     *
     * @param expJob   []
     * @param sesBean []
     * @return ExportList
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public ExportList createExportList(ExportJob expJob, SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Retrieves an export template
     *
     * @param tmpId    []
     * @param sesBean []
     * @return ExportJob
     * @throws com.eldanex.common.exception.BaseTeamsException
     *          []
     */
    public ExportJob applyExportJobTemplate(TeamsIdentifier tmpId, ExportJob expJob, SecuritySession sesBean)
            throws BaseTeamsException;

    /**
     * Returns a raw List, so element types are not checked and callers must cast.
     */
    public List retrieveFileHandlingTemplateDescriptors(ExportJob exportJob, SecuritySession senderSession)
            throws BaseTeamsException;

    public FileHandlingTemplate retrieveFileHandlingTemplate(TeamsIdentifier id, SecuritySession senderSession)
            throws BaseTeamsException;

    /**
     * Like the file-handling listing, this takes an ExportJob rather than an identifier, and the
     * raw List needs casting.
     */
    public List retrieveDeliveryTemplateDescriptors(ExportJob exportjob, SecuritySession senderSession)
            throws BaseTeamsException;

    public TransformerInstance retrieveTransformerInstance(TeamsIdentifier id, SecuritySession senderSession)
            throws BaseTeamsException;

    public DeliveryTemplate retrieveDeliveryTemplate(TeamsIdentifier id, SecuritySession senderSession)
            throws BaseTeamsException;

    /**
     * Takes the job template id and the delivery template separately; unboxing a null Boolean
     * result would throw.
     */
    public Boolean performDelivery(TeamsIdentifier jobTemplateID, DeliveryTemplate deliveryTemplate, SecuritySession sessionObj)
            throws BaseTeamsException;

    /**
     * Same inputs as performDelivery, but returns a raw Map instead of a flag, with undeclared key
     * and value types.
     */
    public Map deliverAssets(TeamsIdentifier jobTemplateID, DeliveryTemplate deliveryTemplate, SecuritySession sessionObj)
            throws BaseTeamsException;

    /**
     * Returns a TeamsIdentifier, the type that retrieveDeliveryTemplate and deleteDeliveryTemplate
     * accept.
     */
    public TeamsIdentifier addDeliveryTemplate(DeliveryTemplate deliveryTemplate, SecuritySession senderSession)
            throws BaseTeamsException;

    public void deleteDeliveryTemplate(TeamsIdentifier id, SecuritySession senderSession)
            throws BaseTeamsException;
}
