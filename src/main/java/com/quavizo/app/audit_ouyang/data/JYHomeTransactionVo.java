package com.quavizo.app.audit_ouyang.data;

/**
 * A section of trade goods on the trade home page.
 */
public class JYHomeTransactionVo extends JYHomeSectionVo {
}
