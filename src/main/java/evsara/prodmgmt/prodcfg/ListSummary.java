package evsara.prodmgmt.prodcfg;

/**
 * One build list attached to a product. The product code only passes these along as arrays;
 * nothing reads their content.
 */
public class ListSummary {
}
