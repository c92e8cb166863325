package evsara.uoi.engine;

import evsara.common.xdr.StatMsg;

/**
 * Contains list of uois, and also list of
 * statuses for these uois.
 */
public class UoiContentDataList {

    /**
     * Status for handling UOIs.
     */
    private StatMsg m_statMsg;

    /**
     * List of uois.
     */
    private UoiContentData[] m_uoiDataList;

    /**
     * Constructor.
     */
    public UoiContentDataList(StatMsg statMsg, UoiContentData[] uoiDataList) {
        m_statMsg = statMsg;
        m_uoiDataList = uoiDataList;
    }

    /**
     * Returns status for handling UOIs.
     * @return  Status for handling UOIs.

     */
    public StatMsg getStatMsg() { return m_statMsg;}

    /**
     * Returns list of uois.
     * @return list of uois.
     */
    public UoiContentData[] getUoiContentData() { return m_uoiDataList;}
}
