/*
 * Records what a bulk assignment of assets to review tasks did. Each TaskLevelResult keeps, for
 * one task, the ids that were added and the ids that failed with a reason, while the outer list
 * holds failures recorded through the outer addError. calculateResult reads both levels to derive
 * a STATUS without storing it, and the stored result changes only through setResult.
 */
package com.eldanex.reviewjob;

import com.eldanex.entity.TeamsIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class BulkAssetAssignmentResult implements Serializable {

    /**
     * For each task (valid or not), this class keeps track of the assets added
     * and the assets which had errors (with the error reason).
     */
    public static class TaskLevelResult implements Serializable {
        private TeamsIdentifier taskId;
        private String taskName;
        private List<TeamsIdentifier> validIdList;
        private List<ReviewJobError> errorList;

        /**
         * Both lists start empty, so addValidId and addError can append at once without first
         * calling a setter.
         */
        public TaskLevelResult() {
            this.validIdList = new ArrayList<TeamsIdentifier>();
            this.errorList = new ArrayList<ReviewJobError>();
        }

        /**
         * Calls the no-argument constructor first, so the lists exist before the id and name are
         * set.
         */
        public TaskLevelResult(TeamsIdentifier taskId, String taskName) {
            this();
            this.taskId = taskId;
            this.taskName = taskName;
        }

        public TeamsIdentifier getTaskId() {
            return taskId;
        }
        public void setTaskId(TeamsIdentifier taskId) {
            this.taskId = taskId;
        }
        public String getTaskName() {
            return taskName;
        }
        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
        /**
         * Returns the held list itself, so changes a caller makes to it show up later in
         * calculateResult.
         */
        public List<TeamsIdentifier> getValidIdList() {
            return validIdList;
        }
        public void setValidIdList(List<TeamsIdentifier> validIdList) {
            this.validIdList = validIdList;
        }

        public void addValidId(TeamsIdentifier validId) {
            validIdList.add(validId);
        }

        public List<ReviewJobError> getErrorList() {
            return errorList;
        }
        public void setErrorList(List<ReviewJobError> errorList) {
            this.errorList = errorList;
        }
        /**
         * Each call wraps a new ReviewJobError, so the same id added twice is stored twice.
         */
        public void addError(TeamsIdentifier id, ReviewJobConstants.ERROR reason) {
            ReviewJobError err = new ReviewJobError(id, reason);
            errorList.add(err);
        }
    }

    public enum STATUS { PASSED, ERROR, PARTIAL };

    /**
     * Stored status, set only by setResult; calculateResult computes a STATUS but never writes
     * this field.
     */
    private STATUS result;
    private List<ReviewJobError> invalidIdList;
    private List<TaskLevelResult> taskLevelResultList;

    public BulkAssetAssignmentResult() {
        invalidIdList = new ArrayList<ReviewJobError>();
        taskLevelResultList = new ArrayList<TaskLevelResult>();
    }

    public STATUS getResult()
    {
        return result;
    }

    public void setResult(STATUS result)
    {
        this.result = result;
    }

    /**
     * Scans every task, where any non-empty error list sets haveErrors and any non-empty valid
     * list sets haveSuccesses. Example: task A with 2 valid ids and task B with 1 error gives
     * PARTIAL, and the same tasks with no errors but one entry in invalidIdList also give PARTIAL.
     * With an empty task list, haveSuccesses stays false and the result is ERROR.
     */
    @XmlTransient
    public STATUS calculateResult() {
        boolean haveErrors = false;
        boolean haveSuccesses = false;
        STATUS result = null;
        for (TaskLevelResult taskSummary : taskLevelResultList) {
            if (!taskSummary.getErrorList().isEmpty()) {
                haveErrors = true;
            }
            if (!taskSummary.getValidIdList().isEmpty()) {
                haveSuccesses = true;
            }
        }
        // This test comes first, so no mix of errors can lift a run that has no successes above
        // ERROR.
        if (!haveSuccesses) {
            result = STATUS.ERROR;
        }
        else if (haveErrors || !invalidIdList.isEmpty()) {
            result = STATUS.PARTIAL;
        }
        else {
            result = STATUS.PASSED;
        }
        return result;
    }

    public List<ReviewJobError> getInvalidIdList() {
        return invalidIdList;
    }
    public void setInvalidIdList(List<ReviewJobError> invalidIdList) {
        this.invalidIdList = invalidIdList;
    }
    /**
     * Entries added here never make a run ERROR on their own; they only turn PASSED into PARTIAL.
     */
    public void addError(TeamsIdentifier id, ReviewJobConstants.ERROR reason) {
        ReviewJobError err = new ReviewJobError(id, reason);
        invalidIdList.add(err);
    }
    public List<TaskLevelResult> getTaskLevelResultList() {
        return taskLevelResultList;
    }
    public void setTaskLevelResultList(
            List<TaskLevelResult> taskLevelResultList) {
        this.taskLevelResultList = taskLevelResultList;
    }
    public void addTaskLevelResult(TaskLevelResult taskLevelResult) {
        this.taskLevelResultList.add(taskLevelResult);
    }
}
