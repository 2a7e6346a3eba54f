/*
 * Status flag, a total count and a list of VideoItem.
 */
package com.welvotec.demo.response.video;

import java.util.List;

public class VideoListResponse {
    public boolean status;
    public int totalCount;
    public List<VideoItem> data;
}
