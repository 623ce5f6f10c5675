/*
 * Wraps a list of TemplateGroupDTO items with an optional image info and face rectangle;
 * ReportTypes maps EXOTIC_LOOKS to this class.
 */
package com.hy.sfacer.common.network.model;

import java.io.Serializable;
import java.util.List;

public class ExoticLooksReport extends BaseDTO implements Serializable{

    private S3ImageInfo reportType;
    private FaceRect face;
    /**
     * Transient, so Java serialization and Gson by default skip it; after Java deserialization it
     * is null, not "f".
     */
    protected transient String module = "f";
    private List<TemplateGroupDTO> handInfos;//TemplateGroupDTO

    /**
     * The id is the current time in milliseconds as a string, so two reports built in the same
     * millisecond share an id; the list is stored by reference, not copied.
     */
    public ExoticLooksReport(List<TemplateGroupDTO> list) {
        this.reportId = String.valueOf(System.currentTimeMillis());
        handInfos = list;
    }

    public  S3ImageInfo getReportType(){
        return reportType;
    }
    public  void setReportType(S3ImageInfo s3ImageInfo){
        reportType = s3ImageInfo;
    }
    public  FaceRect getFace(){
        return face;
    }
    public  void setFace(FaceRect metaFace){
        face = metaFace;
    }
    public  String getModule(){
        return module;
    }
    public  void setModule(String str){
        module = str;
    }
    public List<TemplateGroupDTO> getHandInfos() {
        return handInfos;
    }

    @Override
    public String toString() {
        return "HandReportDTO{" +
                "mHandInfoList=" + handInfos +
                ", mReportId='" + reportId + '\'' +
                ", mModule='" + super.module + '\'' +
                '}';
    }
}
