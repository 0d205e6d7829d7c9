package com.quavizo.app.audit_ouyang.data;

/**
 * A section of leak (bargain) goods on the trade home page.
 */
public class JYHomeLeakageVo extends JYHomeSectionVo {
}
