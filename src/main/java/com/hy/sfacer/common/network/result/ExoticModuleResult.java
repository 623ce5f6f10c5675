/*
 * Holds the list from the "groups" key; there is no report field. getReport wraps groups in a new
 * ExoticLooksReport on every call, so two calls give two separate objects built from the same
 * list.
 */
package com.hy.sfacer.common.network.result;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.network.model.ExoticLooksReport;
import com.hy.sfacer.common.network.model.TemplateGroupDTO;

import java.util.List;

/**
 * Answer of template: the template groups asked for, which the app builds into its exotic report.
 */
public class ExoticModuleResult extends ReportResult {

    @SerializedName("groups")
    protected List<TemplateGroupDTO> groups;

    @Override
    public ExoticLooksReport getReport() {
        return new ExoticLooksReport(groups);
    }
}
