/*
 * Named group of templates, filled from the module_templates JSON array of TemplateDTO entries.
 */
package com.hy.sfacer.common.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplateGroupDTO implements Serializable {

    @SerializedName("name") public String name;
    @SerializedName("module_templates") public List<TemplateDTO> moduleTemplates;

}
