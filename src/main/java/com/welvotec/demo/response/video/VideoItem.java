/*
 * Plain holder of one template's fields, all kept as strings, counts and size included, so a
 * caller must parse them before doing arithmetic.
 */
package com.welvotec.demo.response.video;

/**
 * One template video, as the API sends it and as it is handed on in the "videoInfo" extra.
 */
public class VideoItem {
    public String videoId;
    public String videoTitle;
    public String thumbImage;
    public String previewVideo;
    public String zipFile;
    public String videoViews;
    public String videoDownloads;
    public String createdBy;
    public String videoWidth;
    public String videoHeight;
}
