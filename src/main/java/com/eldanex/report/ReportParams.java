package com.eldanex.report;

import java.io.Serializable;

/**
 * One parameter value given to a report run, as the report service takes it.
 */
public class ReportParams implements Serializable {
}
