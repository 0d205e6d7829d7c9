/*
 * The two texts of a section heading, the title and its description, both read-only.
 */
package com.quavizo.app.audit_ouyang.data;

/**
 * The title line of a home section.
 */
public class HomeTitleVo {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
