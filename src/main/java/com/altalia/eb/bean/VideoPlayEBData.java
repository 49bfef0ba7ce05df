/*
 * Pairs a VideoPlayData with a refreshPlayingItem flag, which is false by default.
 */
package com.altalia.eb.bean;

import com.altalia.response.bean.VideoPlayData;

public final class VideoPlayEBData {
	public VideoPlayData videoPlayData;
	public boolean refreshPlayingItem;// 是否刷新正在播放的item
}
