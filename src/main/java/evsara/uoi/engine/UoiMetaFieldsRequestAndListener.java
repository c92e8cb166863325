package evsara.uoi.engine;

import java.io.Serializable;

/**
 * Serializable wrapper around a single request. The no-argument constructor leaves it null.
 */
public class UoiMetaFieldsRequestAndListener implements Serializable {
    private UoiMetaFieldsRequest request;

    public UoiMetaFieldsRequestAndListener()
    {
        request = null;
    }
    
    public UoiMetaFieldsRequestAndListener(UoiMetaFieldsRequest request_)
    {
        request = request_;
    }

    /**
     * Getter for property request.
     * @return Value of property request.
     */
    public UoiMetaFieldsRequest getUoiMetaFieldsRequest()
    {

	return request;
    }

    /**
     * Setter for property request.
     * @param requestData New value of property request.
     */
    public void setUoiMetaFieldsRequest(UoiMetaFieldsRequest requestData)
    {

	request = requestData;
    }

}
