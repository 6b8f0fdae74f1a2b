/*
 * Shared column lists and media-type selection arguments for MediaStore queries; the class has
 * only static fields.
 */
package app.media2;

import android.provider.MediaStore;

public abstract class MediaProjections {
    /**
     * 带相对路径的查询列
     */
    public final static String[] projectionWithPath = {
            MediaStore.MediaColumns.DATA, //路径
            MediaStore.MediaColumns.DURATION, //媒体时长
            MediaStore.MediaColumns.DISPLAY_NAME, //显示名
            MediaStore.MediaColumns.MIME_TYPE, //媒体类型
            MediaStore.MediaColumns.WIDTH, //媒体宽
            MediaStore.MediaColumns.HEIGHT, //媒体高
            MediaStore.MediaColumns.SIZE, //媒体文件大小
            MediaStore.MediaColumns._ID, //ID
            MediaStore.MediaColumns.DATE_ADDED, //添加日期
            MediaStore.MediaColumns.RELATIVE_PATH,
    };

    /**
     * These are the same columns as projectionWithPath without RELATIVE_PATH, a column that
     * MediaStore only provides from Android 10 (API 29).
     */
    public final static String[] projectionBasic = {
            MediaStore.MediaColumns.DATA, //路径
            MediaStore.MediaColumns.DURATION, //媒体时长
            MediaStore.MediaColumns.DISPLAY_NAME, //显示名
            MediaStore.MediaColumns.MIME_TYPE, //媒体类型
            MediaStore.MediaColumns.WIDTH, //媒体宽
            MediaStore.MediaColumns.HEIGHT, //媒体高
            MediaStore.MediaColumns.SIZE, //媒体文件大小
            MediaStore.MediaColumns._ID, //ID
            MediaStore.MediaColumns.DATE_ADDED, //添加日期
    };



    /**
     * The MEDIA_TYPE constants are ints turned into strings so they can be passed as selection
     * arguments, for example to match rows whose media type is image or video.
     */
    public final static String[] imageAndVideoTypes = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    public final static String[] videoMediaType = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };
    public final static String[] imageMediaType = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
    };
}
