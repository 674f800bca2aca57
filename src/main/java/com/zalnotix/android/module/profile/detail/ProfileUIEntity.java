package com.zalnotix.android.module.profile.detail;

import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import java.io.Serializable;

/**
 * One page of a profile's media: type 0 a photo by its url, type 1 a video (Video).
 */
public class ProfileUIEntity implements Serializable {
    /**
     * 0 for a photo page, 1 for a Video page; the Video constructor always sets 1.
     */
    public int itemType;
    public String url;

    public ProfileUIEntity(int itemType, String url) {
        this.itemType = itemType;
        this.url = url;
    }

    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A video page; its url is the preview image.
     */
    public static class Video extends ProfileUIEntity {
        public UserInfoEntity.Video video;

        public Video(UserInfoEntity.Video video) {
            // Needs a non-null video. A video page's url is its preview image, so code that reads
            // only url shows a still for it.
            super(1, video.getPreviewImageUrl());
            this.video = video;
        }

        public UserInfoEntity.Video getVideo() {
            return video;
        }
    }
}
