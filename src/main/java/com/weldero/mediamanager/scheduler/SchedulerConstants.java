/*
 * Collects the Quartz configuration property names and chosen values used to set up the scheduler,
 * plus short keys for scheduled-job settings. The org.quartz keys are standard Quartz property
 * names, so their text must stay exact; the remaining constants supply values for some of those
 * keys or name job attributes.
 */
package com.weldero.mediamanager.scheduler;

/**
 * Constants related to quartz scheduler
 */
public class SchedulerConstants {
    // Constants related to quartz configuration
    public static final String QUARTZ_SCHEDULER_INSTANCE_NAME = "org.quartz.scheduler.instanceName";
    /**
     * Quartz requires a distinct instance ID on each node when isClustered is true; the value AUTO
     * makes Quartz generate one.
     */
    public static final String QUARTZ_SCHEDULER_INSTANCE_ID = "org.quartz.scheduler.instanceId";
    public static final String QUARTZ_SCHEDULER_SKIP_UPDATE_CHECK = "org.quartz.scheduler.skipUpdateCheck";
    public static final String QUARTZ_SCHEDULER_THREAD_POOL_CLASS = "org.quartz.threadPool.class";
    public static final String QUARTZ_SCHEDULER_IS_CLUSTERED = "org.quartz.jobStore.isClustered";
    public static final String QUARTZ_SCHEDULER_THREAD_COUNT = "org.quartz.threadPool.threadCount";
    public static final String QUARTZ_SCHEDULER_THREAD_PRIORITY = "org.quartz.threadPool.threadPriority";
    public static final String QUARTZ_SCHEDULER_JOB_STORE = "org.quartz.jobStore.class";
    /**
     * JobStoreCMT runs inside container-managed transactions and also needs a non-managed data
     * source, set through QUARTZ_SCHEDULER_OTMM_NO_TX_DS; JobStoreTX commits its own transactions
     * and uses only the main data source.
     */
    public static final String QUARTZ_SCHEDULER_JOB_STORE_CMT = "org.quartz.impl.jdbcjobstore.JobStoreCMT";
    public static final String QUARTZ_SCHEDULER_JOB_STORE_TX = "org.quartz.impl.jdbcjobstore.JobStoreTX";
    public static final String QUARTZ_SCHEDULER_OTMM_TX_DS = "org.quartz.jobStore.dataSource";
    /**
     * The data source name otmm-tx is embedded in these keys, so the value set under
     * QUARTZ_SCHEDULER_OTMM_TX_DS must be exactly otmm-tx for Quartz to find this JNDI URL,
     * factory and provider.
     */
    public static final String QUARTZ_SCHEDULER_JNDI_URL_TX_DS = "org.quartz.dataSource.otmm-tx.jndiURL";
    public static final String QUARTZ_SCHEDULER_JNDI_FACTORY_TX_DS = "org.quartz.dataSource.otmm-tx.java.naming.factory.initial";
    public static final String QUARTZ_SCHEDULER_JNDI_TX_DS_PROVIDER = "org.quartz.dataSource.otmm-tx.java.naming.provider.url";
    /**
     * Same pattern for the otmm-no-tx data source, which the value under
     * QUARTZ_SCHEDULER_OTMM_NO_TX_DS must name exactly.
     */
    public static final String QUARTZ_SCHEDULER_JNDI_NO_TX_DS_PROVIDER = "org.quartz.dataSource.otmm-no-tx.java.naming.provider.url";
    public static final String QUARTZ_SCHEDULER_JNDI_URL_NO_TX_DS = "org.quartz.dataSource.otmm-no-tx.jndiURL";
    public static final String QUARTZ_SCHEDULER_JNDI_FACTORY_NO_TX_DS = "org.quartz.dataSource.otmm-no-tx.java.naming.factory.initial";
    public static final String QUARTZ_SCHEDULER_OTMM_NO_TX_DS = "org.quartz.jobStore.nonManagedTXDataSource";
    public static final String QUARTZ_SCHEDULER_DRIVER_DELEGATE = "org.quartz.jobStore.driverDelegateClass";
    /**
     * Delegates choose the SQL dialect Quartz uses for each database; StdJDBCDelegate is the
     * generic fallback for databases without a specific delegate.
     */
    public static final String QUARTZ_SCHEDULER_DRIVER_DELEGATE_MSSQL = "org.quartz.impl.jdbcjobstore.MSSQLDelegate";
    public static final String QUARTZ_SCHEDULER_DRIVER_DELEGATE_ORACLE = "org.quartz.impl.jdbcjobstore.oracle.OracleDelegate";
    public static final String QUARTZ_SCHEDULER_DRIVER_DELEGATE_POSTGRES = "org.quartz.impl.jdbcjobstore.PostgreSQLDelegate";
    public static final String QUARTZ_SCHEDULER_DRIVER_DELEGATE_OTHER = "org.quartz.impl.jdbcjobstore.StdJDBCDelegate";
    public static final String QUARTZ_SCHEDULER_DB_PREFIX = "org.quartz.jobStore.tablePrefix";
    /**
     * Prepended to Quartz table names: with this prefix the standard JOB_DETAILS table becomes
     * otmm_qrtz_JOB_DETAILS.
     */
    public static final String OTMM_QUARTZ_SCHEDULER_DB_PREFIX = "otmm_qrtz_";
    public static final String OTMM_QUARTZ_SCHEDULER_NAME = "OtmmScheduler";

    /**
     * Plain keys, not Quartz properties; the first two name the same values that
     * ContentMoveSchedulerJob holds as destinationContentManager and savedSearchId.
     */
    public static final String OTMM_CONTENT_MOVE_JOB_DEST_CONTENT_MGR = "dest_content_manager";
    public static final String OTMM_CONTENT_MOVE_JOB_SAVED_SEARCH_ID = "saved_search_id";
    public static final String OTMM_SCHEDULE_CREATED_USER = "schedule_created_by";
    public static final String OTMM_SCHEDULE_UPDATED_USER = "schedule_updated_by";
    public static final String OTMM_JOB_SCHEDULE_RECURRENCE_TYPE = "job_recurrence_type";
    public static final String OTMM_JOB_SCHEDULE_RECURRENCE_STRING = "job_recurrence_string";
    public static final String OTMM_JOB_SCHEDULE_START_TIME = "job_start_time";
    public static final String OTMM_JOB_SCHEDULE_END_TIME = "job_end_time";
    public static final String OTMM_JOB_SCHEDULE_IS_DISABLED = "job_is_disabled";
    public static final String OTMM_JOB_SCHEDULER_JOB_ACTION_CLASS = "job_action_class";
    public static final String OTMM_JOB_SCHEDULER_JOB_NAME = "job_name";
}
