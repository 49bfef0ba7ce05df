/*
 * Holds the preview path and cover, an int width and height, and a raw resultData string.
 */
package com.altalia.eb.bean;

public final class VideoUploadSuccessEBData {
	public String videoPreviewPath;
	public int width;
	public int height;
	public String videoPreviewCover;
	public String resultData;// 接口返回参数
}
