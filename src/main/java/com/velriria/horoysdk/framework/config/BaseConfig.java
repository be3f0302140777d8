/*
 * Holds process-wide settings as public static fields: app identity, channel name, debug and
 * logging flags, and a custom version name for update checks. It also holds fixed storage
 * directory paths. All of these paths hang off rootDir, which is built once, when the class is
 * first loaded, from the external storage path, a "Horoy/" folder and a string resource read
 * through ResourceUtils.
 */
package com.velriria.horoysdk.framework.config;

import android.os.Environment;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;

import java.io.File;

/**
 * BaseConfig.java
 * <p>
 * APP 配置类
 */
public class BaseConfig {

	//APP ID
	public static String appId = "";
	//APP KEY
	public static String appKey = "";
	//渠道名称
	public static String channelName = "";

	//是否为Debug模式
	public static boolean debugMode;
	//设备代理
	public static String USER_AGENT = "";

	//开启日志输出
	public static boolean loggable;

	//检查更新时用 customVersionName 代替安装包的版本名
	public static boolean useCustomVersionName;
	/**
	 * Starts as an empty string, like the other string settings here, so readers need not guard
	 * against null.
	 */
	public static String customVersionName = "";

	//文件根目录
	public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "Horoy/" + ResourceUtils.getString(R.string.file_path);
	//缓存目录
	public final static String cacheDir = rootDir + "/cache/";
	//文件上传
	public static final String uploadDir = rootDir + "/upload/";
	//崩溃日志文件存储路径
	public static final String crashDir = rootDir + "/crash/";
	//存储下载的apk文件
	public final static String apkDir = rootDir + "/apk/";
	//图片下载路径
	public final static String imagesDir = rootDir + "/images/";
	//log目录
	public final static String logDir = rootDir + "/log/";

}
