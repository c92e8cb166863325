package evsara.prodmgmt.prodcfg;

/**
 * One entry of a product listing. The product code only passes these along as arrays; nothing
 * reads their content.
 */
public class ProductSummary {
}
