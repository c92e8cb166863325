package com.eldanex.report;

import java.io.Serializable;

/**
 * Describes one parameter a report design declares, as the report service hands it out.
 */
public class ReportParameters implements Serializable {
}
